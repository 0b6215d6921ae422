/*
 * Holds the coin counters for daily left, daily limit and wallet, each null when its key is
 * absent.
 */
package com.sylelin.android.kotlin.new_data_layer.forum.model.dto

import com.google.gson.annotations.SerializedName as b_2

data class CoinCheckDto(
    @b_2("daily_left")
    val dailyLeft: Int? = null,
    @b_2("daily_limit")
    val dailyLimit: Int? = null,
    @b_2("wallet")
    val wallet: Int? = null,
)
