// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.privacy

/** Privacy strings and flags sent with every bid request; null means "not supplied". */
data class RenlaRixPrivacyPreferences(
    val usPrivacyConsentString: String? = null,
    val gppConsentString: String? = null,
    val subjectToCoppa: Boolean? = null
) {
    class Builder {
        private var usPrivacy: String? = null
        private var gpp: String? = null
        private var coppa: Boolean? = null

        fun setUsPrivacyConsentString(value: String?) = apply { usPrivacy = value }

        fun setGppConsentString(value: String?) = apply { gpp = value }

        fun setSubjectToCoppa(value: Boolean) = apply { coppa = value }

        fun build() = RenlaRixPrivacyPreferences(usPrivacy, gpp, coppa)
    }
}
