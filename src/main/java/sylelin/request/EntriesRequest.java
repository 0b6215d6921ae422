/*
 * Fetches entry lists from a fixed endpoint, sending the device locale, and parses the reply into
 * KeywordEntry and TopicEntry lists. getPath, buildParams and parseResponse override
 * SylelinRequest hooks, and callers read the results from keywordEntries and topicEntries.
 * parseResponse requires the keys hotkeywords, forums and topics to hold arrays, or it throws
 * JSONException.
 */
package sylelin.request;

import Tc.m_2;

import android.app.Application;

import com.sylelin.android.data.search.ForumEntry;
import com.sylelin.android.data.search.KeywordEntry;
import com.sylelin.android.data.search.TopicEntry;

import app.support.AppUtils;
import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;

import app.callback.DelayedCallback;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qd.l_2;

public final class EntriesRequest extends SylelinRequest {
    public final String endpoint;
    /**
     * Null until parseResponse runs; after that, each run replaces it with a new list rather than
     * appending.
     */
    public ArrayList keywordEntries;
    public ArrayList topicEntries;

    public EntriesRequest(Application application, DelayedCallback listener) {
        super(application, listener);
        this.endpoint = "/APP/Entries/getEntries";
    }

    @Override // app.model5.SylelinRequest
    public final String getPath() {
        return this.endpoint;
    }

    @Override // app.model5.SylelinRequest
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        Locale l = Locale.getDefault();
        // Joins language and country with an underscore: for example, en and US give en_US, and a
        // locale without a country gives en_.
        params.put("lang", l.getLanguage() + "_" + l.getCountry());
        return params;
    }

    @Override // app.model5.SylelinRequest
    public final boolean parseResponse(String response) throws JSONException {
        // A null body becomes an empty string, which JSONObject rejects with JSONException, so a
        // null reply fails the same way as malformed JSON.
        if (response == null) {
            response = "";
        }
        JSONObject root = new JSONObject(response);
        // getJSONArray throws if any of the three keys is missing or is not an array, so all three
        // must be present even when empty.
        JSONArray jkeyword = root.getJSONArray("hotkeywords");
        JSONArray jforum = root.getJSONArray("forums");
        JSONArray jtopic = root.getJSONArray("topics");
        ArrayList keywords = new ArrayList();
        int n = jkeyword.length();
        for (int i = 0; i < n; i++) {
            JSONObject kb = jkeyword.optJSONObject(i);
            if (kb != null) {
                String keyword = kb.optString("keyword");
                String image_url = kb.optString("image");
                // optString yields an empty string for a missing key, so entries lacking either
                // keyword or image are skipped; array items that are not objects are skipped too.
                if (keyword.length() > 0) {
                    if (image_url.length() > 0) {
                        // The image value is prefixed with https:, so a scheme-relative value
                        // starting with // becomes an https URL, and a keyword cats is labeled
                        // #cats.
                        keywords.add(new KeywordEntry("https:".concat(image_url), "#".concat(keyword)));
                    }
                }
            }
        }
        this.keywordEntries = keywords;
        // the forum entries are parsed but not kept
        ArrayList forums = new ArrayList();
        int n2 = jforum.length();
        for (int i2 = 0; i2 < n2; i2++) {
            JSONObject fb = jforum.optJSONObject(i2);
            if (fb != null) {
                String url = fb.optString("url");
                String backgroundColor = fb.optString("background_color");
                String entry_type = fb.optString("entry_type");
                String title = fb.optString("title");
                String logo_image_url = fb.optString("logo_image_url");
                String slug = (String) m_2.k0(l_2.x0(url, new String[]{"/"}));
                if (slug == null) {
                    slug = "";
                }
                // background_color goes through AppUtils.Companion.parseHexColor, and a null slug
                // from m_2.k0 has already been replaced by an empty string.
                forums.add(new ForumEntry(slug, Integer.valueOf(AppUtils.Companion.parseHexColor(backgroundColor)), entry_type == null ? "" : entry_type, logo_image_url, title == null ? "" : title, url));
            }
        }
        ArrayList topics = new ArrayList();
        int n3 = jtopic.length();
        for (int i3 = 0; i3 < n3; i3++) {
            JSONObject tb = jtopic.optJSONObject(i3);
            if (tb != null) {
                String url2 = tb.optString("url");
                String backgroundColor2 = tb.optString("background_color");
                String entry_type2 = tb.optString("entry_type");
                String title2 = tb.optString("title");
                String logo_image_url2 = tb.optString("logo_image_url");
                String slug2 = (String) m_2.k0(l_2.x0(url2, new String[]{"/"}));
                if (slug2 == null) {
                    slug2 = "";
                }
                // Topic items are built exactly like forum items, from the same keys.
                topics.add(new TopicEntry(slug2, Integer.valueOf(AppUtils.Companion.parseHexColor(backgroundColor2)), entry_type2 == null ? "" : entry_type2, logo_image_url2, title2 == null ? "" : title2, url2));
            }
        }
        this.topicEntries = topics;
        // Returns true whenever parsing finishes without an exception, even if every list is
        // empty.
        return true;
    }
}
