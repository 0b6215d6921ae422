/*
 * Gson model for the error_text message of a failed picture post.
 */
package com.sylelin.android.kotlin.new_data_layer.timeline.model.error_response

import com.google.gson.annotations.SerializedName

data class PostPictureErrorResponse(
    @SerializedName("error_text") val errorText: String? = null
)
