/*
 * Adapts the SDK's omni ad object to the AdSession and CloseableAd contracts. Construction builds
 * the ad through a lazyOnThread delegate, then init registers a listener that logs each SDK event
 * and forwards most of them to the nullable action callbacks. Load, show, close and mute writes go
 * through runOnThread with threadType. setBidFloor and the muted getter call the ad directly.
 * Callers assign actions, then call loadAd or loadAdFromToken, then showAd and closeAd.
 */
package com.renlarix.qa.adsession

import android.content.Context
import android.view.View
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.qa.concurrency.lazyOnThread
import com.renlarix.qa.concurrency.runOnThread
import com.renlarix.sdk.AdError
import com.renlarix.sdk.RenlaRixOmniAd
import com.renlarix.sdk.logDebug
import com.renlarix.sdk.telemetry.Telemetry
import com.renlarix.sdk.telemetry.TelemetryAgent

/**
 * Wraps RenlaRixOmniAd as an AdSession. SDK calls made through runOnThread are dispatched
 * according to threadType.
 */
class OmniAdSessionImpl(
    val context: Context,
    placementId: String,
    override val threadType: CallerThreadType
): AdSession, CloseableAd {

    /**
     * The listener reads these properties when an event fires, so actions assigned after
     * construction still run; a null action means the event is only logged.
     */
    override var onAdLoadedAction: (() -> Unit)? = null
    override var onAdNotFilledAction: (() -> Unit)? = null
    override var onAdRenderingErrorAction: ((String) -> Unit)? = null
    override var onAdRenderedAction: (() -> Unit)? = null
    override var onAdClickedAction: (() -> Unit)? = null
    override var onAdCompletedAction: (() -> Unit)? = null

    /**
     * Must stay above the init block: Kotlin runs initializers in declaration order, so moving
     * init higher would leave this delegate unset when initAdInstance reads adInstance.
     */
    val adInstance by lazyOnThread(threadType) {
        logDebug(this, "[OmniAd] create ad instance")
        RenlaRixOmniAd(context, placementId)
    }

    override val adView: View? = null

    /**
     * This custom getter looks the agent up by the ad object on every read instead of caching it.
     */
    override val telemetryAgent: TelemetryAgent get() =
        Telemetry.getAgent(adInstance)

    /**
     * Not wrapped in runOnThread, so the SDK call runs on whichever thread calls this.
     */
    override fun setBidFloor(value: Float) {
        logDebug(this, "[OmniAd] call \"adInstance.bidFloor($value)\"")
        adInstance.setBidFloor(value)
    }

    init {
        initAdInstance()
    }

    private fun initAdInstance() = runOnThread(threadType) {
        adInstance.setListener(object : RenlaRixOmniAd.Listener {
            override fun onAdLoaded() {
                logDebug(this@OmniAdSessionImpl, "[OmniAd] onAdLoaded")
                onAdLoadedAction?.invoke()
            }

            override fun onAdNotFilled() {
                logDebug(this@OmniAdSessionImpl, "[OmniAd] onAdNotFilled")
                onAdNotFilledAction?.invoke()
            }

            // A close is reported to callers as completion; there is no separate closed action.
            override fun onAdClosed() {
                logDebug(this@OmniAdSessionImpl, "[OmniAd] onAdClosed")
                onAdCompletedAction?.invoke()
            }

            // State changes and expiry below are only logged and reach no action.
            override fun onStateChange(newState: RenlaRixOmniAd.AdState) {
                logDebug(this@OmniAdSessionImpl, "[OmniAd] onStateChange [newState: $newState]")
            }

            override fun onAdRendered() {
                logDebug(this@OmniAdSessionImpl, "[OmniAd] onAdRendered")
                onAdRenderedAction?.invoke()
            }

            override fun onAdClicked() {
                logDebug(this@OmniAdSessionImpl, "[OmniAd] onAdClicked")
                onAdClickedAction?.invoke()
            }

            override fun onAdExpired() {
                logDebug(this@OmniAdSessionImpl, "[OmniAd] onAdExpired")
            }

            // Every SDK error becomes a rendering error; a null error or null message falls back
            // to the fixed text.
            override fun onAdError(adError: AdError?) {
                logDebug(this@OmniAdSessionImpl, "[OmniAd] onAdError")
                onAdRenderingErrorAction?.invoke(adError?.errorMessage ?: "Ad rendering error")
            }
        })
    }

    override fun loadAd() = runOnThread(threadType) {
        logDebug(this, "[OmniAd] loadAd")
        adInstance.loadAd()
    }

    override fun loadAdFromToken(token: String) = runOnThread(threadType) {
        logDebug(this, "[OmniAd] loadAd")
        adInstance.loadAdFromBiddingToken(token)
    }

    override fun showAd() = runOnThread(threadType) {
        logDebug(this, "[OmniAd] showAd")
        adInstance.showAd()
    }

    override fun closeAd() = runOnThread(threadType) {
        logDebug(this, "[OmniAd] call \"adInstance.closeAd()\"")
        adInstance.closeAd()
    }

    /**
     * Reads hit the ad on the caller's thread, while writes go through runOnThread, so a read
     * right after a write may not yet see the new value if runOnThread defers it.
     */
    override var muted: Boolean
        get() = adInstance.isMuted
        set(value) = runOnThread(threadType) {
            logDebug(this, "[OmniAd] call \"adInstance.setMuted($value)\"")
            adInstance.isMuted = value
        }
}
