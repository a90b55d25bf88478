/*
 * Adapts the SDK's rewarded ad object to the AdSession contract, following the same pattern as the
 * omni session but with no close call. The ad is built through a lazyOnThread delegate, and init
 * registers a listener that logs SDK events and forwards most of them to the nullable action
 * callbacks. Loading, showing and mute writes go through runOnThread with threadType. setBidFloor
 * and the muted getter call the ad directly. A reward event is shown to the tester as a Toast
 * instead of being forwarded.
 */
package com.renlarix.qa.adsession

import android.content.Context
import android.view.View
import android.widget.Toast
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.qa.concurrency.lazyOnThread
import com.renlarix.qa.concurrency.runOnThread
import com.renlarix.sdk.AdError
import com.renlarix.sdk.RenlaRixRewardedAd
import com.renlarix.sdk.logDebug
import com.renlarix.sdk.telemetry.Telemetry
import com.renlarix.sdk.telemetry.TelemetryAgent

class RewardedAdSessionImpl (
    val context: Context,
    placementId: String,
    override val threadType: CallerThreadType
): AdSession {

    /**
     * Read at event time by the listener, so setting them after construction works; null leaves
     * the event log-only.
     */
    override var onAdLoadedAction: (() -> Unit)? = null
    override var onAdNotFilledAction: (() -> Unit)? = null
    override var onAdRenderingErrorAction: ((String) -> Unit)? = null
    override var onAdRenderedAction: (() -> Unit)? = null
    override var onAdClickedAction: (() -> Unit)? = null
    override var onAdCompletedAction: (() -> Unit)? = null

    /**
     * Has to be declared before init, because initializers run top to bottom and initAdInstance
     * reads this delegate.
     */
    val adInstance by lazyOnThread(threadType) {
        logDebug(this, "[RewardedAd] create ad instance")
        RenlaRixRewardedAd(context, placementId)
    }

    override val adView: View? = null

    override val telemetryAgent: TelemetryAgent get() =
        Telemetry.getAgent(adInstance)

    init {
        initAdInstance()
    }

    private fun initAdInstance() = runOnThread(threadType) {
        adInstance.setListener(object : RenlaRixRewardedAd.Listener {
            override fun onAdLoaded() {
                logDebug(this@RewardedAdSessionImpl, "[RewardedAd] onAdLoaded")
                onAdLoadedAction?.invoke()
            }

            override fun onAdNotFilled() {
                logDebug(this@RewardedAdSessionImpl, "[RewardedAd] onAdNotFilled")
                onAdNotFilledAction?.invoke()
            }

            override fun onAdClosed() {
                logDebug(this@RewardedAdSessionImpl, "[RewardedAd] onAdClosed")
                onAdCompletedAction?.invoke()
            }

            // The reward reaches no action: it appears only as a long Toast built from the
            // session's context.
            override fun onUserEarnedReward() {
                logDebug(this@RewardedAdSessionImpl, "[RewardedAd] onUserEarnedReward")
                Toast.makeText(
                    context, "[RewardedAd] onUserEarnedReward", Toast.LENGTH_LONG
                ).show()
            }

            override fun onAdRendered() {
                logDebug(this@RewardedAdSessionImpl, "[RewardedAd] onAdRendered")
                onAdRenderedAction?.invoke()
            }

            override fun onAdClicked() {
                logDebug(this@RewardedAdSessionImpl, "[RewardedAd] onAdClicked")
                onAdClickedAction?.invoke()
            }

            // Expiry is logged only; no action is invoked and the ad is not reloaded here.
            override fun onAdExpired() {
                logDebug(this@RewardedAdSessionImpl, "[RewardedAd] onAdExpired")
            }

            // All SDK errors are mapped to the rendering-error action; a missing error or message
            // yields the fixed fallback text.
            override fun onAdError(adError: AdError?) {
                logDebug(this@RewardedAdSessionImpl, "[RewardedAd] onAdError")
                onAdRenderingErrorAction?.invoke(adError?.errorMessage ?: "Ad rendering error")
            }
        })
    }

    override fun loadAd() = runOnThread(threadType) {
        logDebug(this, "[RewardedAd] loadAd")
        adInstance.loadAd()
    }

    /**
     * Logs the same tag as loadAd, but asks the SDK to load from a bidding token instead of a
     * normal request.
     */
    override fun loadAdFromToken(token: String) = runOnThread(threadType) {
        logDebug(this, "[RewardedAd] loadAd")
        adInstance.loadAdFromBiddingToken(token)
    }

    override fun showAd() = runOnThread(threadType) {
        logDebug(this, "[RewardedAd] showAd")
        adInstance.showAd()
    }

    /**
     * The getter reads the ad directly on the caller's thread; only the setter is dispatched
     * through runOnThread.
     */
    override var muted: Boolean
        get() = adInstance.isMuted
        set(value) = runOnThread(threadType) {
            logDebug(this, "[RewardedAd] call \"adInstance.setMuted($value)\"")
            adInstance.isMuted = value
        }

    /**
     * Runs on the caller's thread because it is not wrapped in runOnThread, unlike the load and
     * show calls.
     */
    override fun setBidFloor(value: Float) {
        logDebug(this, "[RewardedAd] call \"adInstance.bidFloor($value)\"")
        adInstance.setBidFloor(value)
    }
}
