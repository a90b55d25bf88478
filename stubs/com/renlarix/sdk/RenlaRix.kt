// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk

import android.os.Handler
import android.os.Looper
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences
import com.renlarix.sdk.telemetry.Telemetry
import com.renlarix.sdk.telemetry.TelemetryActionFactory
import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents

object RenlaRix {
    const val SDK_VERSION = "1.0.0-stand-in"

    @Volatile
    private var privacyPreferences = RenlaRixPrivacyPreferences()

    /** Finds the application context and reports the result on the main thread. */
    fun init(listener: SdkInitListener) {
        val ok = runCatching { AppLifecycleHelper.getGlobalContext() }
            .onFailure { StabilityHelper.logException(this, it) }.isSuccess
        if (ok) {
            Telemetry.add(TelemetryActionFactory.createAction(null, TelemetryActionSdkEvents.SDK_INITIALIZED))
        }
        Handler(Looper.getMainLooper()).post {
            if (ok) listener.onInitSuccess() else listener.onInitError()
        }
    }

    fun getSdkVersion(): String = SDK_VERSION

    fun setPrivacyPreferences(preferences: RenlaRixPrivacyPreferences) {
        privacyPreferences = preferences
    }

    fun getPrivacyPreferences(): RenlaRixPrivacyPreferences = privacyPreferences
}
