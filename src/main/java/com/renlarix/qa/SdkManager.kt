/*
 * Starts the RenlaRix SDK through one lazily created shared instance. It checks the init state
 * held in SdkViewModel before starting and passes the SDK's success or error callback back to that
 * view model.
 */
package com.renlarix.qa

import com.renlarix.qa.model.SdkInitState
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.SdkInitListener

class SdkManager {

    fun initializeSdk() {
        // Only IDLE or ERROR get past this check, so a failed init can be retried, while calls
        // made during or after init return early.
        if (SdkViewModel.get().sdkInitState.value != SdkInitState.IDLE &&
            SdkViewModel.get().sdkInitState.value != SdkInitState.ERROR
        ) {
            //SDK is already initializing or initialized
            return
        }
        SdkViewModel.get().sdkInitState.value = SdkInitState.INITIALIZING
        RenlaRix.init(object : SdkInitListener {
            override fun onInitSuccess() {
                SdkViewModel.get().onSdkInitSuccess()
            }

            override fun onInitError() {
                SdkViewModel.get().onSdkInitError()
            }
        })
    }

    companion object {
        private var sInstance: SdkManager? = null
        fun get(): SdkManager {
            if (sInstance == null) {
                sInstance = SdkManager()
            }
            return sInstance!!
        }
    }
}
