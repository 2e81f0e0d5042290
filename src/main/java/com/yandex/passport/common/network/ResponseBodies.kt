package com.yandex.passport.common.network

import okhttp3.Response
import java.io.IOException

/**
 * Reads the body as a string and closes the response; a missing body is an IOException.
 */
@Throws(IOException::class)
fun Response.readBodyString(): String = use { it.body?.string() } ?: throw IOException("empty response body")
