/*
 * Test placement that adds a media type, a description and a location flag; when its bidding token
 * is set, that token is passed into ad loading.
 */
package com.renlarix.qa.model

import com.renlarix.sdk.network.model.AdmMediaType

data class TestPlacement(
    override val placementId: String,
    override val bidEndpointUrl: String,
    val mediaType: AdmMediaType,
    override val customLabel: String? = null,
    val description: String? = null,
    val biddingToken: String? = null,
    val shouldRequestLocation: Boolean = false
) : Placement
