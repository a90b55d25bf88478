/*
 * Holds the ad-session options chosen in the QA app and pushes them into the RenlaRix SDK. Each
 * dropdown-backed property starts from a shared companion default Dropdown, and UI selections
 * replace it. applySdkSettings writes network, device, test-mode, location and privacy settings,
 * while applyEidsFields writes the user-identity fields. A default entry is recognised by its
 * code, and choosing it means sending nothing or using a fallback value. The UID2, vendor and
 * EID-service values are read back from RenlaRixTargetingData when an instance is created, so a
 * new instance reflects what the SDK already holds.
 */
package com.renlarix.qa.model

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.renlarix.qa.app.restartApp
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.RenlaRixSetting
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.RenlaRixTargetingData
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences

class AdSessionConfigViewModel() : ViewModel() {
    var selectedIpAddress = defaultIpAddress
    var selectedIfa = defaultIfa
    var selectedGppConsent = defaultGppConsent
    var selectedUsPrivacy = defaultUsPrivacy
    var selectedAdDisplayType = defaultAdDisplayType
    var selectedAdMutedMode = defaultAdMutedMode
    var selectedThreadType = defaultCallerThreadType
    /**
     * Read from the SDK when the view model is built; resolveUid2EidDropdownValue maps the stored
     * string onto a list entry.
     */
    var selectedUid2Eid = resolveUid2EidDropdownValue(RenlaRixTargetingData.getExtendedUserId("uidapi.com"))

    /**
     * All toggles start enabled except limitAdTracking and coppaFlag, and applySdkSettings sends
     * each of these on every call.
     */
    var testLocationEnabled = true
    var testModeEnabled = true
    var spoofModeEnabled = true
    var limitAdTracking = false
    var coppaFlag = false
    /**
     * Blank contact fields are still passed to the SDK by applyEidsFields.
     */
    var userEmail = ""
    var userPhone = ""

    var fabrickEnabled = RenlaRixTargetingData.isVendorEnabled("neustar.biz")
    var eidServiceEnabled = RenlaRixTargetingData.getExtendedUserIdServiceEnabled()

    /**
     * Null or empty gives the default entry, and the exact test string gives the test entry. Any
     * other string, such as "abc", is written into the companion's custom entry, which every
     * instance shares, and that entry is returned.
     */
    fun resolveUid2EidDropdownValue(uid2Value: String?): Dropdown {
        // uid2Value may not exist or be set, or may not have a value in the dropdown list:
        return if (uid2Value == null || uid2Value == "") {
            defaultUid2Eid
        } else if (uid2Value == testValueUid2Eid.value) {
            testValueUid2Eid
        } else {
            customValueUid2Eid.value = uid2Value
            customValueUid2Eid
        }
    }

    fun applySdkSettings() {
        // The IP override is always written; with the default entry it is the empty string.
        RenlaRixSettings.setOverride(RenlaRixSetting.IP_ADDRESS, selectedIpAddress.value)
        // Compared by code, not value. The default entry falls back to SdkViewModel's device IFA,
        // or an empty string when that is null.
        if (selectedIfa.code != defaultIfa.code) {
            RenlaRixSettings.setOverride(RenlaRixSetting.IFA, selectedIfa.value)
        } else {
            RenlaRixSettings.setOverride(
                RenlaRixSetting.IFA,
                SdkViewModel.get().deviceIfa ?: ""
            )
        }
        // LMT is sent as the text "true" or "false".
        RenlaRixSettings.setOverride(RenlaRixSetting.LMT, limitAdTracking.toString())
        RenlaRixSettings.setTestMode(testModeEnabled)
        RenlaRixSettings.setSpoofMode(spoofModeEnabled)

        RenlaRixTargetingData.setAllowLocation(testLocationEnabled)
        Log.d("AllowLocation", "RenlaRixTargetingData.allowLocation: " + RenlaRixTargetingData.getAllowLocation())
        // applyEidsFields makes the same write, so either call leaves the SDK holding the selected
        // UID2 value.
        RenlaRixTargetingData.setExtendedUserId("uidapi.com", selectedUid2Eid.value)

        // Consent strings are set only for non-default entries, while COPPA is always set before
        // the preferences are built and handed to the SDK.
        val privacyBuilder = RenlaRixPrivacyPreferences.Builder()
        if (selectedUsPrivacy.code != defaultUsPrivacy.code) {
            privacyBuilder.setUsPrivacyConsentString(selectedUsPrivacy.value)
        }
        if (selectedGppConsent.code != defaultGppConsent.code) {
            privacyBuilder.setGppConsentString(selectedGppConsent.value)
        }
        privacyBuilder.setSubjectToCoppa(coppaFlag)
        RenlaRix.setPrivacyPreferences(privacyBuilder.build())
    }

    /**
     * Sends only the identity fields; no overrides or privacy preferences are touched here.
     */
    fun applyEidsFields() {
        RenlaRixTargetingData.setEmail(userEmail)
        RenlaRixTargetingData.setPhoneNumber(userPhone)
        RenlaRixTargetingData.setExtendedUserId("uidapi.com", selectedUid2Eid.value)
        RenlaRixTargetingData.setVendorEnabled("neustar.biz", fabrickEnabled)
        RenlaRixTargetingData.setExtendedUserIdServiceEnabled(eidServiceEnabled)
    }

    /**
     * Deletes the SDK's EID preference file by name and restarts the app only when deletion
     * reports success; otherwise nothing further happens.
     */
    fun eraseEidData(context: Context, activity: Activity) {
        val success = context.deleteSharedPreferences("com.renlarix.sdk.eid")
        if (success) {
            restartApp(activity)
        }
    }

    companion object {
        /**
         * Companion entries are shared by every instance; the default entries stay private because
         * only this class compares against their codes.
         */
        private val defaultIpAddress = Dropdown(
            "ip_userDevice",
            "No IP Override",
            ""
        )

        val ipAddressList = listOf(
            defaultIpAddress,
            Dropdown(
                "ip_us",
                "US IP Address",
                "203.0.113.29"
            ),
            Dropdown(
                "ip_custom",
                "Custom IP Address",
                editable = true
            )
        )

        private val defaultIfa = Dropdown(
            "ifa_noOverride",
            "No IFA Override",
            ""
        )
        val ifaList = listOf(
            defaultIfa,
            Dropdown(
                "ifa_zeros",
                "Zeros",
                "00000000-0000-0000-0000-000000000000"
            ),
            Dropdown(
                "fraudulent",
                "Fraudulent IFA",
                "00000000-7777-8888-9999-000000000000"
            )
        )

        private val defaultUid2Eid = Dropdown(
            "uid2Eid_default",
            "No Override (no value)",
            ""
        )
        private val testValueUid2Eid = Dropdown(
            "uid2Eid_testValue",
            "Test value",
            "uid2-test-value-abcd"
        )
        /**
         * Has no fixed value; resolveUid2EidDropdownValue fills it in from the string stored in
         * the SDK.
         */
        private val customValueUid2Eid = Dropdown(
            "uid2Eid_custom",
            "Custom EID value",
            editable = true
        )
        val uid2EidList = listOf(defaultUid2Eid, testValueUid2Eid, customValueUid2Eid)

        private val defaultGppConsent = Dropdown(
            "gpp_noOverride",
            "No GPP Consent Override",
            ""
        )
        val gppConsentList = listOf(
            defaultGppConsent,
            Dropdown(
                "gpp_valid",
                "Valid GPP Consent String",
                "DBACNYA~CPXxRfAPXxRfAAfKABENB-CgAAAAAAAAAAYgAAAAAAAA~1YNN"
            ),
            Dropdown(
                "gpp_invalid",
                "Invalid GPP Consent String",
                "This-is-an-invalid-gpp-consent-string"
            )
        )

        private val defaultUsPrivacy = Dropdown(
            "usPrivacy_notSupplied",
            "No US Privacy Supplied",
            ""
        )
        val usPrivacyList = listOf(
            defaultUsPrivacy,
            Dropdown(
                "usPrivacy_optedIn",
                "US Privacy in",
                "1YNN"
            ),
            Dropdown(
                "usPrivacy_optedOut",
                "US Privacy Opted out",
                "1YYN"
            )
        )

        /**
         * Follows AdDisplayType's declaration order, so the entry at index 0 below is
         * INTERSTITIAL_FULLSCREEN.
         */
        val adDisplayTypeList: List<Dropdown> = AdDisplayType.values().map { displayType ->
            Dropdown(
                code = displayType.name,
                label = displayType.label,
                value = displayType.name
            )
        }
        private val defaultAdDisplayType = adDisplayTypeList[0]

        /**
         * Codes carry a prefix, but values stay bare enum names that match AdMutedMode entries.
         */
        val adMutedModeList: List<Dropdown> = AdMutedMode.values().map { adMutedMode ->
            Dropdown(
                code = "adMutedMode_" + adMutedMode.name,
                label = adMutedMode.label,
                value = adMutedMode.name
            )
        }
        private val defaultAdMutedMode = adMutedModeList[0]

        private const val threadTypeCodePrefix = "threadType_"
        /**
         * Values are CallerThreadType names, and the main-thread entry comes first, so it becomes
         * the default.
         */
        val callerThreadTypeList = listOf(
            Dropdown(
                "${threadTypeCodePrefix}main",
                "Main Thread (Default)",
                CallerThreadType.MAIN.name
            ),
            Dropdown(
                "${threadTypeCodePrefix}background",
                "Background Thread",
                CallerThreadType.BACKGROUND.name
            ),
        )
        private val defaultCallerThreadType = callerThreadTypeList[0]
    }
}
