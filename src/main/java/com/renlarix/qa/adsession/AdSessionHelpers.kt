/*
 * Holds factory and conversion helpers for ad sessions. AdSession.Companion.create picks a session
 * implementation for each AdType. getAdSessionConfig turns the view model's selected string values
 * into an AdSessionConfig by looking up enum names. logDebug tags each message with the current
 * thread name.
 */
package com.renlarix.qa.adsession

import android.content.Context
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.qa.model.AdDisplayType
import com.renlarix.qa.model.AdMutedMode
import com.renlarix.qa.model.AdSessionConfigViewModel
import com.renlarix.qa.model.AdType
import com.renlarix.qa.utils.convertDpToPx
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.logDebug

fun AdSession.Companion.create(
    context: Context,
    placementId: String,
    adType: AdType,
    threadType: CallerThreadType
): AdSession {
    // The when has no else branch and is used as a value, so it must cover every AdType; a new
    // AdType needs a branch here.
    return when (adType) {
        AdType.BANNER_320x50 -> BannerAdSessionImpl(
            context,
            placementId,
            RenlaRixBannerAd.AdSize.BANNER_320x50,
            threadType = threadType,
        )
        AdType.BANNER_300x250 -> BannerAdSessionImpl(
            context,
            placementId,
            RenlaRixBannerAd.AdSize.BANNER_300x250,
            threadType = threadType,
        )
        // Uses the 300x250 ad size but passes explicit 150x125 dp dimensions, converted to pixels.
        AdType.BANNER_150x125 -> BannerAdSessionImpl(
            context,
            placementId,
            RenlaRixBannerAd.AdSize.BANNER_300x250,
            convertDpToPx(context, 150),
            convertDpToPx(context, 125),
            threadType,
        )
        AdType.BANNER_DYNAMIC -> DynamicBannerAdSessionImpl(
            context,
            placementId,
            RenlaRixBannerAd.AdSize.BANNER_300x250,
            threadType,
        )
        AdType.INTERSTITIAL -> InterstitialAdSessionImpl(context, placementId, threadType)
        AdType.OMNI -> OmniAdSessionImpl(context, placementId, threadType)
        AdType.REWARDED -> RewardedAdSessionImpl(context, placementId, threadType)
        AdType.NATIVE -> NativeAdSessionImpl(context, placementId, threadType)
    }
}

fun AdSessionConfigViewModel.getAdSessionConfig(): AdSessionConfig {
    // valueOf throws IllegalArgumentException when a selected value is not an exact enum constant
    // name.
    val adDisplayType = AdDisplayType.valueOf(selectedAdDisplayType.value)
    val mutedMode = AdMutedMode.valueOf(selectedAdMutedMode.value)
    val threadType = CallerThreadType.valueOf(selectedThreadType.value)

    // Ad type, container and explicit-show all come from the one display type, so they cannot
    // disagree.
    return AdSessionConfig(
        adType = adDisplayType.adType,
        mutedMode = mutedMode,
        adRenderingContainerType = adDisplayType.renderingContainerType,
        explicitAdShow = adDisplayType.explicitAdShow,
        threadType = threadType,
    )
}

fun AdSession.logDebug(msg: String) {
    logDebug(this, "$msg from thread: ${Thread.currentThread().name}", null)
}
