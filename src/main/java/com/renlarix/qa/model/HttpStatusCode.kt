/*
 * Wraps a numeric HTTP status so that extensions can describe and classify it.
 */
package com.renlarix.qa.model

data class HttpStatusCode(val statusCode: Int)
