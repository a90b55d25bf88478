// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.network.client

import android.util.Log
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.encoding.Gzip
import com.renlarix.sdk.logging.HttpRequestTracker
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Blocking HTTP POST; call it off the main thread. Throws IOException when no answer comes. */
internal object HttpClient {
    private const val TAG = "RenlaRixHttp"

    fun post(request: HttpPostRequest<*>): HttpResponse {
        val content = request.body.content ?: throw IOException("The request body could not be encoded")
        val requestTimestamp = System.currentTimeMillis()
        HttpRequestTracker.track(request.url)
        if (RenlaRixSettings.isLogHttpRequests()) Log.d(TAG, "POST ${request.url}\n${String(content)}")
        val connection = URL(request.url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = request.timeoutMillis.toInt()
            connection.readTimeout = request.timeoutMillis.toInt()
            connection.setRequestProperty("Content-Type", request.body.contentType)
            // The body is not always read by the server, so the connection is not reused.
            connection.setRequestProperty("Connection", "close")
            if (request.gzipEncoding) connection.setRequestProperty("Accept-Encoding", "gzip")
            if (request.emptyUserAgent) connection.setRequestProperty("User-Agent", "")
            request.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            connection.outputStream.use { it.write(content) }
            val status = connection.responseCode
            val bytes = (if (status >= 400) connection.errorStream else connection.inputStream)
                ?.use { it.readBytes() } ?: ByteArray(0)
            val body = if (connection.contentEncoding == "gzip" && bytes.isNotEmpty()) Gzip.gunzip(bytes) else String(bytes)
            if (RenlaRixSettings.isLogHttpRequests()) Log.d(TAG, "$status ${request.url}\n$body")
            return HttpResponse(body, status, requestTimestamp, System.currentTimeMillis())
        } finally {
            connection.disconnect()
        }
    }
}
