/*
 * Lists inputs that isValidIpAddress and isValidUrl must accept and inputs they must reject; each
 * assertion carries the input as its message, so a failure names it.
 */
package com.renlarix.qa.utils

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The checks of the details screen's custom IP and custom bid endpoint values. */
class ValidationHelpersTest {

    @Test
    fun ipAddressMustBeFourDecimalPartsUpTo255() {
        // A part may carry a leading zero within three digits ("01") but not four digits. Signs,
        // trailing spaces, missing or extra parts, IPv6 and host names all fail.
        listOf("203.0.113.29", "0.0.0.0", "255.255.255.255", "10.01.1.1").forEach { assertTrue(it, it.isValidIpAddress()) }
        listOf(
            "", "256.1.1.1", "1.2.3", "1.2.3.4.5", "1..3.4", "1.2.3.", "a.b.c.d", "-1.2.3.4", "+1.2.3.4",
            "1.2.3.4 ", "0001.2.3.4", "2001:db8::1", "localhost"
        ).forEach { assertFalse(it, it.isValidIpAddress()) }
    }

    @Test
    fun urlMustBeAbsoluteHttpOrHttpsWithAHost() {
        // The scheme is matched without regard to case. A port, path, query or an IP host is
        // allowed, but a host is required and a space anywhere fails.
        listOf("http://localhost:8080/sdk-bid?tag=a", "https://example.com", "HTTP://EXAMPLE.COM/x", "http://203.0.113.29/sdk-bid")
            .forEach { assertTrue(it, it.isValidUrl()) }
        listOf("", "ftp://example.com/x", "localhost:8080/sdk-bid", "http://", "http:///sdk-bid", "//example.com", "http://exa mple.com", "not a url")
            .forEach { assertFalse(it, it.isValidUrl()) }
    }
}
