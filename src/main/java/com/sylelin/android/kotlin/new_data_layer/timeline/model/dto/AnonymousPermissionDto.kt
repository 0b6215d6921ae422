/*
 * Holds the anonymous permission status from JSON key "status", or null if absent.
 */
package com.sylelin.android.kotlin.new_data_layer.timeline.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class AnonymousPermissionDto(
    @b_2("status") val status: String? = null
)
