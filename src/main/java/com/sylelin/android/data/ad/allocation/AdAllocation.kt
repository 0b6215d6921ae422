/*
 * Holds the ad settings parsed by Gson: the JSON keys timeline, response, webbrowser and
 * imagebrowser each map to an AdProbability, and each defaults to an empty one.
 */
package com.sylelin.android.data.ad.allocation

import com.google.gson.annotations.SerializedName

data class AdAllocation(
    @SerializedName("timeline") val timeline: AdProbability = AdProbability(),
    @SerializedName("response") val response: AdProbability = AdProbability(),
    @SerializedName("webbrowser") val webBrowser: AdProbability = AdProbability(),
    @SerializedName("imagebrowser") val imageBrowser: AdProbability = AdProbability()
)
