// Stand-in for the mediation network SDKs (AppLovin MAX, Chartboost) and their RenlaRix adapters:
// outside code that this build cannot have. It does no mediation: the ad comes straight from the
// RenlaRix SDK stand-in through the QA library's ad sessions, for the local test placements only.
package com.renlarix.adapter.mediation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.renlarix.qa.adapter.AdapterAdSession
import com.renlarix.qa.adapter.AdapterAdSessionConfig
import com.renlarix.qa.adapter.AdapterAdType
import com.renlarix.qa.adapter.AdapterBridge
import com.renlarix.qa.adapter.MediationNetwork
import com.renlarix.qa.adapter.addMediationAdTelemetryAction
import com.renlarix.qa.adapter.addMediationAdTelemetryErrorAction
import com.renlarix.qa.adsession.AdSession
import com.renlarix.qa.adsession.CloseableAd
import com.renlarix.qa.adsession.create
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.qa.model.AdType
import com.renlarix.sdk.PlacementRepository
import com.renlarix.sdk.telemetry.TelemetryAgent
import com.renlarix.sdk.telemetry.TelemetryMediationActionType

/**
 * One bridge per network, told apart by [mediationNetwork]; both behave alike.
 */
class MediationAdapterBridge(val mediationNetwork: MediationNetwork) : AdapterBridge {

    companion object {
        const val ADAPTER_VERSION = "1.0.0"
    }

    /** Always succeeds, reported later on the main thread as a network SDK would. */
    override fun initSdk(context: Context, onComplete: (initSuccessful: Boolean) -> Unit) {
        Handler(Looper.getMainLooper()).post { onComplete(true) }
    }

    override fun createAdSession(
        context: Context,
        adSessionConfig: AdapterAdSessionConfig
    ): AdapterAdSession = MediationAdSession(context, adSessionConfig)
}

/**
 * Wraps the QA ad session of the matching AdType (placement id = ad unit id), records the
 * mediation lifecycle in its telemetry and passes each event on to the actions set on it.
 */
class MediationAdSession(
    context: Context,
    override val sessionConfig: AdapterAdSessionConfig,
) : AdapterAdSession {
    override var onAdLoadedAction: (() -> Unit)? = null
    override var onAdNotFilledAction: (() -> Unit)? = null
    override var onAdRenderedAction: (() -> Unit)? = null
    override var onAdClickedAction: (() -> Unit)? = null
    override var onAdCompletedAction: (() -> Unit)? = null
    override var onAdRenderingErrorAction: ((String) -> Unit)? = null

    override val threadType = CallerThreadType.MAIN
    private val adUnitId = sessionConfig.adUnitId

    private val adSession: AdSession = AdSession.create(
        context,
        adUnitId,
        when (sessionConfig.adType) {
            AdapterAdType.DYNAMIC_BANNER -> AdType.BANNER_DYNAMIC
            else -> AdType.valueOf(sessionConfig.adType.name)
        },
        threadType
    )

    override val adView: View? get() = adSession.adView
    override val telemetryAgent: TelemetryAgent? get() = adSession.telemetryAgent
    override var muted: Boolean by adSession::muted

    init {
        addMediationAdTelemetryAction(TelemetryMediationActionType.MEDIATION_CREATED_AD, adUnitId)
        adSession.onAdLoadedAction = {
            addMediationAdTelemetryAction(TelemetryMediationActionType.MEDIATION_ON_AD_LOADED, adUnitId)
            onAdLoadedAction?.invoke()
        }
        adSession.onAdNotFilledAction = { onNoFill() }
        adSession.onAdRenderedAction = {
            addMediationAdTelemetryAction(TelemetryMediationActionType.MEDIATION_ON_AD_RENDERED, adUnitId)
            onAdRenderedAction?.invoke()
        }
        adSession.onAdClickedAction = {
            addMediationAdTelemetryAction(TelemetryMediationActionType.MEDIATION_ON_AD_CLICKED, adUnitId)
            onAdClickedAction?.invoke()
        }
        adSession.onAdCompletedAction = {
            addMediationAdTelemetryAction(TelemetryMediationActionType.MEDIATION_ON_AD_CLOSED, adUnitId)
            onAdCompletedAction?.invoke()
        }
        adSession.onAdRenderingErrorAction = { msg ->
            addMediationAdTelemetryErrorAction(TelemetryMediationActionType.MEDIATION_ON_AD_ERROR, adUnitId, msg)
            onAdRenderingErrorAction?.invoke(msg)
        }
    }

    /**
     * Only the local test placements have a line item here; any other ad unit is not filled,
     * without a bid.
     */
    override fun loadAd() {
        addMediationAdTelemetryAction(TelemetryMediationActionType.MEDIATION_REQUESTED_AD_LOAD, adUnitId)
        if (PlacementRepository.getTestPlacements().none { it.placementId == adUnitId }) {
            Handler(Looper.getMainLooper()).post { onNoFill() }
            return
        }
        adSession.loadAd()
    }

    override fun showAd() {
        addMediationAdTelemetryAction(TelemetryMediationActionType.MEDIATION_REQUESTED_AD_SHOW, adUnitId)
        adSession.showAd()
    }

    override fun dispose() {
        (adSession as? CloseableAd)?.closeAd()
    }

    private fun onNoFill() {
        addMediationAdTelemetryAction(TelemetryMediationActionType.MEDIATION_ON_AD_NO_FILL, adUnitId)
        onAdNotFilledAction?.invoke()
    }
}
