@file:JvmName("HttpHelpersKt")

package com.renlarix.qa.model

val HttpStatusCode.description: String
    get() {
        val statusCode = statusCode
        // Unknown codes still produce text, e.g. 418 gives "Can't find description for 418 code".
        val statusDescription = HttpHelpers.statusCodeDescriptions.getOrDefault(statusCode, "Can't find description for $statusCode code")
        return "The request returned a $statusCode status code.\n\nThis means:\n$statusDescription"
    }

/**
 * Only 200 counts; 201, 202 and 204 are not treated as OK.
 */
val HttpStatusCode.isOkResponse: Boolean
    get() = statusCode == 200
