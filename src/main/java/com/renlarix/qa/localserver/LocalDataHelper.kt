/*
 * Builds a random hyphen-free UUID string with an optional suffix appended.
 */
package com.renlarix.qa.localserver

import java.util.UUID

fun generateUuid(suffix: String = ""): String {
    return UUID.randomUUID().toString().replace("-", "") + suffix
}
