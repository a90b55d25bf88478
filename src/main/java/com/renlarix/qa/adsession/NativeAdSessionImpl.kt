/*
 * Wraps an SDK native ad as an ad session whose view is a vertical LinearLayout that fills in at
 * runtime. Construction adds a start marker and then attaches the SDK listener on the thread
 * chosen by threadType. The ad instance is created lazily on first use. After loadAd or
 * loadAdFromToken, a successful load makes the listener append the ad's text fields, icon and main
 * media, register them for interaction, and fire the loaded callback. Other SDK events are passed
 * to the matching callback property, and closeAd unregisters the views.
 */
package com.renlarix.qa.adsession

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.qa.concurrency.lazyOnThread
import com.renlarix.qa.concurrency.runOnThread
import com.renlarix.sdk.AdError
import com.renlarix.sdk.RenlaRixNativeAd
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.telemetry.Telemetry
import com.renlarix.sdk.telemetry.TelemetryAgent
import com.renlarix.sdk.utils.dpToPx

class NativeAdSessionImpl(
    val context: Context,
    placementId: String,
    override val threadType: CallerThreadType
) : AdSession, CloseableAd {

    /**
     * Callers set these callbacks; each is invoked with a null-safe call, so one left unset is
     * simply skipped.
     */
    override var onAdLoadedAction: (() -> Unit)? = null
    override var onAdNotFilledAction: (() -> Unit)? = null
    override var onAdRenderedAction: (() -> Unit)? = null
    override var onAdRenderingErrorAction: ((String) -> Unit)? = null
    override var onAdClickedAction: (() -> Unit)? = null
    override var onAdCompletedAction: (() -> Unit)? = null

    private val view = LinearLayout(context)
    override val adView: View
        get() = view

    /**
     * The SDK ad is built on first access through lazyOnThread with threadType. The setAdListener
     * call in initAdInstance is therefore normally what creates it.
     */
    val adInstance by lazyOnThread(threadType) {
        logDebug("[NativeAd] create ad instance")
        RenlaRixNativeAd(context, placementId)
    }

    // Native ads are always reported as muted; setting the value has no effect
    override var muted: Boolean
        get() = true
        set(value) {}

    /**
     * Reading this property also touches adInstance, so it can force the ad instance to be
     * created.
     */
    override val telemetryAgent: TelemetryAgent
        get() = Telemetry.getAgent(adInstance)

    init {
        view.orientation = LinearLayout.VERTICAL
        TextView(context).apply {
            text = "Native Ads Start"
            view.addView(this)
        }

        // This runs after the start marker is added, so that marker stays the first child and all
        // ad content loaded later is appended below it.
        initAdInstance()
    }

    private fun initAdInstance() {
        runOnThread(threadType) {
            @Suppress("ObjectLiteralToLambda")
            val adListener = object : RenlaRixNativeAd.Listener {

                override fun onAdLoaded() {
                    logDebug("[NativeAd] onAdLoaded")

                    // Collects each ad view added below, but not the start and end markers, so
                    // only real ad content becomes clickable once registered.
                    val registeredViews = mutableListOf<View>()

                    TextView(context).apply {
                        text = adInstance.getTitle()
                        view.addView(this)
                        registeredViews.add(this)
                    }

                    TextView(context).apply {
                        text = adInstance.getDescriptionText()
                        view.addView(this)
                        registeredViews.add(this)
                    }

                    TextView(context).apply {
                        text = adInstance.getDisplayUrl()
                        view.addView(this)
                        registeredViews.add(this)
                    }

                    TextView(context).apply {
                        text = adInstance.getCtaButtonText()
                        view.addView(this)
                        registeredViews.add(this)
                    }

                    TextView(context).apply {
                        text = adInstance.getSponsoredText()
                        view.addView(this)
                        registeredViews.add(this)
                    }

                    // The icon is added only when hasIcon is true and iconView is non-null.
                    if (adInstance.hasIcon()) {
                        adInstance.iconView?.run {
                            view.addView(this)
                            registeredViews.add(this)
                        }
                    }

                    var mainContentView: View? = null
                    // A main video takes priority over a main image. When the ad has neither,
                    // mainContentView stays null and nothing is added.
                    when {
                        adInstance.hasMainVideo() ->
                            mainContentView = adInstance.mainVideoView
                        adInstance.hasMainImage() ->
                            mainContentView = adInstance.mainImageView
                        else -> {
                            // Do nothing
                        }
                    }

                    mainContentView?.run {
                        // The media gets a fixed 300 by 250 dp box, converted to pixels for the
                        // current display density.
                        val layoutParams = LinearLayout.LayoutParams(300.dpToPx(context), 250.dpToPx(context))
                        view.addView(this, layoutParams)
                        registeredViews.add(this)
                    }

                    TextView(context).apply {
                        text = "Native Ads End"
                        view.addView(this)
                    }

                    // Registration is posted only after every view, including the end marker, is
                    // in the layout. It passes the whole container together with the collected
                    // list.
                    runOnThread(threadType) {
                        logDebug("[NativeAd] call \"adInstance.registerViewForInteraction()\"")
                        adInstance.registerViewForInteraction(view, registeredViews)
                    }

                    onAdLoadedAction?.invoke()
                }

                override fun onAdNotFilled() {
                    logDebug("[NativeAd] onAdNotFilled")
                    onAdNotFilledAction?.invoke()
                }

                override fun onAdRendered() {
                    logDebug("[NativeAd] onAdRendered")
                    onAdRenderedAction?.invoke()
                }

                override fun onAdClicked() {
                    logDebug("[NativeAd] onAdClicked")
                    onAdClickedAction?.invoke()
                }

                override fun onAdError(error: AdError) {
                    logDebug("[NativeAd] onAdError")
                    // A null error message is replaced with a generic string, so the callback
                    // always receives non-null text.
                    onAdRenderingErrorAction?.invoke(error.errorMessage ?: "generic ad rendering error")
                }

                // Expiry is only logged and is not passed on to any callback.
                override fun onAdExpired() {
                    logDebug("[NativeAd] onAdExpired")
                }
            }

            adInstance.setAdListener(adListener)
        }
    }

    override fun loadAdFromToken(token: String) {
        runOnThread(threadType) {
            logDebug("[NativeAd] loadAd")
            adInstance.loadAdFromBiddingToken(token)
        }
    }

    override fun loadAd() {
        runOnThread(threadType) {
            logDebug("[NativeAd] loadAd")
            adInstance.loadAd()
        }
    }

    override fun showAd() {
    }

    override fun closeAd() {
        runOnThread(threadType) {
            // Any Throwable from unregisterViews is caught and reported through StabilityHelper,
            // so closing the ad does not pass SDK failures on to the caller.
            try {
                logDebug("[NativeAd] call \"adInstance.unregisterViews()\"")
                adInstance.unregisterViews()
            } catch (throwable: Throwable) {
                StabilityHelper.logException(this, throwable)
            }
        }
    }
}
