/*
 * Overrides two RenlaRix SDK settings with fixed values and installs privacy preferences built
 * from fixed consent values. The receiver fragment is not used in the body.
 */
package com.renlarix.qa.ui.mediation

import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.RenlaRixSetting
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences

private const val testGppConsentString =
    "DBACNYA~CPXxRfAPXxRfAAfKABENB-CgAAAAAAAAAAYgAAAAAAAA~1YNN"

/**
 * Applies test setting overrides and privacy preferences to the RenlaRix SDK.
 */
@Suppress("unused")
fun AdapterInitMediationSdkFragment.setupTestRenlaRixSdkSettings() {
    RenlaRixSettings.setOverride(
        RenlaRixSetting.IFA,
        "123e4567-e89b-12d3-a456-426614174000"
    )
    RenlaRixSettings.setOverride(
        RenlaRixSetting.MFX_BID_ENDPOINT_URL,
        "http://192.168.8.138/renlarix/ad-endpoint.php"
    )
    // Each preference is set on the builder. The built object is then passed to
    // RenlaRix.setPrivacyPreferences.
    RenlaRixPrivacyPreferences.Builder().apply {
        setGppConsentString(testGppConsentString)
        setSubjectToCoppa(false)
        setUsPrivacyConsentString("1---")
    }.build().also {
        RenlaRix.setPrivacyPreferences(it)
    }
}
