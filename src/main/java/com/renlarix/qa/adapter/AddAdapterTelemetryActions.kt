/*
 * Extension helpers that pass mediation telemetry actions for an ad session to the SDK's
 * addTelemetryAction. Each action is tagged with the ad unit id as the placement name. The error
 * variant adds an error message parameter and delegates to the plain helper.
 */
package com.renlarix.qa.adapter

import com.renlarix.sdk.telemetry.MediationActionParam
import com.renlarix.sdk.telemetry.TelemetryActionParam
import com.renlarix.sdk.telemetry.TelemetryMediationActionType
import com.renlarix.sdk.telemetry.TelemetryMediationParamType
import com.renlarix.sdk.telemetry.addTelemetryAction

fun AdapterAdSession.addMediationAdTelemetryAction(
    type: TelemetryMediationActionType,
    adUnitId: String,
    extras: List<TelemetryActionParam> = emptyList(),
) {
    this.addTelemetryAction(
        type,
        mutableListOf(
            MediationActionParam(TelemetryMediationParamType.MEDIATION_PLACEMENT_NAME, adUnitId)
        ).also { it.addAll(extras) }
    )
}

fun AdapterAdSession.addMediationAdTelemetryErrorAction(
    type: TelemetryMediationActionType,
    adUnitId: String,
    errorMsg: String,
    extras: List<TelemetryActionParam> = emptyList(),
) {
    // The final order is placement name, then error message, then extras; for example, extras [X]
    // give [placement, error, X].
    this.addMediationAdTelemetryAction(
        type,
        adUnitId,
        mutableListOf(
            MediationActionParam(
                TelemetryMediationParamType.MEDIATION_ERROR,
                errorMsg,
            )
        ).also {
            it.addAll(extras)
        })
}
