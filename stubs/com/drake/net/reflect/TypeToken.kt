// Stand-in for drake Net's type token: the full Java type of T, type arguments included.
package com.drake.net.reflect

import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> typeTokenOf(): Type = typeOf<T>().javaType
