/*
 * Describes one bid answer as a kotlinx serializable record: a priced creative with its markup and
 * expiry, plus optional playback, end-card, skip and logging settings.
 */
package com.renlarix.qa.localserver

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the six fields without defaults is missing; every other field becomes
 * null when its key is absent. SerialName maps each to its snake_case key, so
 * force_structured_logging fills forceLogging.
 */
@Serializable
data class BidResponse(
    val id: String,
    val cpm: Double,
    val crid: String,
    val type: String,
    val adm: String,
    val expires: Int,
    @SerialName("creative_format")
    val creativeFormat: String? = null,
    @SerialName("loss_url")
    val lossUrl: String? = null,
    val muted: Boolean? = null,
    @SerialName("click_behavior")
    val clickBehavior: String? = null,
    @SerialName("max_end_cards")
    val maxEndCards: Int? = null,
    @SerialName("end_card_close_seconds")
    val endCardCloseSeconds: Float? = null,
    @SerialName("force_skip_seconds")
    val forceSkipSeconds: Float? = null,
    @SerialName("block_skip_seconds")
    val blockSkipSeconds: Float? = null,
    @SerialName("should_stream_video")
    val shouldStreamVideo: Boolean? = null,

    @SerialName("force_test_mode")
    val forceTestMode: Boolean? = null,
    @SerialName("force_structured_logging")
    val forceLogging: Boolean? = null,
    @SerialName("force_verbose_logging")
    val forceVerboseLogging: Boolean? = null
)
