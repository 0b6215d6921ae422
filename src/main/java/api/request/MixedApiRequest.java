/*
 * Sends one of two API requests, chosen by mode. Mode 0 asks for the confirmation email to be sent
 * again, and it succeeds when the reply has no error text. Any other mode fetches announcements in
 * the device language and mirrors them into the local announcements table. buildParams, getPath
 * and parseResponse all switch on the same mode, which is set once in the constructor, so they
 * always agree. Announcement parsing first marks every stored row stale, then writes each received
 * announcement, then deletes the rows still marked stale.
 */
package api.request;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import com.sylelin.android.data.AnnouncementStore;

import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MixedApiRequest extends SylelinRequest {
    public final int mode;

    @Override
    public final ApiParams buildParams() {
        switch (mode) {
            case 0:
                return ApiParams.create();
            default:
                ApiParams params = ApiParams.create();
                // Only a default locale whose language equals Chinese's gets "zh". Any other
                // language, for example French, falls back to "en".
                String language = Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage()) ? "zh" : "en";
                params.put("language", language);
                return params;
        }
    }

    @Override
    public final String getPath() {
        switch (mode) {
            case 0:
                return "/APP/Users/resendConfirmationEmail";
            default:
                return "/APP/Alerts/getAnnouncement";
        }
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        switch (mode) {
            case 0:
                JSONObject object = new JSONObject(response);
                // optString with an empty default treats a missing error_text the same as an empty
                // one, so either counts as success.
                return object.optString("error_text", "").isEmpty();
            default:
                // A reply that is not a JSON array throws out of parseResponse here, before the
                // table is touched.
                JSONArray array = new JSONArray(response);
                final AnnouncementStore store = new AnnouncementStore(context);
                LinkedList<JSONObject> objects = new LinkedList<JSONObject>();
                // Array elements that are not objects are skipped silently, so one bad entry does
                // not stop the others.
                for (int i = 0; i < array.length(); ++i) {
                    try {
                        objects.add(array.getJSONObject(i));
                    } catch (JSONException ignore) {
                    }
                }

                // Mark every stored announcement as stale; rows not refreshed below are deleted at the end
                final ContentValues values = new ContentValues();
                values.put("anno_data", "null");
                final SQLiteDatabase database = store.database;
                // A null where clause updates every row. The string "null" is the stale marker
                // that the final delete looks for.
                database.update("announcements", values, null, null);
                for (final JSONObject anno : objects) {
                    try {
                        Intrinsics.checkNotNullParameter(anno, "jsonObject");
                        // id, lang and title are required and throw when missing. That skips only
                        // this announcement, and its row stays stale and is deleted at the end.
                        // image and url may be absent.
                        final int id = anno.getInt("id");
                        final String language = anno.getString("lang");
                        final String image = anno.optString("image");
                        final long sylelinId = anno.isNull("sylelin_id") ? -1 : anno.getLong("sylelin_id");
                        final Date timeExpire = anno.isNull("time_expire") ? null : com.bumptech.glide.f_2.E(anno.getString("time_expire"));
                        final Date timePublished = anno.isNull("time_publish") ? null : com.bumptech.glide.f_2.E(anno.getString("time_publish"));
                        final String title = anno.getString("title");
                        final String url = anno.optString("url");

                        values.clear();
                        values.put("anno_id", id);
                        values.put("anno_data", anno.toString());
                        // An announcement with no expiry is stored with Long.MAX_VALUE, so it
                        // compares later than any real time.
                        values.put("time_expire", timeExpire == null ? Long.MAX_VALUE : timeExpire.getTime());

                        final String where = "anno_id = ?";
                        final String[] acc = new String[] {
                                String.valueOf(id)
                        };

                        // The code checks whether the id already exists, then updates that row or
                        // inserts a new one. Either way the row's anno_data is replaced and it is
                        // no longer stale.
                        final Cursor cursor = database.query("announcements", null,
                                where, acc, null, null, null);
                        final boolean exists;
                        try {
                            exists = cursor.getCount() > 0;
                        } finally {
                            cursor.close();
                        }
                        if(exists) {
                            database.update("announcements", values, where, acc);
                        } else {
                            database.insertWithOnConflict("announcements", null,
                                    values, SQLiteDatabase.CONFLICT_IGNORE);
                        }
                    } catch (JSONException ignore) {
                    }
                }

                // This removes rows from before this call whose ids were missing from the reply,
                // and rows whose entries failed to parse.
                database.delete("announcements","anno_data = ?", new String[] {
                        "null"
                });
                // Once the array parses, the announcement mode reports success even if every entry
                // was skipped.
                return true;
        }
    }

    public MixedApiRequest(Context context, OnFinishListener listener, int mode) {
        super(context, listener);
        this.mode = mode;
    }
}
