// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.math

object MathMf {
    /** The smaller of two positive values; a single positive value wins; with none, the smaller. */
    fun minPreferPositive(a: Float, b: Float): Float = when {
        a > 0 && b > 0 -> minOf(a, b)
        a > 0 -> a
        b > 0 -> b
        else -> minOf(a, b)
    }
}
