// Stand-in for drake Net's entry points: Post over OkHttp, and the NetConfig defaults every request starts from.
package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import java.lang.reflect.Type
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import okhttp3.Response

/** Turns a response into the type the caller asked for; server errors are thrown as NetException. */
interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?
}

/** Changes each request after its block has run and before it is built. */
fun interface RequestInterceptor {
    fun interceptor(request: BodyRequest)
}

object NetConfig {
    /** Base URL that relative request paths are joined to. */
    var host: String = ""
    var requestInterceptor: RequestInterceptor? = null
    var okHttpClient: OkHttpClient = OkHttpClient()
    /** Until the app sets its own, a response is read as its body text. */
    var converter: NetConverter = object : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> onConvert(succeed: Type, response: Response): R? = response.body?.string() as R?
    }
}

/**
 * POSTs on the IO dispatcher and converts the answer to [M]. A failure reaches only the caller of
 * await, not the enclosing scope; cancelling the scope cancels the request.
 */
@Suppress("FunctionName")
inline fun <reified M> CoroutineScope.Post(
    path: String, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> = request(path, Method.POST, tag, block, typeOf<M>())

@PublishedApi
internal fun <M> CoroutineScope.request(
    path: String, method: Method, tag: Any?, block: (BodyRequest.() -> Unit)?, type: KType
): Deferred<M> {
    val supervisor = SupervisorJob(coroutineContext[Job])
    return async(Dispatchers.IO + supervisor) {
        val request = BodyRequest()
        request.path = path
        request.method = method
        request.setGroup(coroutineContext[CoroutineExceptionHandler])
        request.tag(tag)
        block?.invoke(request)
        request.execute<M>(type)
    }.also { supervisor.complete() }
}

@OptIn(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
internal fun <M> BodyRequest.execute(type: KType): M {
    NetConfig.requestInterceptor?.interceptor(this)
    okHttpRequest.setKType(type)
    val response = okHttpClient.newCall(buildRequest()).execute()
    return try {
        converter.onConvert<M>(type.javaType, response) as M
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
