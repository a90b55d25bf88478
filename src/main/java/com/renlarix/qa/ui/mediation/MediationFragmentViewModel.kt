/*
 * Holds one adapter's state as LiveData and moves it through SDK initialization and ad loading.
 * initMediationSdk and loadAd each set an in-progress state first, then call the adapter bridge.
 * Each later state comes from the bridge or ad session callbacks. The view model keeps the current
 * ad session and disposes of it in onCleared.
 */
package com.renlarix.qa.ui.mediation

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renlarix.qa.adapter.AdapterAdSession
import com.renlarix.qa.adapter.AdapterAdSessionConfig
import com.renlarix.qa.adapter.AdapterInfo
import com.renlarix.qa.adapter.AdapterState

class MediationFragmentViewModel(val adapterInfo: AdapterInfo) : ViewModel() {

    init {
        Log.d("MF", "init")
    }

    /**
     * Starts at IDLE, so a new observer receives IDLE at once.
     */
    private val _adapterState = MutableLiveData(AdapterState.IDLE)
    val adapterState: LiveData<AdapterState> get() = _adapterState
    val adErrorMsg = MutableLiveData<String>(null)

    var currentAdSession: AdapterAdSession? = null

    override fun onCleared() {
        Log.d("MF", "onCleared")
        disposeCurrentAdSession()
        super.onCleared()
    }

    fun changeAdapterState(state: AdapterState) {
        // Repeats of the current state are dropped, because setValue would deliver them again and
        // make observers push a duplicate screen. setValue must run on the main thread, so bridge
        // and session callbacks have to arrive there.
        if (adapterState.value == state) return
        _adapterState.value = state
    }

    fun initMediationSdk(context: Context) {
        changeAdapterState(AdapterState.MEDIATION_SDK_INITIALIZING)
        adapterInfo.adapterBridge.initSdk(context) { success ->
            if (success) {
                changeAdapterState(AdapterState.MEDIATION_SDK_INIT_SUCCESS)
            } else {
                changeAdapterState(AdapterState.MEDIATION_SDK_INIT_ERROR)
            }
        }
    }

    fun loadAd(context: Context, adSessionConfig: AdapterAdSessionConfig) {
        changeAdapterState(AdapterState.AD_LOADING)
        // The new session replaces currentAdSession. When the bridge returns null, the stored
        // session becomes null and the state goes to AD_LOAD_ERROR without loading.
        val adSession = adapterInfo.adapterBridge.createAdSession(context, adSessionConfig)
        currentAdSession = adSession
        adSession ?: run {
            changeAdapterState(AdapterState.AD_LOAD_ERROR)
            return
        }
        adSession.apply {
            // All callbacks are attached before loadAd runs, so an early result is not lost.
            onAdLoadedAction = {
                changeAdapterState(AdapterState.AD_LOAD_SUCCESS)
            }
            onAdNotFilledAction = {
                changeAdapterState(AdapterState.AD_LOAD_ERROR)
            }
            onAdCompletedAction = {
                changeAdapterState(AdapterState.COMPLETE)
            }
            // The message is stored before the state changes, so a screen reacting to
            // AD_RENDERING_ERROR can already read it.
            onAdRenderingErrorAction = {
                adErrorMsg.value = it
                changeAdapterState(AdapterState.AD_RENDERING_ERROR)
            }
            loadAd()
        }
    }

    /** Disposes the currently stored ad session, if any, and clears it. */
    fun disposeCurrentAdSession() {
        currentAdSession?.apply {
            dispose()
        }
        // Clearing the session after dispose makes a second call, such as from onCleared, do
        // nothing.
        currentAdSession = null
    }
}
