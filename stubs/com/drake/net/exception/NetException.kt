// Stand-in for drake Net's exceptions: each keeps the response it came from.
package com.drake.net.exception

import java.io.IOException
import okhttp3.Response

open class NetException(val response: Response, message: String? = null, cause: Throwable? = null) :
    IOException(message, cause)

/** The response could not be turned into the type asked for. */
class ConvertException(response: Response, message: String? = null, cause: Throwable? = null) :
    NetException(response, message, cause)

/** The server answered with an error; [tag] is the server's code. */
class ResponseException(response: Response, message: String? = null, cause: Throwable? = null, val tag: Any? = null) :
    NetException(response, message, cause)
