/*
 * Lists the ad display modes a tester can pick. Each one pairs a readable label with the ad format
 * to request and the container that renders it. Several entries share one AdType and differ only
 * in container: BANNER_300x250 appears in inline, scrolling, recycler view and Compose UI
 * variants. explicitAdShow defaults to false, and only MEDIUM_RECTANGLE_300X250_EXPLICIT_SHOW sets
 * it to true. AdSessionConfigViewModel builds its dropdown from values() in declaration order and
 * uses each name as both code and value. Reordering entries therefore changes the list and its
 * default, and renaming an entry changes the code it stores.
 */
package com.renlarix.qa.model

enum class AdDisplayType(
    val label: String,
    val adType: AdType,
    val renderingContainerType: AdRenderingContainerType,
    val explicitAdShow: Boolean = false
) {
    /**
     * Declared first, so it becomes the default selection in AdSessionConfigViewModel's
     * display-type dropdown.
     */
    INTERSTITIAL_FULLSCREEN(
        label = "Interstitial Fullscreen",
        adType = AdType.INTERSTITIAL,
        renderingContainerType = AdRenderingContainerType.NONE
    ),
    /**
     * Requests an interstitial whose companion MREC is placed inline within scrolling content.
     */
    INTERSTITIAL_WITH_MREC(
        label = "Interstitial with companion MREC",
        adType = AdType.INTERSTITIAL,
        renderingContainerType = AdRenderingContainerType.SCROLLING_WITH_MF_MREC
    ),
    BANNER_320X50_INLINE(
        label = "Banner 320x50 Inline",
        adType = AdType.BANNER_320x50,
        renderingContainerType = AdRenderingContainerType.INLINE
    ),
    BANNER_320X50(
        label = "Banner 320x50 Scrolling Content",
        adType = AdType.BANNER_320x50,
        renderingContainerType = AdRenderingContainerType.SCROLLING
    ),
    MEDIUM_RECTANGLE_300X250_INLINE(
        label = "Medium Rectangle 300x250 Inline",
        adType = AdType.BANNER_300x250,
        renderingContainerType = AdRenderingContainerType.INLINE
    ),
    /**
     * Uses the same INLINE container as the 300x250 inline entry but requests the 150x125 format.
     */
    MEDIUM_RECTANGLE_150X125_INLINE(
        label = "Medium Rectangle (Undersized 150x125) Inline",
        adType = AdType.BANNER_150x125,
        renderingContainerType = AdRenderingContainerType.INLINE
    ),
    MEDIUM_RECTANGLE_DYNAMIC_INLINE(
        label = "Medium Rectangle (Dynamically Changing Size) Inline",
        adType = AdType.BANNER_DYNAMIC,
        renderingContainerType = AdRenderingContainerType.INLINE
    ),
    MEDIUM_RECTANGLE_300X250(
        label = "Medium Rectangle 300x250",
        adType = AdType.BANNER_300x250,
        renderingContainerType = AdRenderingContainerType.SCROLLING
    ),
    /**
     * Same format and container as MEDIUM_RECTANGLE_300X250; the only difference is the
     * explicitAdShow flag.
     */
    MEDIUM_RECTANGLE_300X250_EXPLICIT_SHOW(
        label = "Medium Rectangle 300x250 (Explicit Ad Show)",
        adType = AdType.BANNER_300x250,
        renderingContainerType = AdRenderingContainerType.SCROLLING,
        explicitAdShow = true
    ),
    MEDIUM_RECTANGLE_RECYCLER_VIEW(
        label = "Medium Rectangle Recycler View",
        adType = AdType.BANNER_300x250,
        renderingContainerType = AdRenderingContainerType.RECYCLER_VIEW
    ),
    MEDIUM_RECTANGLE_COMPOSE_UI(
        label = "Medium Rectangle Compose UI",
        adType = AdType.BANNER_300x250,
        renderingContainerType = AdRenderingContainerType.COMPOSE_UI
    ),
    OMNI_AD_SCROLLING(
        label = "Omni Ad Scrolling Content",
        adType = AdType.OMNI,
        renderingContainerType = AdRenderingContainerType.SCROLLING
    ),
    REWARDED_FULLSCREEN(
        label = "Rewarded Fullscreen",
        adType = AdType.REWARDED,
        renderingContainerType = AdRenderingContainerType.NONE
    ),

    NATIVE_LAYOUT(
        label = "Native Layout",
        adType = AdType.NATIVE,
        renderingContainerType = AdRenderingContainerType.SCROLLING
    ),

    /**
     * An interstitial format rendered in the SCROLLING container instead of NONE.
     */
    TRANSPARENT_INTERSTITIAL(
        label = "Transparent Interstitial",
        adType = AdType.INTERSTITIAL,
        renderingContainerType = AdRenderingContainerType.SCROLLING
    )

}
