// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk

import com.renlarix.sdk.logging.HttpRequestTracker
import com.renlarix.sdk.telemetry.Telemetry
import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents

object RenlaRixSdkInternalApi {
    /** Drops every settings override, all telemetry and the HTTP request log. */
    fun resetRenlaRixSdk() {
        RenlaRixSettings.clearOverrides()
        Telemetry.retain { false }
        HttpRequestTracker.clearLogs()
    }

    /** Drops every action but the SDK's own (e.g. the mediation actions). */
    fun resetTelemetryButKeepSdkActions() = Telemetry.retain { it.type is TelemetryActionSdkEvents }
}
