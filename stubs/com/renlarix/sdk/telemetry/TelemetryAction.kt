// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.telemetry

import java.util.Locale

enum class LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR }

interface TelemetryActionType {
    val category: String
    val message: String
    val logExtraMessage: String
    val enabledBreadcrumbSending: Boolean
    val includeInLogsPrinting: Boolean
    val includeImplicitParamsInLogs: Boolean
}

interface TelemetryParamType {
    /** The name printed in logs. */
    val value: String
    val printInLogs: Boolean
}

/** [isImplicit]: added by the SDK itself (e.g. the ad instance id) rather than by the caller. */
data class TelemetryActionParam(
    val type: TelemetryParamType,
    val value: Any?,
    val isImplicit: Boolean = false
)

class TelemetryAction(
    val type: TelemetryActionType,
    val timestamp: Long,
    val params: List<TelemetryActionParam>,
    val logLevel: LogLevel,
    val sender: TelemetryActionSender?
) {
    override fun toString() = "TelemetryAction(${type.message})"
}

fun TelemetryAction.getLastParamOrNull(paramType: TelemetryParamType): TelemetryActionParam? =
    params.lastOrNull { it.type == paramType }

/** Time from [start] to this action, e.g. "+1.250s". */
fun TelemetryAction.logTimeSince(start: TelemetryAction): String =
    String.format(Locale.US, "+%.3fs", (timestamp - start.timestamp) / 1000f)

/** Who records an action; [instanceId] becomes the action's implicit AD_INSTANCE_ID. */
class TelemetryActionSender(val name: String, val instanceId: String)

fun Any.getTelemetryActionSender(): TelemetryActionSender = TelemetryActionSender(
    javaClass.simpleName,
    javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(this))
)

object TelemetryActionFactory {
    fun createAction(
        sender: TelemetryActionSender?,
        type: TelemetryActionType,
        extras: List<TelemetryActionParam> = emptyList(),
        logLevel: LogLevel = LogLevel.INFO,
    ): TelemetryAction {
        val implicit = sender?.let {
            listOf(TelemetryActionParam(TelemetrySdkParamType.AD_INSTANCE_ID, it.instanceId, true))
        }.orEmpty()
        return TelemetryAction(type, System.currentTimeMillis(), implicit + extras, logLevel, sender)
    }
}
