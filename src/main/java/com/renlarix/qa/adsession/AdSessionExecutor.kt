/*
 * Wraps one AdSession built from a placement and config, and wires its callbacks to SdkViewModel
 * state changes. Construction applies the mute mode and registers the callbacks; callers then
 * invoke loadAd and, where needed, showAd. A rendering error stores its message and moves the
 * request to ERROR.
 */
package com.renlarix.qa.adsession

import android.content.Context
import android.view.View
import com.renlarix.qa.model.AdMutedMode
import com.renlarix.qa.model.AdRequestState
import com.renlarix.qa.model.Placement
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.sdk.telemetry.TelemetryAgent

class AdSessionExecutor(
    val context: Context,
    val placement: Placement,
    val adSessionConfig: AdSessionConfig,
    val sdkViewModel: SdkViewModel,
) {
    val adSession = AdSession.create(
        context,
        placement.placementId,
        adSessionConfig.adType,
        adSessionConfig.threadType
    )

    val adView: View?
        get() {
            return adSession.adView
        }

    val telemetryAgent: TelemetryAgent?
        get() {
            return adSession.telemetryAgent
        }

    /**
     * Last rendering error message; it stays empty until onAdRenderingError runs.
     */
    var errorMessage = ""
        private set

    init {
        // Any other mute mode leaves the session's own muted value untouched.
        when (adSessionConfig.mutedMode) {
            AdMutedMode.MUTED -> adSession.muted = true
            AdMutedMode.NOT_MUTED -> adSession.muted = false
            else -> {}
        }

        // A successful load both reports success and moves the request straight to SHOWING.
        adSession.onAdLoadedAction = {
            sdkViewModel.onRequestAdSuccess()
            sdkViewModel.changeRequestState(AdRequestState.SHOWING)
        }
        adSession.onAdNotFilledAction = {
            sdkViewModel.onRequestAdError()
        }
        adSession.onAdCompletedAction = {
            sdkViewModel.changeRequestState(AdRequestState.COMPLETE)
        }
        adSession.onAdRenderingErrorAction = {
            onAdRenderingError(it)
        }
    }

    fun loadAd(token: String? = null) {
        // A non-null token uses token loading; null falls back to a plain load.
        token?.let {
            adSession.loadAdFromToken(it)
        } ?: adSession.loadAd()
    }

    fun showAd() {
        adSession.showAd()
    }

    fun onAdRenderingError(msg: String) {
        errorMessage = msg
        sdkViewModel.changeRequestState(AdRequestState.ERROR)
    }

    fun setBidFloor(value: Float) {
        adSession.setBidFloor(value)
    }
}
