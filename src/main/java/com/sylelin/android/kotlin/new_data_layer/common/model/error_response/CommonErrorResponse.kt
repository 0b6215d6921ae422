/*
 * Gson fills errorMsg from "detail" and errorCode from "type"; either stays null when absent.
 */
package com.sylelin.android.kotlin.new_data_layer.common.model.error_response

import com.google.gson.annotations.SerializedName

data class CommonErrorResponse(
    @field:SerializedName("detail")
    val errorMsg : String? = null,
    @field:SerializedName("type")
    val errorCode : String? = null
)
