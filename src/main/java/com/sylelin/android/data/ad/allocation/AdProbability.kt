/*
 * Gson model that pairs the JSON "prob" map of string keys to integer values with an optional
 * "fallback" string; these default to an empty map and null.
 */
package com.sylelin.android.data.ad.allocation

import com.google.gson.annotations.SerializedName

data class AdProbability(
    @SerializedName("prob") val probabilities: Map<String, Int> = emptyMap(),
    @SerializedName("fallback") val fallback: String? = null
)
