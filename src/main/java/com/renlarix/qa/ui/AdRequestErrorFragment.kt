/*
 * Shows why an ad request or ad render failed. When the view is created, it reads the recorded
 * telemetry actions from the shared SdkViewModel and derives the last HTTP status code from them.
 * That code picks the app bar header, the error text and the checked state of two toggle
 * indicators. A back press asks the view model to reset the ad request.
 */
package com.renlarix.qa.ui

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.renlarix.qa.R
import com.renlarix.qa.adsession.AdSessionExecutor
import com.renlarix.qa.databinding.FragmentAdRequestErrorBinding
import com.renlarix.qa.fragment.viewBinding
import com.renlarix.qa.model.HttpStatusCode
import com.renlarix.qa.model.SdkViewModel
import com.renlarix.qa.model.description
import com.renlarix.qa.model.isOkResponse
import com.renlarix.sdk.lastAction
import com.renlarix.sdk.getLastHttpResponseTime
import com.renlarix.sdk.lastHttpStatusCode
import com.renlarix.sdk.getMillisToSeconds
import com.renlarix.sdk.telemetry.TelemetryAction
import com.renlarix.sdk.telemetry.TelemetryBaseParamType
import com.renlarix.sdk.telemetry.TelemetrySdkParamType
import com.renlarix.sdk.telemetry.getLastParamOrNull

class AdRequestErrorFragment : Fragment(R.layout.fragment_ad_request_error) {

    val binding by viewBinding { FragmentAdRequestErrorBinding.bind(it) }
    private val sdkViewModel: SdkViewModel = SdkViewModel.get()
    /**
     * This is a property initializer, so it runs when the fragment is constructed. The `!!` means
     * the view model must already hold an executor at that point, or construction throws.
     */
    private val adSessionExecutor: AdSessionExecutor = sdkViewModel.adSessionExecutor!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            SdkViewModel.get().resetAdRequest()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val telemetryActions: List<TelemetryAction> =
            sdkViewModel.telemetryAgent?.actions ?: emptyList()
        val httpStatusCode: HttpStatusCode =
            telemetryActions.lastHttpStatusCode() ?: HttpStatusCode(0)
        changeAppBarLabel(httpStatusCode = httpStatusCode)
        showErrorMessage(httpStatusCode = httpStatusCode, telemetryActions = telemetryActions)
        val lastHttpResponseTime = telemetryActions.getLastHttpResponseTime()
        binding.responseTimeBtn.apply {
            textOn = resources.getString(
                R.string.formatted_seconds_value,
                lastHttpResponseTime.getMillisToSeconds()
            )
            // A negative time means no response time was recorded
            isChecked = lastHttpResponseTime > -1L
        }
        binding.statusCodeBtn.apply {
            textOn = httpStatusCode.statusCode.toString()
            // textOff copies textOn, so the button shows the same number in both states. Only the
            // checked state tells whether the response was OK.
            textOff = textOn
            isChecked = httpStatusCode.isOkResponse
        }
    }

    private fun changeAppBarLabel(httpStatusCode: HttpStatusCode) {
        // An OK status means the request itself succeeded, so the runtime-error header is used.
        // Any other status picks the request-error header. Both are formatted with the current
        // placement id, which may be null.
        val appBarLabelRes =
            if (httpStatusCode.isOkResponse) R.string.ad_runtime_error_header else R.string.ad_request_error_header
        SdkViewModel.get().appBarLabel.value = resources.getString(
            appBarLabelRes,
            SdkViewModel.get().currentPlacement.value?.placementId
        )
    }

    private fun showErrorMessage(
        httpStatusCode: HttpStatusCode,
        telemetryActions: List<TelemetryAction>
    ) {
        // Priority order: a non-OK status shows that status's description. Otherwise a non-empty
        // executor error message is shown with a prefix. Otherwise the reason from the last
        // onAdError lifecycle event is used.
        val errorMsg = if (httpStatusCode.isOkResponse.not()) {
            httpStatusCode.description
        } else if (adSessionExecutor.errorMessage.isNotEmpty()) {
            "Ad rendering problem: ${adSessionExecutor.errorMessage}"
        } else {
            // If an onAdError action exists but has no String REASON parameter, the message is
            // empty. The fallback text appears only when no such action is found.
            telemetryActions.lastAction(
                paramType = TelemetrySdkParamType.AD_LIFECYCLE_EVENT,
                paramValue = "onAdError"
            )?.let { action ->
                action.getLastParamOrNull(TelemetryBaseParamType.REASON)?.value as? String ?: ""
            } ?: "error details are not available"
        }

        binding.errorMsg.text = errorMsg
    }

}
