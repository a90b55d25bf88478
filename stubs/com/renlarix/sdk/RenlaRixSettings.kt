// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk

enum class RenlaRixSetting {
    IP_ADDRESS,
    IFA,
    /** Limit ad tracking, "true" or "false". */
    LMT,
    MFX_BID_ENDPOINT_URL
}

object RenlaRixSettings {
    const val DEFAULT_BID_ENDPOINT_URL = "https://mfx.renlarix.com/sdk-bid"

    private val overrides = java.util.concurrent.ConcurrentHashMap<RenlaRixSetting, String>()

    @Volatile
    private var testMode = false
    @Volatile
    private var spoofMode = false
    @Volatile
    private var logHttpRequests = false

    /** A null or blank value removes the override. */
    fun setOverride(setting: RenlaRixSetting, value: String?) {
        if (value.isNullOrBlank()) overrides.remove(setting) else overrides[setting] = value
    }

    fun getOverride(setting: RenlaRixSetting): String? = overrides[setting]

    fun clearOverrides() = overrides.clear()

    fun setTestMode(enabled: Boolean) {
        testMode = enabled
    }

    fun isTestMode() = testMode

    fun setSpoofMode(enabled: Boolean) {
        spoofMode = enabled
    }

    fun isSpoofMode() = spoofMode

    /** Also prints every SDK HTTP request and response to logcat. */
    fun setLogHttpRequests(enabled: Boolean) {
        logHttpRequests = enabled
    }

    fun isLogHttpRequests() = logHttpRequests

    /** The bid endpoint override, else the built-in default. */
    fun getMfxBidEndpointUrl(): String = getOverride(RenlaRixSetting.MFX_BID_ENDPOINT_URL) ?: DEFAULT_BID_ENDPOINT_URL

    /** The IFA override; null when none is set (no advertising id provider here). */
    fun getAdvertisingId(): String? = getOverride(RenlaRixSetting.IFA)
}
