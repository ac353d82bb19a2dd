package com.example.obs.player

import android.app.Application
import com.drake.net.NetConfig
import com.example.obs.player.component.net.SerializationConverter
import com.example.obs.player.utils.loadLanguagePack
import com.tencent.mmkv.MMKV
import com.appsflyer.AppsFlyerLib

/**
 * The app's Application: starts the services that the rest of the code reads without a context.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The server's base URL is a setting: the system property (tests, the stand-in server) or the resource.
        NetConfig.host = System.getProperty("obs.server.url") ?: getString(R.string.server_base_url)
        NetConfig.converter = SerializationConverter()
        MMKV.initialize(this)
        loadLanguagePack(this)
        getString(R.string.appsflyer_dev_key).ifEmpty { null }?.let { AppsFlyerLib.getInstance().init(it, null, this).start(this) }
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
