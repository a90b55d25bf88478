// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.telemetry

/**
 * The SDK's own actions. Lifecycle events share the group [AD_LIFECYCLE_EVENT] (getActions with
 * that type returns them all) and each has the callback name as its message.
 */
enum class TelemetryActionSdkEvents(
    override val category: String,
    override val message: String,
    val group: TelemetryActionSdkEvents? = null,
    override val logExtraMessage: String = "",
    override val enabledBreadcrumbSending: Boolean = false,
    override val includeInLogsPrinting: Boolean = true,
    override val includeImplicitParamsInLogs: Boolean = true,
) : TelemetryActionType {
    SDK_INITIALIZED("sdk", "SDK initialized"),
    AD_REQUEST("network", "ad request sent"),
    AD_RESPONSE("network", "ad response received"),
    BID_RESPONSE("bid", "bid response parsed"),
    AD_LIFECYCLE_EVENT("lifecycle", "ad lifecycle event"),
    AD_LOADED("lifecycle", "onAdLoaded", AD_LIFECYCLE_EVENT),
    AD_NOT_FILLED("lifecycle", "onAdNotFilled", AD_LIFECYCLE_EVENT),
    AD_ERROR("lifecycle", "onAdError", AD_LIFECYCLE_EVENT),
    AD_RENDERED("lifecycle", "onAdRendered", AD_LIFECYCLE_EVENT),
    AD_CLICKED("lifecycle", "onAdClicked", AD_LIFECYCLE_EVENT),
    AD_EXPIRED("lifecycle", "onAdExpired", AD_LIFECYCLE_EVENT),
    USER_EARNED_REWARD("lifecycle", "onUserEarnedReward", AD_LIFECYCLE_EVENT),
    AD_CLOSED("lifecycle", "onAdClosed", AD_LIFECYCLE_EVENT);
}

enum class TelemetryBaseParamType(
    override val value: String,
    override val printInLogs: Boolean = true
) : TelemetryParamType {
    URL("url"),
    REQUEST_BODY("request body"),
    RESPONSE_BODY("response body"),
    STATUS_CODE("status code"),
    /** The request action a response action answers. */
    REQUEST_ACTION_INSTANCE("request action", false),
    REASON("reason")
}

enum class TelemetrySdkParamType(
    override val value: String,
    override val printInLogs: Boolean = true
) : TelemetryParamType {
    AD_INSTANCE_ID("ad instance id"),
    PLACEMENT_ID("placement id"),
    AD_LIFECYCLE_EVENT("lifecycle event"),
    BID_RESPONSE_ID("bid response id"),
    BID_RESPONSE_CPM("bid response cpm"),
    BID_RESPONSE_CRID("bid response crid"),
    AD_RENDERER("ad renderer")
}
