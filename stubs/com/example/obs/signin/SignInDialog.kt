// Stand-in for the sign-in service (not rebuilt): a name/password dialog against the server's login path.
package com.example.obs.signin

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.drake.net.Post
import com.example.obs.player.component.net.SerializationConverter
import com.example.obs.player.component.net.microServerCall
import com.example.obs.player.component.player.live.LiveRoomViewModel
import com.example.obs.player.constant.LoginData
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.constant.UserData
import com.example.obs.player.model.showToast
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * On a good name and password the login and the user's contact details are kept in UserConfig and [onSignedIn]
 * runs; a refused one runs [onFailed].
 */
class SignInDialog(private val activity: Activity, private val onFailed: () -> Unit = {}, private val onSignedIn: () -> Unit) {
    val name = EditText(activity).apply { hint = "name" }
    val password = EditText(activity).apply { hint = "password" }

    fun show(): AlertDialog = AlertDialog.Builder(activity).setTitle("Sign in")
        .setView(LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; addView(name); addView(password) })
        .setPositiveButton("Sign in") { _, _ -> signIn() }
        .setNegativeButton(android.R.string.cancel, null).show()

    private fun signIn() = MainScope().launch {
        val answer = microServerCall {
            Post<JsonObject>(LiveRoomViewModel.LOGIN) { json("username" to name.text.toString(), "password" to password.text.toString()) }.await()
        }
        val login = answer.data
        if (login == null) { answer.error?.message?.let(::showToast); onFailed() }
        else {
            UserConfig.loginData = SerializationConverter.json.decodeFromJsonElement<LoginData>(login)
            UserConfig.userData = SerializationConverter.json.decodeFromJsonElement<UserData>(login)
            onSignedIn()
        }
    }
}
