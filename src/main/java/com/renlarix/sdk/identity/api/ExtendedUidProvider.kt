/*
 * Deprecated enum mapping each provider constant to a bidding Partner; FABRICK maps to NEUSTAR.
 */
package com.renlarix.sdk.identity.api

import com.renlarix.sdk.internal.bidding.Partner

@Deprecated(
    message = "",
    level = DeprecationLevel.WARNING
)
enum class ExtendedUidProvider(val vendorPartner: Partner) {
    LIVERAMP(Partner.LIVERAMP), FABRICK(Partner.NEUSTAR);
}
