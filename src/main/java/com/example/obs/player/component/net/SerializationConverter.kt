/*
 * Net hands every response body of the app to this converter, which App installs. It checks the
 * HTTP status, then the envelope's code, and only then decodes data. A caller therefore receives
 * data only from calls the server accepted.
 */
package com.example.obs.player.component.net

import com.drake.net.NetConverter
import com.drake.net.exception.ResponseException
import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.serializer
import okhttp3.Response

/**
 * Reads the app server's envelope `{code, msg, data}`: on [successCode] gives `data` as the type
 * asked for (as JSON when that is Any or a JSON type); any other code throws ResponseException
 * with the code as tag and msg as message.
 */
class SerializationConverter(private val successCode: String = "0") : NetConverter {

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        // A non-2xx status fails before the body is read, with the HTTP status code as tag.
        if (!response.isSuccessful) throw ResponseException(response, response.message, tag = response.code.toString())
        val envelope = json.parseToJsonElement(response.body!!.string()).jsonObject
        val code = envelope["code"]?.jsonPrimitive?.content
        if (code != successCode) {
            throw ResponseException(response, envelope["msg"]?.jsonPrimitive?.content, tag = code)
        }
        // A missing data key is treated as JSON null, which decodes to null for a nullable target.
        val data = envelope["data"] ?: JsonNull
        if (succeed == Any::class.java || (succeed as? Class<*>)?.let { JsonElement::class.java.isAssignableFrom(it) } == true) {
            return data as R
        }
        // A KType tag on the request, when present, gives the full Kotlin type with nullability
        // and type arguments; otherwise the Java Type is used.
        val type = response.request.tag(KType::class.java)
        val serializer = if (type != null) json.serializersModule.serializer(type) else json.serializersModule.serializer(succeed)
        return json.decodeFromJsonElement(serializer, data) as R
    }

    companion object {
        /**
         * Also used by onRoomCommand. Unknown keys are skipped, and a null or unknown value for a
         * non-null property with a default takes the default. A missing nullable property reads as
         * null.
         */
        val json = Json { ignoreUnknownKeys = true; coerceInputValues = true; explicitNulls = false }
    }
}
