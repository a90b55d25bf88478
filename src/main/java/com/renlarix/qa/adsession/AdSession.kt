/*
 * Defines the ad session contract: implementations load and show ads and report lifecycle events
 * through nullable callback properties that the caller assigns.
 */
package com.renlarix.qa.adsession

import android.view.View
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.sdk.telemetry.TelemetryAgent

interface AdSession {
    // Callbacks invoked on ad events
    var onAdLoadedAction: (() -> Unit)?
    var onAdNotFilledAction: (() -> Unit)?
    var onAdRenderedAction: (() -> Unit)?
    var onAdClickedAction: (() -> Unit)?
    var onAdCompletedAction: (() -> Unit)?
    var onAdRenderingErrorAction: ((String) -> Unit)?

    // The data required by implementing ad session
    val adView: View?
    var muted: Boolean
    val telemetryAgent: TelemetryAgent?
    val threadType: CallerThreadType

    fun loadAd()

    /**
     * The default ignores the token and does a plain load, so only implementations that override
     * this use tokens.
     */
    fun loadAdFromToken(token: String) {
        loadAd()
    }

    fun setBidFloor(value: Float) {
        // Intentionally Blank
    }

    fun showAd()

    companion object
}
