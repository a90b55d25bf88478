package com.renlarix.qa.adapter

/**
 * Only the three error states carry a non-empty label and description for display. Every other
 * state uses empty strings, so check for emptiness before showing either text to the user.
 */
enum class AdapterState(val label: String, val description: String) {
    /**
     * Default state of adapter. Means that we didn't do anything with third party network yet.
     */
    IDLE("", ""),

    /**
     * Mediation network SDK is being initialized.
     */
    MEDIATION_SDK_INITIALIZING("", ""),

    /**
     * Successfully initialized Mediation network SDK.
     */
    MEDIATION_SDK_INIT_SUCCESS("", ""),

    /**
     * Error initializing Mediation network SDK.
     */
    MEDIATION_SDK_INIT_ERROR(
        "Mediation SDK Initialization error",
        "Can't initialize Mediation Network SDK. Check that you have network connection and try again."
    ),

    /**
     * An ad unit is being loaded.
     */
    AD_LOADING("", ""),

    /**
     * Successfully loaded an ad unit.
     */
    AD_LOAD_SUCCESS("", ""),

    /**
     * Error loading an ad unit.
     */
    AD_LOAD_ERROR(
        "Ad loading error",
        "There was no ad available to fill this request by mediation network."
    ),

    /**
     * Error rendering ad.
     */
    AD_RENDERING_ERROR(
        "Ad rendering error",
        "There was problem with rendering ad."
    ),


    /**
     * Complete state.
     */
    COMPLETE("", ""),
}
