/*
 * Keeps the signed-in account in MMKV through a property delegate, so each property read parses
 * the stored JSON again and each write replaces it. The derived name, token and member id all read
 * loginData.
 */
package com.example.obs.player.constant

import com.tencent.mmkv.MMKV
import kotlinx.serialization.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** Login response: whom the app is signed in as. */
@Serializable
data class LoginData(val username: String = "", val token: String? = null, val memberId: Long = 0)

/** The signed-in user's contact details, as the server sends them (encrypted). */
@Serializable
data class UserData(val mobile: String? = null, val email: String? = null)

/** The signed-in user, kept in MMKV so that a login lasts; signed out, [userName] is empty. */
object UserConfig {
    var loginData by Stored(LoginData())
    var userData by Stored(UserData())
    var autoFee by Stored(false)

    val userName: String get() = loginData.username
    val token: String? get() = loginData.token
    val memberId: Long get() = loginData.memberId

    private class Stored<T : Any>(private val default: T) : ReadWriteProperty<Any?, T> {
        private val mmkv get() = MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null")

        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            MmkvStore.get(mmkv, "user/${property.name}", default.javaClass, default)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
            MmkvStore.put(mmkv, "user/${property.name}" to value)
    }
}
