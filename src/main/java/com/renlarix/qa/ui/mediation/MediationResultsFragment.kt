/*
 * Builds a results screen for a mediation test run from recorded telemetry actions. When the view
 * is created it disposes the current ad session, groups actions by ad instance id into one card
 * per instance, and fills the lifecycle and detailed log text views. It then hands a snapshot of
 * the actions to the copy-logs button and resets telemetry, keeping SDK actions. Every read of the
 * telemetry must run before that reset. The view model is shared with the parent fragment, and
 * pressing back sets its adapter state to SDK-init success.
 */
package com.renlarix.qa.ui.mediation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.renlarix.qa.R
import com.renlarix.qa.adapter.AdapterState
import com.renlarix.qa.databinding.FragmentMediationResultsBinding
import com.renlarix.qa.databinding.ViewAdapterResultsAdInstanceItemBinding
import com.renlarix.qa.fragment.viewBinding
import com.renlarix.qa.ui.HostHeaderController
import com.renlarix.qa.ui.OneButtonMode
import com.renlarix.qa.utils.convertDpToPx
import com.renlarix.sdk.RenlaRixSdkInternalApi
import com.renlarix.sdk.StabilityHelper
import com.renlarix.sdk.encoding.Gzip
import com.renlarix.sdk.encoding.base64Decode
import com.renlarix.sdk.getLastHttpResponseTime
import com.renlarix.sdk.getMillisToSeconds
import com.renlarix.sdk.telemetry.LogLevel
import com.renlarix.sdk.telemetry.Telemetry
import com.renlarix.sdk.telemetry.TelemetryAction
import com.renlarix.sdk.telemetry.TelemetryActionSdkEvents
import com.renlarix.sdk.telemetry.TelemetryBaseParamType
import com.renlarix.sdk.telemetry.TelemetryLogger
import com.renlarix.sdk.telemetry.TelemetryMediationActionType
import com.renlarix.sdk.telemetry.TelemetryMediationParamType
import com.renlarix.sdk.telemetry.TelemetrySdkParamType
import com.renlarix.sdk.telemetry.getActions
import com.renlarix.sdk.telemetry.getLastParamOrNull
import com.renlarix.sdk.telemetry.logTimeSince

class MediationResultsFragment : Fragment(R.layout.fragment_mediation_results) {

    private val binding by viewBinding {
        FragmentMediationResultsBinding.bind(it)
    }

    /**
     * Scoped to the parent fragment, so this screen reads and changes the same adapter state as
     * its parent.
     */
    private val adapterViewModel by viewModels<MediationFragmentViewModel>(
        ownerProducer = ::requireParentFragment
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it replaces the default back
        // handling only while this fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            adapterViewModel.changeAdapterState(AdapterState.MEDIATION_SDK_INIT_SUCCESS)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        HostHeaderController.changeOneButtonMode(OneButtonMode.PREV)
        adapterViewModel.disposeCurrentAdSession()

        listAdInstances()
        addTelemetryData()
        // The snapshot is copied before the reset below, so the button keeps the actions after
        // telemetry is cleared.
        binding.copyLogsBtn.cachedActions = Telemetry.actions.toList()

        // Must come after the list and log reads above; resetting first would leave the cards and
        // logs without the actions shown.
        RenlaRixSdkInternalApi.resetTelemetryButKeepSdkActions()
    }

    private fun listAdInstances() {
        val actions = Telemetry.actions
            .filter { it.getLastParamOrNull(TelemetrySdkParamType.AD_INSTANCE_ID) != null }
        // mutableMapOf keeps insertion order, so cards appear in the order each instance's first
        // action was recorded.
        val adInstanceActionsMap = mutableMapOf<String, MutableList<TelemetryAction>>()
        actions.forEach { action ->
            val adInstanceIdParam =
                action.getLastParamOrNull(TelemetrySdkParamType.AD_INSTANCE_ID)
            // Any id whose value is not a String is grouped under "-1".
            val adInstanceId = adInstanceIdParam?.value as? String ?: "-1"
            adInstanceActionsMap.getOrPut(adInstanceId) { mutableListOf() }
                .add(action)
        }
        adInstanceActionsMap.values.forEach { adInstanceActions ->
            addAdInstance(adInstanceActions)
        }
    }

    private fun addAdInstance(adInstanceActions: List<TelemetryAction>) {
        val itemBinding = ViewAdapterResultsAdInstanceItemBinding.inflate(layoutInflater)
        // Uses the newest action whose id is a String; for the "-1" group no action matches, so
        // the text is set to null.
        itemBinding.adInstanceId.text = adInstanceActions
            .reversed()
            .firstOrNull {
                it.getLastParamOrNull(TelemetrySdkParamType.AD_INSTANCE_ID)
                    ?.value as? String != null
            }
            ?.getLastParamOrNull(TelemetrySdkParamType.AD_INSTANCE_ID)
            ?.value as String?

        val responseTime = adInstanceActions.getLastHttpResponseTime()
        itemBinding.responseTimeBtn.textOn = resources.getString(
            R.string.formatted_seconds_value,
            responseTime.getMillisToSeconds(),
        )
        // textOff is never set here, so an unchecked button shows its default off text rather than
        // a time.
        itemBinding.responseTimeBtn.isChecked = responseTime > -1

        val statusCode = adInstanceActions.reversed()
            .firstOrNull {
                it.getLastParamOrNull(TelemetryBaseParamType.STATUS_CODE)
                    ?.value is Int
            }
            ?.getLastParamOrNull(TelemetryBaseParamType.STATUS_CODE)
            ?.value as Int?
        statusCode?.let {
            itemBinding.statusCodeBtn.textOn = it.toString()
            // Both states show the code, so a code such as 404 is still displayed on the unchecked
            // button.
            itemBinding.statusCodeBtn.textOff = itemBinding.statusCodeBtn.textOn
        }
        // Checked only for 200; a missing code or, for example, 204 leaves it unchecked.
        itemBinding.statusCodeBtn.isChecked = statusCode == 200

        itemBinding.winningSeat.text = adInstanceActions.reversed()
            .firstOrNull {
                // `is CharSequence?` also matches a null value. If the newest matching param is
                // null, the search stops there and the no-value text is shown, even when an older
                // action holds a string.
                it.getLastParamOrNull(TelemetrySdkParamType.BID_RESPONSE_ID)
                    ?.let { param -> param.value is CharSequence? } ?: false
            }
            ?.getLastParamOrNull(TelemetrySdkParamType.BID_RESPONSE_ID)
            ?.value as? CharSequence ?: resources.getString(R.string.no_value)

        itemBinding.price.text = adInstanceActions.reversed()
            .firstOrNull {
                it.getLastParamOrNull(TelemetrySdkParamType.BID_RESPONSE_CPM)
                    ?.let { param -> param.value is CharSequence? } ?: false
            }
            ?.getLastParamOrNull(TelemetrySdkParamType.BID_RESPONSE_CPM)
            ?.value as? CharSequence ?: resources.getString(R.string.no_value)

        itemBinding.creativeId.text = adInstanceActions.reversed()
            .firstOrNull {
                it.getLastParamOrNull(TelemetrySdkParamType.BID_RESPONSE_CRID)
                    ?.let { param -> param.value is CharSequence? } ?: false
            }
            ?.getLastParamOrNull(TelemetrySdkParamType.BID_RESPONSE_CRID)
            ?.value as? CharSequence ?: resources.getString(R.string.no_value)

        itemBinding.usedAdRenderer.text = adInstanceActions.reversed()
            .firstOrNull {
                it.getLastParamOrNull(TelemetrySdkParamType.AD_RENDERER)
                    ?.let { param -> param.value is CharSequence? } ?: false
            }
            ?.getLastParamOrNull(TelemetrySdkParamType.AD_RENDERER)
            ?.value as? CharSequence ?: resources.getString(R.string.no_value)

        // Spacer between consecutive ad instance items
        if (binding.adInstancesContainer.childCount > 0) {
            // A 20 dp spacer is added only when a card already exists, so it falls between cards
            // and never before the first; it is skipped when the fragment has no context.
            context?.let {
                binding.adInstancesContainer.addView(
                    View(it),
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        convertDpToPx(it, 20),
                    ),
                )
            }
        }
        binding.adInstancesContainer.addView(itemBinding.root)
    }

    private fun addTelemetryData() {
        // Sorting by timestamp makes actions.first() the earliest action, so each log line shows
        // its time relative to the start of the run.
        val actions = Telemetry.getActions(LogLevel.INFO).sortedBy { it.timestamp }
        val lifecycleLogItems = actions.mapNotNull { action ->
            if (action.type.category != "mediation" && action.type !is TelemetryActionSdkEvents) {
                return@mapNotNull null
            }
            // first() cannot fail here, because this lambda only runs when actions is non-empty.
            action.logTimeSince(actions.first()) + "  " + action.type.message
        }
        binding.lifecycleLogs.text = lifecycleLogItems.joinToString("\n")

        // The logger receives the same time-sorted INFO actions through the lambda.
        binding.detailedLogs.text = TelemetryLogger.getLogs(LogLevel.INFO) {
            actions
        }

        // Takes the earliest bidding-token-received action in time order.
        val biddingAction = actions.find {
            it.type == TelemetryMediationActionType.MEDIATION_MF_BIDDING_TOKEN_RECEIVED
        }
        val biddingTokenParam =
            biddingAction?.getLastParamOrNull(TelemetryMediationParamType.BIDDING_TOKEN)
        biddingTokenParam?.let { param ->
            try {
                (param.value as String).base64Decode()?.let { Gzip.gunzip(it) }?.let {
                    binding.detailedLogs.text = "${binding.detailedLogs.text}" +
                        "--- Decoded Bidding Token ---\n" +
                        it +
                        "\n" +
                        "-----------------------------"
                }
            } catch (e: Throwable) {
                // On any failure the detailed logs keep their text without the decoded token
                // section.
                StabilityHelper.logException("[Automatically caught]", e)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
