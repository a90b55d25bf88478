package com.renlarix.qa.model

/**
 * Each AdDisplayType entry names one of these to host its ad.
 */
enum class AdRenderingContainerType {
    // No container applies to fullscreen ad types.
    NONE,
    INLINE,
    SCROLLING,
    RECYCLER_VIEW,
    COMPOSE_UI,

    /**
     * An Interstitial fullscreen ad type shown together with its companion MREC inline on the screen.
     */
    SCROLLING_WITH_MF_MREC
}
