/*
 * Carries a JSON string as a POST body whose bytes are built on the first read of content; the
 * lazy delegate then returns that same result, null included, on every later read.
 */
package com.renlarix.sdk.network.client

import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.exception.Either
import com.renlarix.sdk.exception.ErrorResult
import com.renlarix.sdk.exception.SuccessResult

data class HttpJsonPostBody(
        val json: String
) : HttpPostBody {
    override val contentType = "application/json"

    // Encoding failures are logged and leave the content null.
    override val content: ByteArray? by lazy {
        val either: Either<Throwable, ByteArray> = try {
            // String.toByteArray with a Charset turns malformed characters into replacement bytes
            // instead of throwing.
            SuccessResult(json.toByteArray(Charsets.UTF_8))
        } catch (e: Throwable) {
            StabilityHelper.logException("[Automatically caught]", e)
            ErrorResult(e)
        }
        when (either) {
            is ErrorResult -> null
            is SuccessResult -> either.value
        }
    }
}
