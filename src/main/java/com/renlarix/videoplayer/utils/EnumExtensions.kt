/*
 * Looks up enum constants from nullable strings and returns null instead of throwing, plus an
 * autoplay check.
 */
package com.renlarix.videoplayer.utils

import com.renlarix.videoplayer.model.AdAutoplay
import com.renlarix.videoplayer.model.EnumWithValue

inline fun <reified T : Enum<T>> valueOfOrNull(type: String?): T? {
    return type?.run {
        try {
            // Matches the exact constant name, so an unknown name throws here and yields null.
            enumValueOf<T>(this)
        } catch (e: Exception) {
            null
        }
    }
}

inline fun <reified T> enumValueFromString(stringValue: String?): T?
        where T : Enum<T>, T : EnumWithValue<*> {
    return stringValue?.run {
        // Compares stringValue rather than the constant name, and the first match wins.
        enumValues<T>().find { it.stringValue == stringValue }
    }
}

inline fun AdAutoplay.isAutoplayed() = this == AdAutoplay.UNMUTED_AUTOPLAY || this == AdAutoplay.MUTED_AUTOPLAY
