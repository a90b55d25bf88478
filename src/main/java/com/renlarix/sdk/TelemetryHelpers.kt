/*
 * Extension helpers that search a list of telemetry actions from its end backwards, so the
 * highest-index match wins. They find actions by type or by a parameter, and read typed parameter
 * values. Response time is the gap between a response action's timestamp and that of the request
 * action held in its REQUEST_ACTION_INSTANCE parameter.
 */
package com.renlarix.sdk

import com.renlarix.qa.model.HttpStatusCode
import com.renlarix.sdk.telemetry.TelemetryAction
import com.renlarix.sdk.telemetry.TelemetryActionParam
import com.renlarix.sdk.telemetry.TelemetryActionType
import com.renlarix.sdk.telemetry.TelemetryBaseParamType
import com.renlarix.sdk.telemetry.TelemetryParamType
import com.renlarix.sdk.telemetry.getLastParamOrNull

/**
 * Yields null when no action holds an Int status code; otherwise block, if given, sees the same
 * code that is returned.
 */
fun List<TelemetryAction>.lastHttpStatusCode(block: ((HttpStatusCode) -> Unit)? = null) =
    lastActionParamValue<Int>(TelemetryBaseParamType.STATUS_CODE)?.let { intValue ->
        val code = HttpStatusCode(intValue)
        block?.invoke(code)
        code
    }

inline fun <reified T> List<TelemetryAction>.lastActionParamValue(
    paramType: TelemetryParamType, noinline block: ((T) -> Unit)? = null
): T? {
    // Because T is reified, a value of another type fails the cast and the search moves on to
    // earlier actions instead of stopping.
    for (action in asReversed()) {
        (action.getLastParamOrNull(paramType)?.value as? T)?.let { paramValue ->
            block?.invoke(paramValue)
            return paramValue
        }
    }
    return null
}

inline fun <reified T> List<TelemetryAction>.lastActionParamValue(
    actionType: TelemetryActionType,
    paramType: TelemetryParamType,
    block: (T) -> Unit
): T? {
    for (action in asReversed()) {
        // Actions of other types are skipped even when they carry the parameter.
        if (actionType == action.type) {
            (action.getLastParamOrNull(paramType)?.value as? T)?.let { paramValue ->
                block(paramValue)
                return paramValue
            }
        }
    }
    return null
}

fun List<TelemetryAction>.lastAction(actionType: TelemetryActionType): TelemetryAction? {
    for (action in asReversed()) {
        if (action.type == actionType) {
            return action
        }
    }
    return null
}

fun List<TelemetryAction>.lastAction(paramType: TelemetryParamType, paramValue: Any? = null): TelemetryAction? {
    for (action in asReversed()) {
        val param: TelemetryActionParam = action.getLastParamOrNull(paramType) ?: continue
        // A null paramValue matches any value, so this cannot search for a parameter whose value
        // is null.
        if (paramValue != null && param.value != paramValue) continue
        return action
    }
    return null
}

fun List<TelemetryAction>.getLastHttpResponseAction(): TelemetryAction? {
    // An action counts as a response when it carries the request action it answers.
    return lastAction(paramType = TelemetryBaseParamType.REQUEST_ACTION_INSTANCE)
}

fun List<TelemetryAction>.getLastHttpResponseTime(): Long {
    return getLastHttpResponseTime(null)
}

// Millis between the response action and the request action it refers to, or -1 if unknown.
fun List<TelemetryAction>.getLastHttpResponseTime(actionType: TelemetryActionType?): Long {
    val responseAction = if (actionType != null) {
        lastAction(actionType)
    } else {
        getLastHttpResponseAction()
    }
    if (responseAction == null) {
        return -1L
    }
    val requestModel = responseAction.getLastParamOrNull(
        paramType = TelemetryBaseParamType.REQUEST_ACTION_INSTANCE
    )?.value
    if (requestModel != null && requestModel is TelemetryAction)
        // A response at 1500 for a request at 1200 gives 300.
        return responseAction.timestamp - requestModel.timestamp
    return -1L
}

/**
 * Float division keeps the fraction: 1500L gives 1.5f.
 */
fun Long.getMillisToSeconds() = this / 1000f
