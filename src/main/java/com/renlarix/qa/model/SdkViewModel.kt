/*
 * Holds app-wide state for SDK initialisation, ad requests, mediation tests and the selected
 * placement, and exposes each through LiveData that the UI observes. Loading an ad overrides the
 * SDK bid endpoint setting. It then builds an AdSessionExecutor whose success and error callbacks
 * move the request state. Clearing the placement or returning the SDK state to idle also resets
 * the request state.
 */
package com.renlarix.qa.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renlarix.qa.adapter.AdapterInfo
import com.renlarix.qa.adapter.AdapterRegistrar
import com.renlarix.qa.adapter.MediationNetwork
import com.renlarix.qa.adsession.AdSessionConfig
import com.renlarix.qa.adsession.AdSessionExecutor
import com.renlarix.sdk.RenlaRixSdkInternalApi
import com.renlarix.sdk.RenlaRixSetting
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.telemetry.TelemetryAgent

class SdkViewModel private constructor() : ViewModel() {

    companion object {
        private var sInstance: SdkViewModel? = null

        /**
         * Creates the single instance on the first call and returns that same instance afterwards;
         * because the constructor is private, this is the only way to get one.
         */
        fun get(): SdkViewModel {
            val ins = sInstance ?: SdkViewModel()
            sInstance = ins
            return ins
        }
    }

    val telemetryAgent: TelemetryAgent?
        get() = adSessionExecutor?.telemetryAgent

    var deviceIfa: String? = null
    var deviceIp: String? = null
    var adapterInfo: AdapterInfo? = null
        private set

    internal fun onSdkInitSuccess() {
        // The advertising id is read before SUCCESS is published, so observers that react to the
        // new state already see deviceIfa set.
        deviceIfa = RenlaRixSettings.getAdvertisingId()
        sdkInitState.value = SdkInitState.SUCCESS
    }

    internal fun onSdkInitError() {
        sdkInitState.value = SdkInitState.ERROR
    }

    fun setSdkInitStateToIdle() {
        // Clearing the placement also returns the ad request state to IDLE.
        selectPlacement(null)
        sdkInitState.value = SdkInitState.IDLE
    }

    fun selectPlacement(placement: Placement?) {
        if (placement == null) {
            resetAdRequestState()
        }
        currentPlacement.value = placement
    }

    fun resetAdRequestState() {
        changeRequestState(AdRequestState.IDLE)
    }

    var adSessionExecutor: AdSessionExecutor? = null

    fun requestAdLoad(
        context: Context,
        placement: Placement,
        customBidEndpoint: String? = null,
        adSessionConfig: AdSessionConfig,
        bidFloor: String? = null
    ) {
        _adRequestState.value = AdRequestState.LOADING
        // A custom endpoint wins over the placement's own URL, and the chosen endpoint is written
        // into the SDK settings before the executor is built.
        val bidEndpoint = customBidEndpoint ?: placement.bidEndpointUrl
        RenlaRixSettings.setOverride(RenlaRixSetting.MFX_BID_ENDPOINT_URL, bidEndpoint)
        adSessionExecutor = AdSessionExecutor(context, placement, adSessionConfig, this)
        bidFloor?.let {
            // bidFloor must parse as a float; a string such as "abc" makes toFloat throw
            // NumberFormatException.
            adSessionExecutor?.setBidFloor(it.toFloat())
        }
        // Only a TestPlacement supplies a bidding token, so every other placement loads with a
        // null token.
        val biddingToken = when (placement) {
            is TestPlacement -> placement.biddingToken
            else -> null
        }
        adSessionExecutor?.loadAd(token = biddingToken)
    }

    fun onRequestAdSuccess() = changeRequestState(AdRequestState.LOADED)

    fun onRequestAdError() = changeRequestState(AdRequestState.ERROR)

    fun resetAdRequest() = changeRequestState(AdRequestState.IDLE)

    fun closeInAppAd() = changeRequestState(AdRequestState.COMPLETE)

    fun changeRequestState(newValue: AdRequestState) {
        // Returning early on an equal value keeps observers from being notified again with the
        // same state.
        if (_adRequestState.value == newValue) {
            return
        }
        _adRequestState.value = newValue
    }

    // ---------------------------------
    // Mediation testing related methods
    // ---------------------------------
    fun testMediationAdapter(mediationNetwork: MediationNetwork): Boolean {
        // The SDK is reset before the adapter lookup, so the reset still happens when no adapter
        // is registered and the method returns false.
        RenlaRixSdkInternalApi.resetRenlaRixSdk()
        val adapterInfo = AdapterRegistrar.getAdapterInfo(mediationNetwork) ?: return false
        this.adapterInfo = adapterInfo
        changeMediationState(MediationState.MEDIATION_CONFIG)
        return true
    }

    fun changeMediationState(state: MediationState) {
        mediationState.value = state
    }

    val appBarLabel = MutableLiveData<String?>(null)
    val sdkInitState = MutableLiveData(SdkInitState.IDLE)

    private val _adRequestState = MutableLiveData(AdRequestState.IDLE)
    val adRequestState: LiveData<AdRequestState> = _adRequestState

    val mediationState = MutableLiveData(MediationState.IDLE)

    val currentPlacement = MutableLiveData<Placement?>(null)
}
