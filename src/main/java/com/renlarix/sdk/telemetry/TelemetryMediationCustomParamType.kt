/*
 * Wraps a free-form parameter name; equal names compare equal, and it always prints.
 */
package com.renlarix.sdk.telemetry

data class TelemetryMediationCustomParamType(override val value: String) : TelemetryParamType {
    override val printInLogs = true
}
