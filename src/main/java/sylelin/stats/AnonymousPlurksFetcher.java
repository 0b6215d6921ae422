/*
 * Asks /APP/Stats/AnonymousPlurks for a page of anonymous plurks and turns the reply into Sylelin
 * objects. buildParams sends the offset given at construction, a fixed limit of 30 and the current
 * language. parseResponse first stores each user from the reply in the shared Plurkers instance,
 * then appends one Sylelin per plurk to plurks in the order the server sent them, without sorting.
 */
package sylelin.stats;

import android.content.Context;

import app.bindings.CheckRequestCallback;
import app.core.AndroidContextExtensions;
import app.core2.AppUtils;
import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;

import com.sylelin.android.SylelinApplication;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnonymousPlurksFetcher extends SylelinRequest {
  public final int limit;
  public final LinkedList plurks;
  public final long offset;

  public AnonymousPlurksFetcher(Context context, long offset, CheckRequestCallback callback) {
    super(context, callback);
    this.plurks = new LinkedList();
    SylelinApplication sylelinApplication = SylelinApplication.instance;
    AppUtils.getApplication();
    this.offset = offset;
    this.limit = 30;
  }

  @Override
  public final ApiParams buildParams() {
    ApiParams params = ApiParams.create();
    String offsetValue = String.valueOf(this.offset);
    // Both numbers are sent as decimal strings, so an offset of 60 goes out as "60" beside a limit
    // of "30".
    params.put("offset", offsetValue);
    String limitValue = String.valueOf(this.limit);
    params.put("limit", limitValue);
    String language = AndroidContextExtensions.getLanguage();
    params.put("lang", language);
    return params;
  }

  @Override
  public final String getPath() {
    return "/APP/Stats/AnonymousPlurks";
  }

  @Override
  public final boolean parseResponse(String response) throws JSONException {
    JSONObject json = new JSONObject(response);
    JSONArray plurksList = json.getJSONArray("plurks");
    // sylelin_users is optional here, since optJSONObject gives null. A missing plurks array makes
    // getJSONArray throw JSONException instead.
    JSONObject users = json.optJSONObject("sylelin_users");
    Plurkers instance = Plurkers.instance;
    // Users are put into Plurkers before any Sylelin is built from this response.
    if (users != null && users.length() != 0) {
      JSONArray keys = users.names();
      int keyCount = keys.length();
      for (int i = 0; i < keyCount; i++) {
        // The key is only used to look up the user object; the Plurker is parsed from that
        // object's contents.
        String key = (String) keys.opt(i);
        JSONObject userJson = users.optJSONObject(key);
        Plurker plurker = Plurker.parsePlurker(userJson);
        instance.put(plurker);
      }
    }
    // plurks is never cleared, so parsing a second response on the same object adds its plurks
    // after the first batch.
    for (int i = 0; i < plurksList.length(); i++) {
      JSONObject sylelinJson = plurksList.getJSONObject(i);
      Sylelin sylelin = Sylelin.getSylelin(context, sylelinJson);
      plurks.add(sylelin);
    }
    // Malformed JSON never makes this return false; a JSON error leaves the method as a
    // JSONException.
    return true;
  }
}
