// Stand-in for drake Tooltip's toast: shows a short Android Toast through the App context, on the main thread.
package com.drake.tooltip

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.example.obs.player.App

fun toast(msg: CharSequence?) {
    val show = { Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}
