/*
 * Holds a reply's body text and status code, along with the request and response timestamps.
 */
package com.renlarix.sdk.network.client

data class HttpResponse(
        val body: String,
        val statusCode: Int,
        val requestTimestamp: Long,
        val responseTimestamp: Long
)
