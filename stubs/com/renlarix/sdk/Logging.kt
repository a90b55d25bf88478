// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk

import android.util.Log

private fun tagOf(loggerObject: Any?): String =
    "RenlaRix" + (loggerObject?.let { "/" + (it as? String ?: it.javaClass.simpleName) } ?: "")

fun logDebug(message: String) = logDebug(null, message)

fun logDebug(loggerObject: Any?, message: String, throwable: Throwable? = null) {
    Log.d(tagOf(loggerObject), message, throwable)
}

object StabilityHelper {
    /** Logs a caught exception instead of crashing. */
    fun logException(loggerObject: Any?, throwable: Throwable) {
        Log.e(tagOf(loggerObject), throwable.message ?: throwable.javaClass.name, throwable)
    }
}
