/*
 * Gathers SDK telemetry logs and tracked HTTP request URLs into one list sorted by timestamp. It
 * joins that list into plain text and offers it through the system share chooser. If the caller
 * supplies cachedActions, they are wrapped in a TelemetryActionReceiver and used as the action
 * source. An empty result shows a toast instead of sharing, and any exception is printed and
 * swallowed.
 */
package com.renlarix.qa.ui.share

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.renlarix.sdk.logging.HttpRequestTracker
import com.renlarix.sdk.telemetry.LogLevel
import com.renlarix.sdk.telemetry.TelemetryAction
import com.renlarix.sdk.telemetry.TelemetryActionReceiver
import com.renlarix.sdk.telemetry.TelemetryLogger
import com.renlarix.sdk.telemetry.TimedStampedLog
import com.renlarix.sdk.telemetry.getActions
import java.text.SimpleDateFormat
import java.util.Locale

fun Context.shareSdkLogs(
    logLevel: LogLevel = LogLevel.DEBUG,
    cachedActions: List<TelemetryAction>? = null,
    popupTitle: String? = null
) {
    try {
        // Identity comparison with null, so any non-null list is wrapped, including an empty one.
        val telemetryActionReceiver = if (cachedActions !== null)
            object : TelemetryActionReceiver {
                override val actions: List<TelemetryAction> = cachedActions
            } else null

        val actionsFactory = telemetryActionReceiver?.let {
            { logLevel: LogLevel -> it.getActions(logLevel) }
        }

        val logs = TelemetryLogger.getTimedStampedLogs(logLevel, actionsFactory)

        val httpLogs = HttpRequestTracker.getLogs()

        val mergedLogs: MutableList<TimedStampedLog> = mutableListOf()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())

        httpLogs.forEach {
            // The raw timestamp is kept for sorting. The displayed text is the formatted time
            // followed by the URL.
            mergedLogs.add(TimedStampedLog(it.timeStamp, "${dateFormat.format(it.timeStamp)} | ${it.url}"))
        }

        mergedLogs.addAll(logs)

        if (mergedLogs.size > 1) {
            // sortBy is stable, so entries with equal timestamps keep their order, with HTTP
            // entries ahead of telemetry logs.
            mergedLogs.sortBy {
                it.timeStamp
            }
        }

        var logsString = ""

        mergedLogs.forEach {
            // Every entry is followed by a blank line, so entries "a" and "b" give "a\n\nb\n\n".
            logsString += it.log + "\n\n"
        }

        // This is empty only when there were no entries at all, because even an empty log adds two
        // newlines.
        if (logsString.isEmpty()) {
            Toast.makeText(this, "Logs are empty!", Toast.LENGTH_LONG).show()
            return
        }

        val shareIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, logsString)
            type = "text/plain"
        }
        // The chooser title is popupTitle, which may be null.
        startActivity(Intent.createChooser(shareIntent, popupTitle))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
