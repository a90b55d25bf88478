package com.renlarix.qa.adsession

/**
 * An interface for Ads that can be closed (e.g. BannerAds)
 */
interface CloseableAd {
    /**
     * BannerAdSessionImpl handles this by destroying its SDK instance.
     */
    fun closeAd()
}
