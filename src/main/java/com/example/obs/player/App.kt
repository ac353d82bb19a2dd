package com.example.obs.player

import android.app.Application

/**
 * The app's Application: starts the services that the rest of the code reads without a context.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
