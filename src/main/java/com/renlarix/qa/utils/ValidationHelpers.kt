package com.renlarix.qa.utils

import java.net.URI

/**
 * A dotted IPv4 address: four numbers 0-255, e.g. "203.0.113.29".
 */
fun String.isValidIpAddress(): Boolean {
    val parts = split(".")
    return parts.size == 4 && parts.all { part ->
        part.length in 1..3 && part.all { it in '0'..'9' } && part.toInt() <= 255
    }
}

/**
 * An absolute http or https URL with a host, e.g. "http://localhost:8080/sdk-bid".
 */
fun String.isValidUrl(): Boolean {
    val uri = runCatching { URI(this) }.getOrNull() ?: return false
    return uri.scheme?.lowercase() in listOf("http", "https") && !uri.host.isNullOrEmpty()
}
