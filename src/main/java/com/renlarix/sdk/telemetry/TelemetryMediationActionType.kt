/*
 * Lists the mediation ad events a session can report, each one a TelemetryActionType. Every entry
 * passes only a category and a message, so all of them share the MEDIATION category, an empty
 * extra log message, no breadcrumb sending, and inclusion in log printing with implicit params.
 */
package com.renlarix.sdk.telemetry

import com.renlarix.sdk.telemetry.TelemetryMediationCategory.MEDIATION

/**
 * No constant sets anything after the message argument, so changing one of these defaults changes
 * all nineteen events at once.
 */
enum class TelemetryMediationActionType(
    override val category: String,
    override val message: String = "",
    override val logExtraMessage: String = "",
    override val enabledBreadcrumbSending: Boolean = false,
    override val includeInLogsPrinting: Boolean = true,
    override val includeImplicitParamsInLogs: Boolean = true,
) : TelemetryActionType {

    MEDIATION_MF_BIDDING_TOKEN_RECEIVED(MEDIATION, "MF bidding token received"),
    MEDIATION_CREATED_AD(MEDIATION, "mediation ad created"),
    MEDIATION_REQUESTED_AD_SHOW(MEDIATION, "mediation ad requested to show"),
    MEDIATION_REQUESTED_AD_LOAD(MEDIATION, "mediation ad requested to load"),
    MEDIATION_ON_AD_LOADED(MEDIATION, "mediation on ad loaded"),
    MEDIATION_ON_AD_NO_FILL(MEDIATION, "mediation on ad no fill"),
    MEDIATION_ON_AD_CLICKED(MEDIATION, "mediation on ad clicked"),
    MEDIATION_ON_AD_IMPRESSION_RECORDED(MEDIATION, "mediation on ad impression recorded"),
    MEDIATION_ON_SDK_IMPRESSION_DATA(MEDIATION, "mediation on sdk impression data"),
    MEDIATION_ON_AD_RENDERED(MEDIATION, "mediation on ad rendered"),
    MEDIATION_ON_AD_REWARDED(MEDIATION, "mediation on ad rewarded"),
    /**
     * These two messages leave out the word ad that the constant names contain, so log searches
     * must use the message text exactly as written.
     */
    MEDIATION_ON_AD_REWARD_VIDEO_STARTED(MEDIATION, "mediation on reward video started"),
    MEDIATION_ON_AD_REWARD_VIDEO_COMPLETED(MEDIATION, "mediation on reward video completed"),
    MEDIATION_ON_AD_EXPIRED(MEDIATION, "mediation on ad expired"),
    MEDIATION_ON_AD_CLOSED(MEDIATION, "mediation on ad closed"),
    MEDIATION_ON_AD_EXPANDED(MEDIATION, "mediation on ad expanded"),
    MEDIATION_ON_AD_COLLAPSED(MEDIATION, "mediation on ad collapsed"),
    MEDIATION_ON_AD_ERROR(MEDIATION, "mediation on ad error"),
    MEDIATION_ON_AD_REQUEST_STARTED(MEDIATION, "mediation on ad request started"),
}
