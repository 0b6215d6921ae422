/*
 * Holds a poll's question, answer options, two flags and an end time, and converts it to and from
 * the JSON carried in the poll editor's result. The object keeps the end time in milliseconds
 * while the JSON holds seconds, so parse multiplies by 1000 and toJson divides back.
 */
package sylelin.editor.callbacks;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PollData {
    public final String description;
    public final List options;
    public final boolean anonymous;
    public final boolean multiChoice;
    public final long endTime;

    public PollData(String desc, List options, boolean anonymous, boolean multiChoice, long endTime) {
        this.description = desc;
        this.options = options;
        this.anonymous = anonymous;
        this.multiChoice = multiChoice;
        this.endTime = endTime;
    }

    public static PollData parse(String str) {
        try {
            JSONObject jsonObject = new JSONObject(str);

            String description = jsonObject.optString("description");
            JSONArray optionsArray = jsonObject.optJSONArray("options");
            List options = new ArrayList();
            if (optionsArray != null) {
                // When the array is present the list always has exactly five entries: ["a","b"]
                // becomes [a, b, "", "", ""], and entries past the fifth are dropped. A missing
                // array leaves the list empty.
                for (int i = 0; i < 5; i++) {
                    options.add(i, i < optionsArray.length() ? optionsArray.optString(i) : "");
                }
            }

            boolean anonymous = jsonObject.optBoolean("anonymous");
            boolean multiChoice = jsonObject.optBoolean("multi_choice");

            // -1 marks a missing end_time. With it, or with an empty or missing description, parse
            // returns null, as it does for malformed JSON. An end_time of 120 seconds becomes
            // 120000 ms.
            long endTime = jsonObject.optLong("end_time", -1);
            if (!description.isEmpty() && endTime != -1) {
                return new PollData(description, options, anonymous, multiChoice, endTime * 1000);
            }
        } catch (JSONException ignore) {
        }
        return null;
    }

    public static JSONObject toJson(PollData pollData) {
        try {
            JSONArray optionsArray = new JSONArray();
            List options = pollData.options;
            // Empty options are dropped, so five entries with two filled give a two-element array.
            for (int j = 0; j < options.size(); j++) {
                if (!((String) options.get(j)).isEmpty()) {
                    optionsArray.put(options.get(j));
                }
            }

            JSONObject json = new JSONObject();
            json.put("description", pollData.description);
            json.put("options", optionsArray);
            json.put("anonymous", pollData.anonymous);
            json.put("multi_choice", pollData.multiChoice);
            // Integer division truncates, so 1500 ms is written as 1.
            json.put("end_time", pollData.endTime / 1000);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
