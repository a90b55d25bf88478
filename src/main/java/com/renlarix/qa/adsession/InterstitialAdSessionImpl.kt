/*
 * Wraps a RenlaRixInterstitialAd behind the AdSession interface, with no view for a host to embed.
 * Construction sets up the ad instance through lazyOnThread and registers a listener. Loading,
 * showing and muting are posted through runOnThread on the caller-chosen threadType, while
 * setBidFloor and the muted getter run on the calling thread. The listener logs each SDK callback
 * and forwards load, no-fill, render, click, error and close events to the nullable action hooks,
 * with close mapped to onAdCompletedAction.
 */
package com.renlarix.qa.adsession

import android.content.Context
import android.view.View
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.qa.concurrency.lazyOnThread
import com.renlarix.qa.concurrency.runOnThread
import com.renlarix.sdk.AdError
import com.renlarix.sdk.RenlaRixInterstitialAd
import com.renlarix.sdk.logDebug
import com.renlarix.sdk.telemetry.Telemetry
import com.renlarix.sdk.telemetry.TelemetryAgent

class InterstitialAdSessionImpl(
    val context: Context,
    placementId: String,
    override val threadType: CallerThreadType
) :
    AdSession {

    /**
     * Hooks are read at callback time, so hooks assigned after construction still fire, and a null
     * hook leaves the callback as logging only.
     */
    override var onAdLoadedAction: (() -> Unit)? = null
    override var onAdNotFilledAction: (() -> Unit)? = null
    override var onAdClickedAction: (() -> Unit)? = null
    override var onAdRenderedAction: (() -> Unit)? = null
    override var onAdRenderingErrorAction: ((String) -> Unit)? = null
    override var onAdCompletedAction: (() -> Unit)? = null

    /**
     * Always null, because there is no view for the host to attach and display goes through
     * showAd.
     */
    override val adView: View?
        get() = null

    /**
     * Its first read is in the block that initAdInstance posts from init.
     */
    val adInstance: RenlaRixInterstitialAd by lazyOnThread(threadType) {
        logDebug(
            loggerObject = this,
            message = "[InterstitialAd] create ad instance"
        )
        return@lazyOnThread RenlaRixInterstitialAd(
            context,
            placementId
        )
    }

    init {
        // Listener registration starts from init, ahead of any loadAd or showAd call on this
        // object.
        initAdInstance()
    }

    private fun initAdInstance() {
        runOnThread(threadType) {
            adInstance.setListener(InterstitialListener())
        }
    }

    override fun loadAd() {
        runOnThread(threadType) {
            logDebug(
                loggerObject = this,
                message = "[InterstitialAd] loadAd"
            )
            adInstance.loadAd()
        }
    }

    override fun loadAdFromToken(token: String) {
        runOnThread(threadType) {
            logDebug(
                loggerObject = this,
                message = "[InterstitialAd] loadAd"
            )
            // Logs the same message as loadAd, and only the SDK call differs, loading from the
            // bidding token instead.
            adInstance.loadAdFromBiddingToken(token)
        }
    }

    override fun showAd() {
        runOnThread(threadType) {
            logDebug(
                loggerObject = this,
                message = "[InterstitialAd] showAd"
            )
            adInstance.showAd()
        }
    }

    /**
     * The getter reads the SDK directly on the calling thread, and only the setter goes through
     * runOnThread.
     */
    override var muted: Boolean
        get() = adInstance.isMuted
        set(value) {
            runOnThread(threadType) {
                logDebug(
                    loggerObject = this,
                    message = "[InterstitialAd] call \"adInstance.setMuted($value)\""
                )
                adInstance.setMuted(value)
            }
        }

    /**
     * Runs on the calling thread and widens the Float to a Double for the SDK.
     */
    override fun setBidFloor(value: Float) {
        logDebug(
            loggerObject = this,
            message = "[InterstitialAd] call \"adInstance.bidFloor(${value})\""
        )
        adInstance.setBidFloor(value.toDouble())
    }

    /**
     * Fetched from Telemetry on every read, not cached.
     */
    override val telemetryAgent: TelemetryAgent get() {
        return Telemetry.getAgent(adInstance)
    }

    private inner class InterstitialListener : RenlaRixInterstitialAd.Listener {

        override fun onAdLoaded() {
            logDebug(
                loggerObject = this@InterstitialAdSessionImpl,
                message = "[InterstitialAd] onAdLoaded"
            )
            onAdLoadedAction?.invoke()
        }

        override fun onAdNotFilled() {
            logDebug(
                loggerObject = this@InterstitialAdSessionImpl,
                message = "[InterstitialAd] onAdNotFilled"
            )
            onAdNotFilledAction?.invoke()
        }

        override fun onAdRendered() {
            logDebug(
                loggerObject = this@InterstitialAdSessionImpl,
                message = "[InterstitialAd] onAdRendered"
            )
            onAdRenderedAction?.invoke()
        }

        override fun onAdClicked() {
            logDebug(
                loggerObject = this@InterstitialAdSessionImpl,
                message = "[InterstitialAd] onAdClicked"
            )

            onAdClickedAction?.invoke()
        }

        /**
         * Expiry is only logged, and no hook exists for it.
         */
        override fun onAdExpired() {
            logDebug(
                loggerObject = this@InterstitialAdSessionImpl,
                message = "[InterstitialAd] onAdExpired"
            )
        }

        override fun onAdError(adError: AdError?) {
            logDebug(
                loggerObject = this@InterstitialAdSessionImpl,
                message = "[InterstitialAd] onAdError"
            )
            // Uses a fixed message when adError or its errorMessage is null, and this fallback
            // text differs from the banner session's.
            onAdRenderingErrorAction?.invoke(adError?.errorMessage ?: "Ad rendering error")
        }

        override fun onAdClosed() {
            logDebug(
                loggerObject = this@InterstitialAdSessionImpl,
                message = "[InterstitialAd] onAdClosed"
            )
            // Closing counts as completion for this ad type.
            onAdCompletedAction?.invoke()
        }
    }
}
