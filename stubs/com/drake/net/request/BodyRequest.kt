// Stand-in for drake Net's request with a body: path, method and JSON body, built into an OkHttp request.
package com.drake.net.request

import com.drake.net.NetConfig
import kotlin.reflect.KType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Only POST exists in this stub. drake Net's Method also has GET, PUT, DELETE and the other HTTP
 * methods.
 */
enum class Method { POST }

/** Keeps the type the caller asked for on the request, where the converter can read it. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

class BodyRequest {
    /** Relative to [NetConfig.host] unless it is a full URL. */
    var path: String = ""
    var method: Method = Method.POST
    var group: Any? = null
        private set
    var body: RequestBody = ByteArray(0).toRequestBody()
    val okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient = NetConfig.okHttpClient
    var converter = NetConfig.converter

    fun setGroup(group: Any?) { this.group = group }

    fun tag(tag: Any?) { okHttpRequest.tag(tag) }

    fun json(body: JSONObject) {
        this.body = body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    fun json(vararg body: Pair<String, Any?>) = json(JSONObject(body.toMap()))

    fun buildRequest(): Request {
        val url = if (path.startsWith("http")) path else NetConfig.host.trimEnd('/') + "/" + path.trimStart('/')
        return okHttpRequest.url(url).method(method.name, body).build()
    }
}
