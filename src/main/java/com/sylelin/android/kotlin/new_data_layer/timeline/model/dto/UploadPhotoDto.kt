/*
 * Upload result holding full-size and thumbnail image URLs, each null when missing.
 */
package com.sylelin.android.kotlin.new_data_layer.timeline.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class UploadPhotoDto
(
    @b_2("full") val fullImageUrl: String? = null,
    @b_2("thumbnail") val thumbnailImageUrl: String? = null
)
