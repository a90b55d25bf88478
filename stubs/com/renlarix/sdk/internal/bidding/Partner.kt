// Stand-in for the RenlaRix ad SDK (outside code that can't be had here): only what this app calls.
package com.renlarix.sdk.internal.bidding

/** Bidding / identity partners. */
enum class Partner {
    LIVERAMP,
    NEUSTAR
}
