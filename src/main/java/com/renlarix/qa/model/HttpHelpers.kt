/*
 * Turns an HTTP status code into a readable explanation for display, using a fixed table of
 * descriptions keyed by numeric code, and also tells whether the code means success. The table
 * sits in an internal companion object, so only this module's extensions can read it.
 */
package com.renlarix.qa.model

internal class HttpHelpers {
    companion object {
        /**
         * Codes missing from this map, such as 301 or 504, get a generic fallback message in
         * description.
         */
        val statusCodeDescriptions = mapOf(
            200 to "OK",
            201 to "Created - The request has been fulfilled and resulted in a new resource being created.",
            202 to "Accepted - The request has been accepted for processing, but the processing has not been completed.",
            204 to "No Fill - There was no ad available to fill this request.",
            400 to "Bad Request - The request could not be understood by the server due to malformed syntax.",
            401 to "Unauthorized - The request requires user authentication or, if the request included authorization credentials, authorization has been refused for those credentials.",
            403 to "Forbidden - The server understood the request, but is refusing to fulfill it.",
            404 to "Not Found - The requested resource could not be found. This error can be due to a temporary or permanent condition.",
            429 to "Too Many Requests - Rate limiting has been applied.",
            500 to "Internal Server Error - There was a system error not related directly to the specific request.",
            502 to "Bad Gateway - The server was acting as a gateway or proxy and received an invalid response from the upstream server.",
            503 to "Service Unavailable - The server is currently unable to handle the request due to a temporary condition which will be alleviated after some delay. You can choose to resend the request again.",
        )
    }
}

val HttpStatusCode.description: String
    get() {
        val statusDescription = HttpHelpers.statusCodeDescriptions.getOrDefault(statusCode, "Can't find description for $statusCode code")
        // For code 404 the text names the code, then a blank line, then the table's Not Found
        // explanation.
        return "The request returned a $statusCode status code.\n\nThis means:\n$statusDescription"
    }

/**
 * Only 200 counts as OK, so 201, 202 and 204 return false even though they appear in the table.
 */
val HttpStatusCode.isOkResponse: Boolean
    get() = statusCode == 200
