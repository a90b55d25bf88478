/*
 * Shows the outcome of the last ad request on a results screen. Once the view exists, it reads the
 * telemetry actions held by the shared SdkViewModel's telemetry agent. From them it fills toggle
 * buttons with the last HTTP response time and status code, text fields with bid response values
 * and the ad renderer, and log panes with lifecycle events, detailed logs and tracked HTTP URLs.
 * Pressing back resets the ad request state and clears the HTTP request logs.
 */
package com.renlarix.creativetestapp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton

import androidx.activity.addCallback
import androidx.fragment.app.Fragment

import com.renlarix.creativetestapp.R
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.sdk.getLastHttpResponseTime
import com.renlarix.sdk.getMillisToSeconds
import com.renlarix.sdk.logging.HttpRequestTracker
import com.renlarix.sdk.telemetry.LogLevel
import com.renlarix.sdk.telemetry.TelemetryAction
import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents
import com.renlarix.sdk.telemetry.TelemetryBaseParamType
import com.renlarix.sdk.telemetry.TelemetryLogger
import com.renlarix.sdk.telemetry.TelemetryParamType
import com.renlarix.sdk.telemetry.TelemetrySdkParamType
import com.renlarix.sdk.telemetry.getActions
import com.renlarix.sdk.telemetry.getLastParamOrNull
import com.renlarix.sdk.telemetry.logTimeSince

import java.text.SimpleDateFormat
import java.util.Locale

class AdResultsFragment() : Fragment(R.layout.fragment_ad_results) {

    /**
     * Obtained through SdkViewModel.get(), so this screen reads the same state that the request
     * code writes.
     */
    private val sdkViewModel = SdkViewModel.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset the ad request state and HTTP logs when leaving the results screen
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            SdkViewModel.get().resetAdRequestState()
            HttpRequestTracker.clearLogs()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_ad_results, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sdkViewModel.appBarLabel.value = "Creative Results"

        // Must run after the view is created, because every lookup below goes through
        // view?.findViewById.
        addTelemetryData()

    }

    private fun addTelemetryData() {
        // A missing telemetry agent gives an empty list, so each field falls back to its default
        // or no-value text.
        val actions = sdkViewModel.telemetryAgent?.getActions() ?: emptyList()

        val timeBtn = view?.findViewById<ToggleButton>(R.id.responseTimeBtn)
        val time = actions.getLastHttpResponseTime()
        timeBtn?.textOn = getString(com.renlarix.qa.R.string.formatted_seconds_value, time.getMillisToSeconds())
        // Checked, and so showing textOn, only when the time is above -1; for example, 0 is
        // checked and -1 is not.
        timeBtn?.isChecked = time > -1

        val statusBtn = view?.findViewById<ToggleButton>(R.id.statusCodeBtn)
        val statusCode = actions.getLastParam<Int>(
            TelemetryBaseParamType.STATUS_CODE,
        ) { statusCode ->
            statusBtn?.textOn = statusCode.toString()
            // textOff copies textOn, so the code shows in both states; if no status param is
            // found, both keep their layout text.
            statusBtn?.textOff = statusBtn?.textOn
        }
        // Only 200 turns the button on; any other code, or none, leaves it off.
        statusBtn?.isChecked = statusCode == 200

        val winningSeat = view?.findViewById<TextView>(R.id.winning_seat)

        // Only a value that is a CharSequence is taken; a value of another type is skipped, and
        // older actions are searched.
        val responseId = actions.getLastParam<CharSequence?>(
            TelemetrySdkParamType.BID_RESPONSE_ID
        )
        winningSeat?.text = responseId ?: getString(com.renlarix.adapter.common.R.string.no_value)

        val price = view?.findViewById<TextView>(R.id.price)
        val bidPrice = actions.getLastParam<CharSequence?>(
            TelemetrySdkParamType.BID_RESPONSE_CPM
        )

        price?.text = bidPrice ?: getString(com.renlarix.adapter.common.R.string.no_value)

        val creativeId = view?.findViewById<TextView>(R.id.creative_id)
        val crid = actions.getLastParam<CharSequence?>(
            TelemetrySdkParamType.BID_RESPONSE_CRID
        )

        creativeId?.text = crid ?: getString(com.renlarix.adapter.common.R.string.no_value)

        val usedAdRenderer = view?.findViewById<TextView>(R.id.used_ad_renderer)
        val adRenderer = actions.getLastParam<CharSequence?>(
            TelemetrySdkParamType.AD_RENDERER
        )
        usedAdRenderer?.text = adRenderer ?: getString(com.renlarix.adapter.common.R.string.no_value)

        val telemetryAgent = sdkViewModel.telemetryAgent

        var lifecycleLogs = ""
        val logs = telemetryAgent?.run {
            // Lifecycle events are collected as a side effect of the run block, whose own result
            // is the detailed log text.
            val lifecycleEvents = getActions(LogLevel.INFO, TelemetryActionSdkEvents.AD_LIFECYCLE_EVENT)
            for (action in lifecycleEvents) {
                // Each line is prefixed with the time since the first event, so the first line
                // measures from itself.
                lifecycleLogs += action.logTimeSince(lifecycleEvents[0]) + "  "
                lifecycleLogs += action.type.message
                // A newline is added between entries, but not after the last one.
                if (lifecycleEvents.indexOf(action) != lifecycleEvents.lastIndex)
                    lifecycleLogs += "\n"
            }

            TelemetryLogger.getLogs(LogLevel.INFO, this::getActions)
        } ?: ""

        view?.findViewById<TextView>(R.id.lifecycle_logs)?.text = lifecycleLogs

        view?.findViewById<TextView>(R.id.detailed_logs)?.text = logs

        // The pattern includes milliseconds so that close requests can be told apart.
        val httpFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        var urlLogsString = ""
        HttpRequestTracker.getLogs().forEach {
            // Entries are joined in tracker order, with a blank line after each.
            urlLogsString += "${httpFormat.format(it.timeStamp)} | ${it.url}\n\n"
        }
        view?.findViewById<TextView>(R.id.url_logs)?.text = urlLogsString

    }

    // Searches the actions newest first for the given param type and returns the first value of type T,
    // passing it to onFound; returns null if none matches.
    private inline fun <reified T> List<TelemetryAction>.getLastParam(
        type: TelemetryParamType,
        noinline onFound: (T) -> Unit = {}
    ): T? {
        // Walks the list from its end, so the most recently appended action wins.
        for (action in asReversed()) {
            val param = action.getLastParamOrNull(type) ?: continue
            if (param.value !is T) continue
            val value = param.value
            onFound(value)
            return value
        }
        return null
    }
}
