/*
 * Form-encodes a string map as a POST body: on the first read of content the map goes through
 * toUriParams and then to UTF-8 bytes, and the lazy delegate keeps that result, null included, for
 * later reads.
 */
package com.renlarix.sdk.network.client

import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.encoding.toUriParams
import com.renlarix.sdk.exception.Either
import com.renlarix.sdk.exception.ErrorResult
import com.renlarix.sdk.exception.SuccessResult

data class HttpParamsPostBody(
        val params: Map<String, String>
) : HttpPostBody {
    override val contentType = "application/x-www-form-urlencoded"

    // Encoding failures are logged and leave the content null.
    override val content: ByteArray? by lazy {
        val either: Either<Throwable, ByteArray> = try {
            // An exception thrown by toUriParams also lands in the catch below.
            SuccessResult(params.toUriParams().toByteArray(Charsets.UTF_8))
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
