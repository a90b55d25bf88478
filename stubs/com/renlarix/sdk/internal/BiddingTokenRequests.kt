// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.internal

import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.RenlaRixSettings
import com.renlarix.sdk.internal.bidding.Partner

/** A token request for [partner] with the privacy preferences and test mode now in force. */
fun createBiddingTokenRequest(partner: Partner): RenlaRixBiddingPartnerTokenRequest =
    RenlaRixBiddingPartnerTokenRequest(RenlaRix.getPrivacyPreferences(), RenlaRixSettings.isTestMode(), partner)
