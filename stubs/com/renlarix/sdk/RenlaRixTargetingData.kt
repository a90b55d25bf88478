// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk

import android.content.Context
import android.content.SharedPreferences

/**
 * Extended user ids (EIDs) by source, vendors, the EID service flag, email, phone and location
 * consent, kept in the SharedPreferences file [PREFS_NAME] (deleting it resets them all).
 */
object RenlaRixTargetingData {
    const val PREFS_NAME = "com.renlarix.sdk.eid"
    private const val EID_PREFIX = "eid."
    private const val VENDOR_PREFIX = "vendor."

    private fun prefs(): SharedPreferences =
        AppLifecycleHelper.getGlobalContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun putString(key: String, value: String?) = prefs().edit().apply {
        if (value.isNullOrEmpty()) remove(key) else putString(key, value)
    }.apply()

    private fun putBoolean(key: String, value: Boolean) = prefs().edit().putBoolean(key, value).apply()

    fun setExtendedUserId(source: String, value: String?) = putString(EID_PREFIX + source, value)

    fun getExtendedUserId(source: String): String? = prefs().getString(EID_PREFIX + source, null)

    /** Every stored EID, by source. */
    fun getExtendedUserIds(): Map<String, String> = prefs().all
        .filterKeys { it.startsWith(EID_PREFIX) }
        .map { (key, value) -> key.removePrefix(EID_PREFIX) to value.toString() }.toMap()

    fun setVendorEnabled(vendor: String, enabled: Boolean) = putBoolean(VENDOR_PREFIX + vendor, enabled)

    fun isVendorEnabled(vendor: String): Boolean = prefs().getBoolean(VENDOR_PREFIX + vendor, false)

    fun getEnabledVendors(): List<String> = prefs().all
        .filter { (key, value) -> key.startsWith(VENDOR_PREFIX) && value == true }
        .map { it.key.removePrefix(VENDOR_PREFIX) }

    fun setExtendedUserIdServiceEnabled(enabled: Boolean) = putBoolean("eidServiceEnabled", enabled)

    fun getExtendedUserIdServiceEnabled(): Boolean = prefs().getBoolean("eidServiceEnabled", false)

    fun setEmail(email: String?) = putString("email", email)

    fun getEmail(): String? = prefs().getString("email", null)

    fun setPhoneNumber(phone: String?) = putString("phone", phone)

    fun getPhoneNumber(): String? = prefs().getString("phone", null)

    fun setAllowLocation(allow: Boolean) = putBoolean("allowLocation", allow)

    fun getAllowLocation(): Boolean = prefs().getBoolean("allowLocation", false)
}
