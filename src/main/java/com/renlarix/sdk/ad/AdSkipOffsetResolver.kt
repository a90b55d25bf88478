/*
 * Picks an ad's skip offset in seconds, where -1 means unskippable.
 */
@file:JvmName("AdSkipOffsetResolver")

package com.renlarix.sdk.ad

import com.renlarix.sdk.math.MathMf
import kotlin.math.max

const val UNSKIPPABLE = -1f

fun resolveAdSkipOffset(
    adSkipOffsetSec: Float?,
    forceSkipSec: Float = UNSKIPPABLE,
    blockSkipSec: Float = UNSKIPPABLE
): Float {
    val baseOffset = adSkipOffsetSec?.let {
        MathMf.minPreferPositive(
            it, forceSkipSec
        )
    } ?: forceSkipSec
    // blockSkipSec acts as a floor: a base of 5 with a block of 10 gives 10.
    return max(
        baseOffset, blockSkipSec
    )
}
