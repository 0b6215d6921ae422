/*
 * Gson target for a rule with id, title and raw content; fields missing from the JSON stay null.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class RuleDto(
    @b_2("content_raw") val contentRaw: String? = null,
    @b_2("id") val id: Long? = null,
    @b_2("title") val title: String? = null
)
