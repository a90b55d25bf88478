/*
 * Deprecated callback receiving an identifier, its provider and a managed flag.
 */
package com.renlarix.sdk.identity.api

@Deprecated(
    message = "",
    level = DeprecationLevel.WARNING
)
interface ExtendedUidListener {
    fun onChanged(identifier: String, provider: ExtendedUidProvider, managed: Boolean)
}
