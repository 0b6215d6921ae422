/*
 * Decides which ad source fills each of three slots on one kind of page. The constructor reads
 * allocation JSON from AppPreferences under "AD_ALLOCATION", falls back to a built-in default
 * string, and maps it with Gson. resetStatus shuffles that page's weighted sources into
 * orderArray, and nextAd hands out one slot per call until resetIndex starts again. If nextAd is
 * called before a successful resetStatus, every slot returns NO_AD.
 */
package com.sylelin.android.data.ad.allocation;

import com.google.gson.Gson;

import android.content.SharedPreferences;

import com.google.gson.JsonSyntaxException;
import com.sylelin.android.data.ad.AdType;

import java.util.List;
import java.util.Map;

import prefs.AppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class AllocationController {

    private static final String TAG = "AllocationController";

    private final AdAllocation adAllocation;

    private final AdType[] orderArray = { AdType.NO_AD, AdType.NO_AD, AdType.NO_AD };
    /**
     * The switch in resetStatus maps 0 to timeline, 1 to response, 2 to the web browser and 3 to
     * the image browser. Any other value leaves the order unchanged.
     */
    private final int pageType;
    private int currentAdIndex = 0;

    public AllocationController(int type) {
        pageType = type;

        JSONObject localStringData = null;

        SharedPreferences preferences = AppPreferences.preferences;

        String defaultAdAllocation = "{\"timeline\": {\"fallback\": \"flurry\",\"prob\": {\"freakout\": 30,\"facebook\": 70}},\"response\": {\"fallback\": \"flurry\",\"prob\": {\"freakout\": 30,\"facebook\": 70}}}";
        try {
            // The default is used only when the key is absent. Stored text that is not valid JSON
            // leaves localStringData null, and that leads to an empty AdAllocation.
            localStringData = new JSONObject( preferences.getString("AD_ALLOCATION", defaultAdAllocation));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AdAllocation result = null;

        if (localStringData != null) {
            try {
                result = new Gson().fromJson(localStringData.toString(), AdAllocation.class);
            } catch (JsonSyntaxException e) {
                e.toString();
            }
        }

        // adAllocation is never null, so resetStatus can read its sections without a check.
        adAllocation = result != null ? result : new AdAllocation();
    }

    /**
     * Names are matched without regard to case, and any other name maps to NO_AD.
     */
    private AdType getAdTypeId(String name) {

        AdType id = AdType.NO_AD;

        if (name.equalsIgnoreCase("facebook")) {
            id = AdType.FACEBOOK;
        } else if (name.equalsIgnoreCase("clickforce")) {
            id = AdType.CLICKFORCE;
        } else if (name.equalsIgnoreCase("freakout26")) {
            id = AdType.FREAKOUT;
        }

        return id;

    }


    public AdType nextAd() {

        AdType result = AdType.NO_AD;

        // After three calls nextAd returns NO_AD until resetIndex is called.
        if (currentAdIndex < orderArray.length) {
            result = orderArray[currentAdIndex];
            currentAdIndex += 1;
        }

        return result;
    }

    public void resetIndex() {
        currentAdIndex = 0;
    }

    public void resetStatus(){

        AdProbability allocation = null;

        switch(this.pageType) {
            case 0:
                allocation = adAllocation.getTimeline();
                break;

            case 1:
                allocation = adAllocation.getResponse();
                break;

            case 2:
                allocation = adAllocation.getWebBrowser();
                break;

            case 3:
                allocation = adAllocation.getImageBrowser();
                break;
        }

        // A missing section keeps whatever order the previous call left.
        if (allocation == null) return;

        Map<String, Integer> probabilities = allocation.getProbabilities();

        String fallback = allocation.getFallback();

        // 随机化
        List<String> shuffled = AllocationUtils.shuffle(probabilities);
        shuffled.toString();

        // SetAdType
        int firstTimeIndex = 0;

        // On the timeline, the first slot is always the app's own sylelin ad, and the shuffled
        // sources fill the remaining two.
        if (this.pageType == 0) {
            orderArray[0] = AdType.SYLELIN_AD;
            firstTimeIndex = 1;
        }

        int listIndex = 0;

        // Slots beyond the shuffled list take the fallback. For example, timeline with shuffled
        // [facebook] and fallback "flurry" gives [SYLELIN_AD, FACEBOOK, NO_AD].
        for (int i = firstTimeIndex; i < orderArray.length; i++) {
            if (listIndex < shuffled.size()) {
                orderArray[i] = getAdTypeId(shuffled.get(listIndex));
                listIndex++;
            } else if (fallback != null) {
                orderArray[i] = getAdTypeId(fallback);
            } else {
                orderArray[i] = AdType.NO_AD;
            }
        }

        debugPrint();

    }

    private void debugPrint(){

    }
}
