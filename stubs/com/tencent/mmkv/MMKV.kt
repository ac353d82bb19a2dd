// Stand-in for Tencent MMKV (its native library cannot load on the JVM): a key-value store in the app's SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val id: String) {
    // Looked up on each use, so a store kept by a singleton follows the current application.
    private val prefs: SharedPreferences get() = context!!.getSharedPreferences(id, Context.MODE_PRIVATE)

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun encode(key: String, value: String): Boolean = prefs.edit().putString(key, value).commit()

    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context) {
            this.context = context.applicationContext
        }

        /** The default store, or null before [initialize]. */
        @JvmStatic
        fun defaultMMKV(): MMKV? = context?.let { MMKV("mmkv.default") }
    }
}
