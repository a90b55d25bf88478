// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.telemetry

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class TimedStampedLog(val timeStamp: Long, val log: String)

/** Prints actions as timestamped lines with their printable params. */
object TelemetryLogger {
    /** [actionsFactory] gives the actions for a level; null means all of [Telemetry]. */
    fun getTimedStampedLogs(
        logLevel: LogLevel,
        actionsFactory: ((LogLevel) -> List<TelemetryAction>)? = null
    ): List<TimedStampedLog> {
        val actions = actionsFactory?.invoke(logLevel) ?: Telemetry.getActions(logLevel)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        return actions.filter { it.type.includeInLogsPrinting }.map { action ->
            val params = action.params
                .filter { it.type.printInLogs && (!it.isImplicit || action.type.includeImplicitParamsInLogs) }
                .joinToString(", ") { "${it.type.value}: ${it.value}" }
            val text = listOf(format.format(Date(action.timestamp)), action.logLevel.name, action.type.message, action.type.logExtraMessage, params)
                .filter { it.isNotEmpty() }
                .joinToString(" | ")
            TimedStampedLog(action.timestamp, text)
        }
    }

    fun getLogs(logLevel: LogLevel, actionsFactory: ((LogLevel) -> List<TelemetryAction>)? = null): String =
        getTimedStampedLogs(logLevel, actionsFactory).joinToString("\n\n") { it.log }
}
