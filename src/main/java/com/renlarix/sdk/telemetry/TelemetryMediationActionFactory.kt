/*
 * Builds mediation telemetry actions for an ad session and passes them to the session's telemetry
 * agent. createMediationAdAction takes the sender from the session, and addTelemetryAction builds
 * through it and then delivers the result.
 */
package com.renlarix.sdk.telemetry

import com.renlarix.qa.adapter.AdapterAdSession

fun AdapterAdSession.createMediationAdAction(
    type: TelemetryMediationActionType,
    extras: List<TelemetryActionParam> = emptyList(),
): TelemetryAction {
    // The log level is fixed at INFO, so callers pick only the type and the extras.
    return TelemetryActionFactory.createAction(
        sender = getTelemetryActionSender(),
        type = type,
        extras = extras,
        logLevel = LogLevel.INFO,
    )
}

// Returns null when the session has no telemetry agent.
fun AdapterAdSession.addTelemetryAction(
    type: TelemetryMediationActionType,
    extras: List<TelemetryActionParam> = emptyList()
): Unit? = telemetryAgent?.onAction(createMediationAdAction(type, extras))

fun MediationActionParam(type: TelemetryParamType, value: Any): TelemetryActionParam {
    return TelemetryActionParam(type, value, false)
}
