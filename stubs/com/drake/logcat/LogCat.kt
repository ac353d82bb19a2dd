// Stand-in for drake LogCat: logs a throwable to Android's log.
package com.drake.logcat

import android.util.Log

object LogCat {
    @JvmStatic
    fun e(tr: Throwable?) {
        Log.e("LogCat", tr?.message, tr)
    }
}
