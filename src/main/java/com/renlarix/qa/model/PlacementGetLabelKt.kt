@file:JvmName("PlacementGetLabelKt")

package com.renlarix.qa.model

/**
 * A placement with id 123 and no custom label shows as #123.
 */
val Placement.label: String
    get() = customLabel ?: "#$placementId"
