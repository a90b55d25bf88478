/*
 * Pairs a URL with a typed POST body; the defaults are no extra headers, gzip on, emptyUserAgent
 * off and a 10,000 ms timeout.
 */
package com.renlarix.sdk.network.client

data class HttpPostRequest<T : HttpPostBody>(
        override val url: String,
        val body: T,
        override val headers: Map<String, String> = emptyMap(),
        override val gzipEncoding: Boolean = true,
        override val emptyUserAgent: Boolean = false,
        override val timeoutMillis: Long = 10_000
) : HttpRequest
