package com.renlarix.qa.adsession

import android.content.Context
import android.view.View
import android.widget.Toast
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.qa.concurrency.lazyOnThread
import com.renlarix.qa.concurrency.runOnThread
import com.renlarix.sdk.AdError
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.logDebug
import com.renlarix.sdk.telemetry.Telemetry
import com.renlarix.sdk.telemetry.TelemetryAgent

/**
 * An example of Ad Session interface implementation that
 * works with the RenlaRixBannerAd SDK class.
 *
 * @param context SDK context needed by SDK
 * @param placementId BannerAd placement ID to be used by the new instance
 * @param bannerSize size of the RenlaRixBannerAd instance
 *
 * @param forceWidth set layout width for the RenlaRixBannerAd instance
 * @param forceHeight set layout height for the RenlaRixBannerAd instance
 *
 * @param threadType type of thread to be used as a caller context
 *
 */
class BannerAdSessionImpl(
    val context: Context,
    placementId: String,
    bannerSize: RenlaRixBannerAd.AdSize,
    val forceWidth: Int? = null,
    val forceHeight: Int? = null,
    override val threadType: CallerThreadType,
) : AdSession, CloseableAd {
    override var onAdRenderedAction: (() -> Unit)? = null
    override var onAdClickedAction: (() -> Unit)? = null
    override var onAdCompletedAction: (() -> Unit)? = null
    override var onAdLoadedAction: (() -> Unit)? = null
    override var onAdNotFilledAction: (() -> Unit)? = null
    override var onAdRenderingErrorAction: ((String) -> Unit)? = null

    /**
     * The SDK instance is built on first access, through the thread chosen by threadType. The init
     * block touches it at once when a size is forced, else through runOnThread(threadType).
     */
    val adInstance: RenlaRixBannerAd by lazyOnThread(threadType) {
        logDebug(this, "[BannerAd] create ad instance")
        RenlaRixBannerAd(context, placementId, bannerSize)
    }

    /**
     * @return ad instance as a View-based component
     */
    override val adView: View? get() {
        return adInstance
    }

    /**
     * The agent is looked up again on every read instead of being stored.
     */
    override val telemetryAgent: TelemetryAgent get() = Telemetry.getAgent(adInstance)

    /**
     * Apply the forced layout size and set ad instance callbacks
     */
    init {
        // A null forced size leaves the SDK's own layout value unchanged. This runs on the
        // constructing thread, before the listener is attached.
        forceWidth?.let { adInstance.layoutParams.width = it }
        forceHeight?.let { adInstance.layoutParams.height = it }
        initAdInstance()
    }

    /**
     * Set up Ad callbacks after the Ad instance is created
     */
    private fun initAdInstance() = runOnThread(threadType) {
        // Each event is logged, then handed to the matching action when one is set. A null action
        // means the event is only logged.
        adInstance.setListener(object : RenlaRixBannerAd.Listener {
            override fun onAdLoaded() {
                logDebug(this@BannerAdSessionImpl, "[BannerAd] onAdLoaded")
                onAdLoadedAction?.invoke()
            }

            override fun onAdNotFilled() {
                logDebug(this@BannerAdSessionImpl, "[BannerAd] onAdNotFilled")
                onAdNotFilledAction?.invoke()
            }

            override fun onAdRendered() {
                logDebug(this@BannerAdSessionImpl, "[BannerAd] onAdRendered")
                onAdRenderedAction?.invoke()
            }

            override fun onAdClicked() {
                logDebug(this@BannerAdSessionImpl, "[BannerAd] onAdClicked")
                onAdClickedAction?.invoke()
            }

            override fun onAdExpired() {
                logDebug(this@BannerAdSessionImpl, "[BannerAd] onAdExpired")
                Toast.makeText(context, "[BannerAd] onAdExpired", Toast.LENGTH_LONG)
                    .show()
            }

            // Either a null adError or a null message falls back to the fixed generic text.
            override fun onAdError(adError: AdError?) {
                logDebug(this@BannerAdSessionImpl, "[BannerAd] onAdError")
                onAdRenderingErrorAction?.invoke(
                    adError?.errorMessage ?: "generic ad rendering error"
                )
            }

            override fun onAdExpanded() {
                logDebug(this@BannerAdSessionImpl, "[BannerAd] onAdExpanded")
            }

            override fun onAdCollapsed() {
                logDebug(this@BannerAdSessionImpl, "[BannerAd] onAdCollapsed")
            }
        })
    }

    override fun showAd() {
        // nothing to do for banners
    }

    override fun loadAd() {
        runOnThread(threadType) {
            logDebug(this@BannerAdSessionImpl, "[BannerAd] loadAd")
            adInstance.loadAd()
        }
    }

    override fun loadAdFromToken(token: String) {
        runOnThread(threadType) {
            logDebug(this@BannerAdSessionImpl, "[BannerAd] loadAd")
            adInstance.loadAdFromBiddingToken(token)
        }
    }

    /**
     * The getter reads straight from the instance on the calling thread. The setter goes through
     * runOnThread.
     */
    override var muted: Boolean
        get() = adInstance.isMuted
        set(value) {
            runOnThread(threadType) {
                logDebug(this@BannerAdSessionImpl, "[BannerAd] call \"adInstance.setMuted($value)\"")
                adInstance.setMuted(value)
            }
        }

    override fun closeAd() {
        runOnThread(threadType) {
            logDebug(this@BannerAdSessionImpl, "[BannerAd] call \"adInstance.destroy()\"")
            adInstance.destroy()
        }
    }

    /**
     * Unlike loading and muting, this calls the instance directly on the calling thread.
     */
    override fun setBidFloor(bidFloor: Float) {
        logDebug(this, "[BannerAd] call \"adInstance.bidFloor($bidFloor)\"")
        adInstance.setBidFloor(bidFloor)
    }
}
