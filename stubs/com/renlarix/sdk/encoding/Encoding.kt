// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.encoding

import android.util.Base64
import java.net.URLEncoder
import java.util.zip.GZIPInputStream

/** URL-encoded form: `a=1&b=x+y`, in the map's order. */
fun Map<String, String>.toUriParams(): String =
    entries.joinToString("&") { (k, v) -> URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(v, "UTF-8") }

/** Null when the text is not valid Base64. */
fun String.base64Decode(): ByteArray? = try {
    Base64.decode(this, Base64.DEFAULT)
} catch (e: IllegalArgumentException) {
    null
}

object Gzip {
    fun gunzip(bytes: ByteArray): String =
        GZIPInputStream(bytes.inputStream()).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
