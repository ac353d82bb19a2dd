package com.example.obs.player

import android.app.Application
import com.example.obs.player.utils.loadLanguagePack
import com.tencent.mmkv.MMKV

/**
 * The app's Application: starts the services that the rest of the code reads without a context.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        loadLanguagePack(this)
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
