package com.renlarix.qa.model

interface Placement {
    val placementId: String
    val bidEndpointUrl: String
    /**
     * When null, label falls back to the placement id prefixed with #.
     */
    val customLabel: String?
}
