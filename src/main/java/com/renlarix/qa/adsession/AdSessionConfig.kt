/*
 * Immutable settings for one ad session: ad type, rendering container, explicit-show flag, mute
 * mode and caller thread type, built by getAdSessionConfig.
 */
package com.renlarix.qa.adsession

import com.renlarix.qa.concurrency.CallerThreadType
import com.renlarix.qa.model.AdMutedMode
import com.renlarix.qa.model.AdRenderingContainerType
import com.renlarix.qa.model.AdType

data class AdSessionConfig(
    val adType: AdType,
    val adRenderingContainerType: AdRenderingContainerType,
    val explicitAdShow: Boolean,
    val mutedMode: AdMutedMode,
    val threadType: CallerThreadType,
)
