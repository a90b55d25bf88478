// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.network.model

/** Media type of a bid's markup; [value] is the bid response's `type`. */
enum class AdmMediaType(val value: String) {
    BANNER("banner"),
    VIDEO("video"),
    NATIVE("native"),
    STORYBOARD("storyboard");

    companion object {
        fun fromValue(value: String?): AdmMediaType? = values().firstOrNull { it.value == value }
    }
}

/** Creative format of a bid; [value] is the bid response's `creative_format`. */
enum class AdmCreativeFormat(val value: String) {
    TRANSPARENT_INTERSTITIAL("transparent_interstitial"),
    OMNI_BREAKOUT("omni_breakout");

    companion object {
        fun fromValue(value: String?): AdmCreativeFormat? = values().firstOrNull { it.value == value }
    }
}
