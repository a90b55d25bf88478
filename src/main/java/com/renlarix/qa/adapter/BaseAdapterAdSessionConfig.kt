/*
 * Plain config for sessions that need no size or native template.
 */
package com.renlarix.qa.adapter

data class BaseAdapterAdSessionConfig(
    override val adType: AdapterAdType,
    override val adUnitId: String,
    override val adRenderingType: AdapterAdRenderingType,
) : AdapterAdSessionConfig
