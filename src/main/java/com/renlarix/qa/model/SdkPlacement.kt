/*
 * Plain placement with an id, a bid endpoint and an optional display label.
 */
package com.renlarix.qa.model

data class SdkPlacement(
    override val placementId: String,
    override val bidEndpointUrl: String,
    override val customLabel: String? = null
) : Placement
