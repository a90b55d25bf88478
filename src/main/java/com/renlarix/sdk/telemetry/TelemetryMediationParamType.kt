/*
 * Fixed set of mediation parameter keys with their display names; all of them print in logs
 * because none overrides the default.
 */
package com.renlarix.sdk.telemetry

enum class TelemetryMediationParamType(
    override val value: String,
    override val printInLogs: Boolean = true
) : TelemetryParamType {
    MEDIATION_LOAD_ID("load ID"),
    MEDIATION_PLACEMENT_NAME("placement"),
    MEDIATION_ERROR("error"),
    MEDIATION_AD_SIZE_WIDTH("ad size width"),
    MEDIATION_AD_SIZE_HEIGHT("ad size height"),
    BIDDING_TOKEN("bidding token")
}
