/*
 * Requests karma statistics and keeps the trend series as integers in karmaTrend, one per entry of
 * "karma_trend".
 */
package api.request;

import android.content.Context;

import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class KarmaStatsRequest extends SylelinRequest {
    public int[] karmaTrend;

    public KarmaStatsRequest(Context context, OnFinishListener onFinishListener) {
        super(context, onFinishListener);
    }

    @Override
    public final ApiParams buildParams() {
        return ApiParams.create();
    }

    @Override
    public final String getPath() {
        return "/APP/Users/getKarmaStats";
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject root = new JSONObject(response);
        root.optString("current_karma", "");

        JSONArray trend = root.getJSONArray("karma_trend");
        karmaTrend = new int[trend.length()];
        for (int i = 0; i < trend.length(); ++i) {
            // Each entry is split on "-", and the second part is read as a double, scaled by 100
            // and truncated toward zero: "a-12.5" gives 1250. An entry without "-" has no second
            // part and throws.
            String[] data = trend.getString(i).split("-");
            karmaTrend[i] = (int) (Double.parseDouble(data[1]) * 100);
        }
        return true;
    }
}
