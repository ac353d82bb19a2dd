/*
 * Base64-decodes a string and reads the bytes as UTF-8 text, and malformed Base64 throws
 * IllegalArgumentException.
 */
package com.example.obs.player.utils

import android.util.Base64

object Security {
    /** The plain text of a value the server sends encoded (Base64); empty when absent. */
    @JvmStatic
    fun decryptComId(value: String?): String =
        if (value.isNullOrEmpty()) "" else String(Base64.decode(value, Base64.DEFAULT))
}
