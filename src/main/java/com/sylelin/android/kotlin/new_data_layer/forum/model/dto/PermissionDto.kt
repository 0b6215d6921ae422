/*
 * Gson fills per-action permission flags from JSON. Each flag is nullable, so an absent key gives
 * null, which is distinct from an explicit false.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName

data class PermissionDto(
    @SerializedName("editable")
    val editable: Boolean? = null,
    @SerializedName("respondable")
    val respondable: Boolean? = null,
    @SerializedName("lockable")
    val lockable: Boolean? = null,
    @SerializedName("removable")
    val removable: Boolean? = null,
    @SerializedName("giftable")
    val giftable: Boolean? = null

)
