/*
 * Wraps a RenlaRixBannerAd in a RelativeLayout whose size changes without end, and exposes it
 * through the AdSession and CloseableAd interfaces. Construction builds the ad instance and sizes
 * the container from the banner's dp width and height. It then starts a sine-driven resize
 * animation and registers a listener. Loading, muting and destroying are posted through
 * runOnThread on the caller-chosen threadType, while setBidFloor and the muted getter run on the
 * calling thread. Listener callbacks log and forward to the nullable action hooks, and closeAd
 * pauses the animation before destroying the instance.
 */
package com.renlarix.qa.adsession

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import android.content.Context
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.qa.concurrency.lazyOnThread
import com.renlarix.qa.concurrency.runOnThread
import com.renlarix.qa.utils.convertDpToPx
import com.renlarix.sdk.AdError
import com.renlarix.sdk.RenlaRixBannerAd
import com.renlarix.sdk.logDebug
import com.renlarix.sdk.telemetry.Telemetry
import com.renlarix.sdk.telemetry.TelemetryAgent
import kotlin.math.PI
import kotlin.math.sin

class DynamicBannerAdSessionImpl(
    val context: Context,
    placementId: String,
    bannerSize: RenlaRixBannerAd.AdSize,
    override val threadType: CallerThreadType
) : AdSession, CloseableAd {

    /**
     * Hooks are read when each listener callback fires, so hooks assigned after construction still
     * take effect, and a null hook leaves the callback as logging only. Nothing in this class ever
     * invokes onAdCompletedAction.
     */
    override var onAdLoadedAction: (() -> Unit)? = null
    override var onAdNotFilledAction: (() -> Unit)? = null
    override var onAdClickedAction: (() -> Unit)? = null
    override var onAdRenderedAction: (() -> Unit)? = null
    override var onAdRenderingErrorAction: ((String) -> Unit)? = null
    override var onAdCompletedAction: (() -> Unit)? = null

    /**
     * Returns the animated container rather than the SDK view, so a host that attaches adView gets
     * the resizing wrapper.
     */
    override val adView: View
        get() = view

    override fun showAd() {
        // Nothing to do for banner ads
    }

    /**
     * Declared before init, so both already exist when init adds the ad and starts the animation.
     */
    private val view: RelativeLayout = RelativeLayout(context)
    /**
     * Runs from 0 to 2π, one full sine period per animation cycle.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, (PI * 2).toFloat())

    /**
     * Its first read is view.addView in init, so the instance is built during construction.
     */
    val adInstance: RenlaRixBannerAd by lazyOnThread(threadType) {
        logDebug(
            loggerObject = this,
            message = "[BannerAd] create ad instance"
        )
        return@lazyOnThread RenlaRixBannerAd(
            context,
            placementId, bannerSize
        )
    }

    init {
        val viewWidth = convertDpToPx(context, bannerSize.width)
        val viewHeight = convertDpToPx(context, bannerSize.height)
        view.addView(adInstance)
        // These params must be set before animator.start(), because the update listener changes
        // view.layoutParams in place and needs a non-null value to work on.
        view.layoutParams = ViewGroup.LayoutParams(viewWidth, viewHeight)
        // Pulse the banner size between 50% and 120% of its nominal size
        animator.addUpdateListener {
            // Maps sine's range of -1..1 onto 0..1.
            val factor = (sin((it.animatedValue as Float).toDouble()).toFloat() + 1) / 2
            // For example, at π/2 sine is 1, so factor is 1 and scale is 1.2. At 0, factor is 0.5
            // and scale is 0.85. At 3π/2, factor is 0 and scale is 0.5. With viewWidth at 400 px,
            // a scale of 0.85 gives 340 px.
            val scale = 0.7 * factor + 0.5
            // The current LayoutParams (the container's own type) get the new size and are set
            // back every frame, which makes the view lay out again at the new size.
            view.layoutParams = view.layoutParams.apply {
                width = (viewWidth * scale).toInt(); height = (viewHeight * scale).toInt()
            }
        }
        animator.interpolator = LinearInterpolator()
        animator.duration = 2000
        // Restarting at 0 after 2π does not jump, because sine has the same value at both ends.
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
        // Runs last, so the listener is attached only after the container is sized and animating.
        initAdInstance()
    }

    private fun initAdInstance() {
        runOnThread(threadType) {
            adInstance.setListener(BannerListener())
        }
    }

    override fun loadAd() {
        runOnThread(threadType) {
            logDebug(
                loggerObject = this,
                message = "[BannerAd] loadAd"
            )
            adInstance.loadAd()
        }
    }

    override fun loadAdFromToken(token: String) {
        runOnThread(threadType) {
            logDebug(
                loggerObject = this,
                message = "[BannerAd] loadAd"
            )
            adInstance.loadAdFromBiddingToken(token)
        }
    }

    /**
     * The getter reads the SDK directly on the calling thread, while the setter posts the change
     * through runOnThread.
     */
    override var muted: Boolean
        get() = adInstance.isMuted
        set(value) {
            runOnThread(threadType) {
                logDebug(
                    loggerObject = this,
                    message = "[BannerAd] call \"adInstance.setMuted($value)\""
                )
                adInstance.setMuted(value)
            }
        }

    override fun closeAd() {
        // Pausing stops further resize frames before the instance is destroyed.
        animator.pause()
        runOnThread(threadType) {
            logDebug(
                loggerObject = this,
                message = "[BannerAd] call \"adInstance.destroy()\""
            )
            adInstance.destroy()
        }
    }

    /**
     * Unlike loading and muting, this call runs on the calling thread and not through runOnThread.
     */
    override fun setBidFloor(value: Float) {
        logDebug(
            loggerObject = this,
            message = "[BannerAd] call \"adInstance.bidFloor(${value})\""
        )
        adInstance.setBidFloor(value.toDouble())
    }

    /**
     * Asks Telemetry for the agent on every read rather than caching it.
     */
    override val telemetryAgent: TelemetryAgent get() {
        return Telemetry.getAgent(adInstance)
    }

    private inner class BannerListener : RenlaRixBannerAd.Listener {

        override fun onAdLoaded() {
            logDebug(
                loggerObject = this@DynamicBannerAdSessionImpl,
                message = "[BannerAd] onAdLoaded"
            )
            onAdLoadedAction?.invoke()
        }

        override fun onAdNotFilled() {
            logDebug(
                loggerObject = this@DynamicBannerAdSessionImpl,
                message = "[BannerAd] onAdNotFilled"
            )
            onAdNotFilledAction?.invoke()
        }

        override fun onAdRendered() {
            logDebug(
                loggerObject = this@DynamicBannerAdSessionImpl,
                message = "[BannerAd] onAdRendered"
            )
            onAdRenderedAction?.invoke()
        }

        override fun onAdClicked() {
            logDebug(
                loggerObject = this@DynamicBannerAdSessionImpl,
                message = "[BannerAd] onAdClicked"
            )
            onAdClickedAction?.invoke()
        }

        /**
         * Expiry, expand and collapse are only logged, and no hook is called for them.
         */
        override fun onAdExpired() {
            logDebug(
                loggerObject = this@DynamicBannerAdSessionImpl,
                message = "[BannerAd] onAdExpired"
            )
        }

        override fun onAdError(adError: AdError?) {
            logDebug(
                loggerObject = this@DynamicBannerAdSessionImpl,
                message = "[BannerAd] onAdError"
            )
            // Falls back to a fixed message when adError or its errorMessage is null.
            onAdRenderingErrorAction?.invoke(adError?.errorMessage ?: "generic ad rendering error")
        }

        override fun onAdExpanded() {
            logDebug(
                loggerObject = this@DynamicBannerAdSessionImpl,
                message = "[BannerAd] onAdExpanded"
            )
        }

        override fun onAdCollapsed() {
            logDebug(
                loggerObject = this@DynamicBannerAdSessionImpl,
                message = "[BannerAd] onAdCollapsed"
            )
        }
    }
}
