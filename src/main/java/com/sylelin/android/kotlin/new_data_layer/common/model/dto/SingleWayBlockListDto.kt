/*
 * Reads a next string and a shadowblocks list of ShadowBlockDto; either can be null.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model.dto

import com.google.gson.annotations.SerializedName

data class SingleWayBlockListDto(
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("shadowblocks")
    val shadowBlocks: List<ShadowBlockDto>? = null
)
