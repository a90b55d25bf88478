// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.logging

/** Keeps the time and URL of every HTTP request the SDK makes, until [clearLogs]. */
object HttpRequestTracker {
    data class HttpRequestLog(val timeStamp: Long, val url: String)

    private val logs = mutableListOf<HttpRequestLog>()

    fun getLogs(): List<HttpRequestLog> = synchronized(logs) { logs.toList() }

    fun clearLogs() = synchronized(logs) { logs.clear() }

    internal fun track(url: String) = synchronized(logs) { logs.add(HttpRequestLog(System.currentTimeMillis(), url)) }
}
