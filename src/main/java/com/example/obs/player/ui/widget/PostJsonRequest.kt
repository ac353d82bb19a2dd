/*
 * Sends a POST through BodyRequest and OkHttp and returns the body converted to a JsonObject. The
 * request is tagged and configured by the optional block, then passed to the global interceptor
 * before it is built.
 */
package com.example.obs.player.ui.widget

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.JsonObject
import kotlin.coroutines.coroutineContext
import kotlin.reflect.typeOf

@JvmSynthetic
internal suspend fun postJsonRequest(
    path: String,
    tag: Any?,
    block: (BodyRequest.() -> Unit)?
): JsonObject {
    // Throws CancellationException at once if the caller's coroutine is already cancelled.
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.path = path
    request.method = Method.POST
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.tag(tag)
    block?.invoke(request)

    // 请求拦截: 并重新构建 request
    NetConfig.requestInterceptor?.interceptor(request)

    request.okHttpRequest.setKType(typeOf<JsonObject>())
    val okHttpRequest = request.buildRequest()
    // execute() is synchronous OkHttp and blocks the calling thread until the response arrives.
    val okHttpResponse =
        request.okHttpClient.newCall(request = okHttpRequest).execute()

    // NetException passes through as is, and any other failure is wrapped in ConvertException with
    // the response.
    return try {
        request.converter.onConvert<JsonObject>(
            typeTokenOf<JsonObject>(),
            okHttpResponse
        ) as JsonObject
    } catch (e: NetException) {
        // 处理框架异常
        throw e
    } catch (e: Throwable) {
        // 处理自定义异常
        throw ConvertException(okHttpResponse, cause = e)
    }
}
