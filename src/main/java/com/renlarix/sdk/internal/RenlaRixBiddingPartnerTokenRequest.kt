package com.renlarix.sdk.internal

import com.renlarix.sdk.internal.bidding.Partner
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences

/**
 * A RenlaRix Bidding Token Request intended for bidding partners.
 * @see [RenlaRixBiddingTokenRequest] for generic partner purpose object
 * @param bidFloor optional bid floor
 */
data class RenlaRixBiddingPartnerTokenRequest @JvmOverloads constructor(
    override val privacyPreferences: RenlaRixPrivacyPreferences,
    override val isTestMode: Boolean,
    val partner: Partner,
    override val bidFloor: Float? = null
) : IRenlaRixBiddingTokenRequest
