// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.network.client

interface HttpRequest {
    val url: String
    val headers: Map<String, String>
    val gzipEncoding: Boolean
    val emptyUserAgent: Boolean
    val timeoutMillis: Long
}

interface HttpPostBody {
    val contentType: String
    /** Null when the body could not be encoded. */
    val content: ByteArray?
}
