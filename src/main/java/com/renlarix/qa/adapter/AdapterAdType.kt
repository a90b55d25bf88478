/*
 * Ad formats; only INTERSTITIAL and REWARDED have returnsAdView set to false.
 */
package com.renlarix.qa.adapter

enum class AdapterAdType(val returnsAdView: Boolean) {
    BANNER_320x50(true),
    BANNER_300x250(true),
    DYNAMIC_BANNER(true),
    INTERSTITIAL(false),
    REWARDED(false),
    NATIVE(true)
}
