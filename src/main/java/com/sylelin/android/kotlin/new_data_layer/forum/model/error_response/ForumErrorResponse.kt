/*
 * Gson model of an error body: the JSON field type fills errorCode and detail fills errorMsg, and
 * both are nullable.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.error_response

import com.google.gson.annotations.SerializedName

data class ForumErrorResponse(
    @SerializedName("type")
    val errorCode: Int? = null,
    @SerializedName("detail")
    val errorMsg: String? = null
)
