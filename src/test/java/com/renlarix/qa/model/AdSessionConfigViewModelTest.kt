/*
 * Exercises AdSessionConfigViewModel against the SDK singletons under Robolectric.
 * applySdkSettings writes the screen's selections into RenlaRixSettings, RenlaRixTargetingData and
 * the privacy preferences. resolveUid2EidDropdownValue maps a UID2 string to one of three dropdown
 * entries, and getAdSessionConfig turns the display, muted and thread selections into a config.
 * Entries are picked by index from the companion lists imported as L, so reordering those lists
 * changes what the tests check.
 */
package com.renlarix.qa.model

import com.renlarix.qa.adsession.getAdSessionConfig
import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.qa.model.AdSessionConfigViewModel.Companion as L
import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.RenlaRixSdkInternalApi
import com.renlarix.sdk.RenlaRixSetting.IFA
import com.renlarix.sdk.RenlaRixSetting.IP_ADDRESS
import com.renlarix.sdk.RenlaRixSetting.LMT
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.RenlaRixTargetingData
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the details screen and the EID form rest on: settings into the SDK, UID2 entries, session config. */
@RunWith(RobolectricTestRunner::class)
class AdSessionConfigViewModelTest {

    @Test
    fun applySdkSettingsSendsDefaultsAndEveryChoiceToTheSdk() {
        // A reset gives a known SDK state, and the IP override set next shows that
        // applySdkSettings clears an override it was not asked to set.
        RenlaRixSdkInternalApi.resetRenlaRixSdk()
        RenlaRixSettings.setOverride(IP_ADDRESS, "192.0.2.1") // left from an earlier session
        // With the default IFA entry selected, the advertising id comes from this device IFA.
        SdkViewModel.get().deviceIfa = "device-ifa"
        val vm = AdSessionConfigViewModel()
        // Untouched selections give the defaults: no IP override, LMT "false", test and spoof
        // modes on, location allowed, no UID2, and empty privacy strings with COPPA false.
        vm.applySdkSettings()
        assertNull(RenlaRixSettings.getOverride(IP_ADDRESS))
        assertEquals("device-ifa", RenlaRixSettings.getAdvertisingId())
        assertEquals("false", RenlaRixSettings.getOverride(LMT))
        assertTrue(RenlaRixSettings.isTestMode() && RenlaRixSettings.isSpoofMode())
        assertTrue(RenlaRixTargetingData.getAllowLocation())
        assertNull(RenlaRixTargetingData.getExtendedUserId("uidapi.com"))
        assertEquals(RenlaRixPrivacyPreferences(null, null, false), RenlaRix.getPrivacyPreferences())

        vm.apply {
            // Index 1 of the IP list and index 2 of the IFA list map to the address and id
            // asserted below.
            selectedIpAddress = L.ipAddressList[1]
            selectedIfa = L.ifaList[2]
            selectedGppConsent = L.gppConsentList[1]
            selectedUsPrivacy = L.usPrivacyList[2] // opted out of sale: "Y" third
            // The test value resolves to the test entry, so the UID2 stored below is that same
            // string.
            selectedUid2Eid = resolveUid2EidDropdownValue("uid2-test-value-abcd")
            limitAdTracking = true
            testModeEnabled = false
            spoofModeEnabled = false
            testLocationEnabled = false
            coppaFlag = true
        }
        vm.applySdkSettings()
        // Each boolean switch above flips its default: LMT becomes "true", and test mode, spoof
        // mode and location go off.
        assertEquals("203.0.113.29", RenlaRixSettings.getOverride(IP_ADDRESS))
        assertEquals("00000000-7777-8888-9999-000000000000", RenlaRixSettings.getAdvertisingId())
        assertEquals("true", RenlaRixSettings.getOverride(LMT))
        assertFalse(RenlaRixSettings.isTestMode() || RenlaRixSettings.isSpoofMode())
        assertFalse(RenlaRixTargetingData.getAllowLocation())
        assertEquals("uid2-test-value-abcd", RenlaRixTargetingData.getExtendedUserId("uidapi.com"))
        // The privacy preferences take the US privacy string from the chosen entry, the GPP string
        // from the chosen entry's value, and the COPPA flag as given.
        assertEquals(
            RenlaRixPrivacyPreferences("1YYN", L.gppConsentList[1].value, true),
            RenlaRix.getPrivacyPreferences()
        )

        // Back to "No IFA Override" before the SDK knows the device's IFA: no IFA is sent.
        SdkViewModel.get().deviceIfa = null
        // Index 0 is the no-override IFA entry, and with deviceIfa null there is nothing to fall
        // back on.
        vm.selectedIfa = L.ifaList[0]
        vm.applySdkSettings()
        assertNull(RenlaRixSettings.getAdvertisingId())
    }

    @Test
    fun uid2DropdownValueResolvesToDefaultTestOrCustomEntry() {
        val vm = AdSessionConfigViewModel()
        // Null and empty both resolve to the default entry at index 0.
        assertSame(L.uid2EidList[0], vm.resolveUid2EidDropdownValue(null))
        assertSame(L.uid2EidList[0], vm.resolveUid2EidDropdownValue(""))
        assertSame(L.uid2EidList[1], vm.resolveUid2EidDropdownValue("uid2-test-value-abcd"))
        // Any other string returns the shared custom entry at index 2, now holding that string as
        // its value, so a later call overwrites what an earlier one resolved.
        val custom = vm.resolveUid2EidDropdownValue("my-token")
        assertSame(L.uid2EidList[2], custom)
        assertEquals("my-token", custom.value)
        assertEquals("Custom EID value (my-token)", custom.toString())

        // A new screen starts from the UID2 value the SDK already holds.
        RenlaRixTargetingData.setExtendedUserId("uidapi.com", "stored-token")
        // A new view model takes its initial UID2 selection from the value the SDK stores, so each
        // construction reflects whatever was last stored there.
        assertEquals("stored-token", AdSessionConfigViewModel().selectedUid2Eid.value)
        // Clearing the stored value also keeps later tests from starting with it.
        RenlaRixTargetingData.setExtendedUserId("uidapi.com", null)
        assertSame(L.uid2EidList[0], AdSessionConfigViewModel().selectedUid2Eid)
    }

    @Test
    fun adSessionConfigFollowsDisplayTypeMutedModeAndCallerThread() {
        // A fresh view model defaults to interstitial, no rendering container, default muted mode
        // and the main thread.
        val vm = AdSessionConfigViewModel()
        val defaults = vm.getAdSessionConfig()
        assertEquals(AdType.INTERSTITIAL, defaults.adType)
        assertEquals(AdRenderingContainerType.NONE, defaults.adRenderingContainerType)
        assertEquals(AdMutedMode.DEFAULT, defaults.mutedMode)
        assertEquals(CallerThreadType.MAIN, defaults.threadType)

        // The list is zipped with AdDisplayType.values() in order, and zip stops at the shorter
        // side, so this size check keeps a missing entry from going unnoticed.
        assertEquals(15, L.adDisplayTypeList.size)
        for ((entry, type) in L.adDisplayTypeList.zip(AdDisplayType.values())) {
            vm.selectedAdDisplayType = entry
            val config = vm.getAdSessionConfig()
            assertEquals(type.label, entry.toString())
            assertEquals(type.name, type.adType, config.adType)
            assertEquals(type.name, type.renderingContainerType, config.adRenderingContainerType)
            // Only the explicit-show medium rectangle sets explicitAdShow; every other display
            // type leaves it false.
            assertEquals(type.name, type == AdDisplayType.MEDIUM_RECTANGLE_300X250_EXPLICIT_SHOW, config.explicitAdShow)
        }
        // Index 1 of the muted list is MUTED and index 2 is NOT_MUTED; index 1 of the thread list
        // is BACKGROUND.
        vm.selectedAdMutedMode = L.adMutedModeList[1]
        vm.selectedThreadType = L.callerThreadTypeList[1]
        assertEquals(AdMutedMode.MUTED, vm.getAdSessionConfig().mutedMode)
        assertEquals(CallerThreadType.BACKGROUND, vm.getAdSessionConfig().threadType)
        vm.selectedAdMutedMode = L.adMutedModeList[2]
        assertEquals(AdMutedMode.NOT_MUTED, vm.getAdSessionConfig().mutedMode)
    }
}
