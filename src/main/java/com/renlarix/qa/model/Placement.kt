/*
 * Describes an ad placement, and its label prefers the custom label over "#" plus the id.
 */
package com.renlarix.qa.model

interface Placement {
    val placementId: String
    val bidEndpointUrl: String
    val customLabel: String?
}

val Placement.label: String
    get() = customLabel ?: "#$placementId"
