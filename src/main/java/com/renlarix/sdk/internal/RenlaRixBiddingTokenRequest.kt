package com.renlarix.sdk.internal

import com.renlarix.sdk.internal.bidding.Partner
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences

data class RenlaRixBiddingTokenRequest @JvmOverloads constructor(
    override val privacyPreferences: RenlaRixPrivacyPreferences,
    override val isTestMode: Boolean,
    override val bidFloor: Float? = null
) : IRenlaRixBiddingTokenRequest {

    companion object {
        /**
         * A factory method to get a RenlaRix token request for a specific bidding partner.
         *
         * @param partner bidding partner
         * @return [RenlaRixBiddingPartnerTokenRequest] for the requested partner.
         */
        @JvmStatic
        fun forPartner(partner: Partner): RenlaRixBiddingPartnerTokenRequest {
            // Returns the partner-specific request type, not an instance of this class.
            return createBiddingTokenRequest(partner)
        }
    }
}
