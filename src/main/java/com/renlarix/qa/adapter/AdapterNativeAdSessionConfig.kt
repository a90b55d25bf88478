/*
 * Session config with an optional size, such as 300 x 250, and an optional native template, both
 * null unless given.
 */
package com.renlarix.qa.adapter

data class AdapterNativeAdSessionConfig(
    override val adType: AdapterAdType,
    override val adUnitId: String,
    override val adRenderingType: AdapterAdRenderingType,
    val adSize: Pair<Int, Int>? = null,
    val templateType: AdapterNativeAdTemplateType? = null
) : AdapterAdSessionConfig
