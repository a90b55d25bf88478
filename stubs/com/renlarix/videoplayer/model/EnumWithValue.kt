// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.videoplayer.model

/** An enum constant with a wire value; [stringValue] is what enumValueFromString matches. */
interface EnumWithValue<T> {
    val value: T
    val stringValue: String
        get() = value.toString()
}
