/*
 * Asks the clique list endpoint for cliques with their friends, sending the device locale.
 * parseResponse walks the JSON array reply and turns each usable entry into a Clique, which it
 * appends to the public cliques list for the caller to read afterwards. Entries that are not
 * objects or have no name are skipped instead of failing the parse.
 */
package clique;

import android.content.Context;

import com.sylelin.android.data.clique.Clique;

import java.util.ArrayList;
import java.util.Locale;

import com.sylelin.android.api.ApiParams;
import app.model5.ApiRequest;
import app.model5.OnFinishListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GetCliquesRequest extends ApiRequest {
    /**
     * Only parseResponse fills this list and nothing clears it, so parsing twice on one instance
     * appends the second batch after the first.
     */
    public final ArrayList<Clique> cliques = new ArrayList<>();

    public GetCliquesRequest(Context context, OnFinishListener callback) {
        super(context, callback);
    }

    @Override public final String getPath() {
        return "/APP/Cliques/getCliquesExt";
    }

    @Override public final ApiParams buildParams() {
        final Locale locale = Locale.getDefault();
        ApiParams params = ApiParams.create();
        // Language and country are joined with an underscore: en and US give "en_US", and a locale
        // with no country gives "en_".
        params.put("locale", locale.getLanguage() + "_" + locale.getCountry());
        params.put("withFriends", "true");
        return params;
    }

    @Override public final boolean parseResponse(String response) throws JSONException {
        final JSONArray array = new JSONArray(response);
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // A non-object element, such as a bare number, is skipped so the other entries still
            // load.
            if (item == null) {
                continue;
            }

            String name = item.optString("name");
            // A missing or empty name drops the entry. name_t falls back to name when absent, so
            // localizedName is never left empty for a kept entry.
            if (name.isEmpty()) {
                continue;
            }
            String localizedName = item.optString("name_t", name);
            boolean defaultClique = item.optBoolean("default");

            // members stays null for an absent or empty friends array, so Clique receives null and
            // never a zero-length array. getLong throws on a non-numeric element, which aborts the
            // whole parse.
            long[] members = null;
            JSONArray memberArray = item.optJSONArray("friends");
            if (memberArray != null && memberArray.length() > 0) {
                members = new long[memberArray.length()];
                for (int j = 0; j < memberArray.length(); j++) {
                    members[j] = memberArray.getLong(j);
                }
            }

            cliques.add(new Clique(name, localizedName, defaultClique, members));
        }

        String.format("Fetched %d cliques", cliques.size());
        return true;
    }
}
