// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.videoplayer.model

enum class AdAutoplay(override val value: String) : EnumWithValue<String> {
    NO_AUTOPLAY("no_autoplay"),
    MUTED_AUTOPLAY("muted_autoplay"),
    UNMUTED_AUTOPLAY("unmuted_autoplay")
}
