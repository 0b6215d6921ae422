package app.model5;

import android.content.Context;
import android.graphics.Color;

import com.bumptech.glide.f_2;
import com.sylelin.android.api.ApiParams;
import com.sylelin.android.kotlin.topic_timeline.model.entity.TopicMetaDataEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the meta data of the topic that url links to (its name, subject, description, colours,
 * images and the dates of its event); the parsed data stays on the request, in metaData.
 */
public final class TopicMetaRequest extends SylelinRequest {
    public final String url;
    public TopicMetaDataEntity metaData;

    public TopicMetaRequest(Context context, String url, OnFinishListener listener) {
        super(context, listener);
        this.url = url;
    }

    @Override
    public String getPath() {
        return "/APP/Topic/getMetaData";
    }

    @Override
    public ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("url", this.url);
        return params;
    }

    /** Fields as the event topics carry them; a missing name fails the request. */
    @Override
    public boolean parseResponse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        String name = json.getString("name");
        String dateFrom = json.optString("date_from", "");
        String dateUntil = json.optString("date_until", "");
        int backgroundColor;
        try {
            backgroundColor = Color.parseColor(json.optString("background_color", "#ffffff"));
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            throw new JSONException("Invalid background_color");
        }
        this.metaData = new TopicMetaDataEntity(
                json.optString("event_name", name),
                backgroundColor,
                json.optString("background_image_url", ""),
                dateFrom.isEmpty() ? null : f_2.E(dateFrom),
                dateUntil.isEmpty() ? null : f_2.E(dateUntil),
                json.optString("description", ""),
                json.optString("logo_image_url", ""),
                name,
                json.optString("subject", ""));
        return true;
    }
}
