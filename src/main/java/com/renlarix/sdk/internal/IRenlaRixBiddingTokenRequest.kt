/*
 * Sealed interface shared by bidding token requests: privacy, test mode, optional bid floor.
 */
package com.renlarix.sdk.internal

import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences

sealed interface IRenlaRixBiddingTokenRequest {
    val privacyPreferences: RenlaRixPrivacyPreferences
    val isTestMode: Boolean
    val bidFloor: Float?
}
