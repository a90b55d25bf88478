// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk

/** Why an ad failed; [errorCode] is the HTTP status when there was one, else 0. */
class AdError(val errorMessage: String?, val errorCode: Int = 0) {
    override fun toString() = "AdError($errorCode, $errorMessage)"
}
