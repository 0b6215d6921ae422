/*
 * Builds one content record from a JSON object. id, lang and title are required, and a missing one
 * makes construction fail with JSONException. image and url fall back to empty strings. The two
 * time fields stay null when absent or JSON null; otherwise their strings are passed to f_2.E.
 */
package app.content;

import com.bumptech.glide.f_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContentItem {
    public final String title;
    public final String url;
    public final int itemId;
    public final Date expireTime;
    public final Date publishTime;
    /**
     * The constructor never sets this, so every new item starts with flags 0; it is the only field
     * that can change.
     */
    public short flags;
    public final String image;

    public ContentItem(JSONObject json) throws JSONException {
        this.itemId = json.getInt("id");
        // The lang value is not stored, but getString still throws JSONException when the key is
        // missing.
        Intrinsics.checkNotNullExpressionValue(json.getString("lang"), "getString(...)");

        String img = json.optString("image");
        Intrinsics.checkNotNullExpressionValue(img, "optString(...)");
        this.image = img;

        // isNull is true for an absent key too, so sylelin_id is read only when present.
        if (!json.isNull("sylelin_id")) {
            json.getLong("sylelin_id");
        }

        Date expire = null;
        if (!json.isNull("time_expire")) {
            String dateStr = json.getString("time_expire");
            expire = f_2.E(dateStr);
        }
        this.expireTime = expire;

        Date publish = null;
        if (!json.isNull("time_publish")) {
            String dateStr = json.getString("time_publish");
            publish = f_2.E(dateStr);
        }
        this.publishTime = publish;

        String titleStr = json.getString("title");
        Intrinsics.checkNotNullExpressionValue(titleStr, "getString(...)");
        this.title = titleStr;

        String urlStr = json.optString("url");
        Intrinsics.checkNotNullExpressionValue(urlStr, "optString(...)");
        this.url = urlStr;
    }
}
