/*
 * Ad formats; returnsAdView is false only for INTERSTITIAL, OMNI and REWARDED.
 */
package com.renlarix.qa.model

enum class AdType(val returnsAdView: Boolean) {
    BANNER_320x50(true),
    BANNER_300x250(true),
    BANNER_150x125(true),
    BANNER_DYNAMIC(true),
    INTERSTITIAL(false),
    OMNI(false),
    REWARDED(false),
    NATIVE(true)
}
