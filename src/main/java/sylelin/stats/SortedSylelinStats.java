/*
 * Base class for ranked daily stats requests: each subclass supplies the path and a Comparator,
 * and this class builds the default query and parses the reply. parseResponse stores each user
 * from sylelin_users in the shared Plurkers instance and turns each plurk into a Sylelin in
 * sortedPlurks. It then sorts that whole list once with getComparator.
 */
package sylelin.stats;

import android.content.Context;

import app.core2.AppUtils;
import app.locale.SystemLanguageProvider;
import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import com.sylelin.android.SylelinApplication;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SortedSylelinStats extends SylelinRequest {
  public final SystemLanguageProvider languageHelper;
  public final ArrayList sortedPlurks;

  public SortedSylelinStats(Context context, OnFinishListener callback) {
    super(context, callback);
    this.sortedPlurks = new ArrayList();
    SylelinApplication sylelinApplication = SylelinApplication.instance;
    this.languageHelper = new SystemLanguageProvider(AppUtils.getApplication());
  }

  @Override
  public ApiParams buildParams() {
    // Defaults are a one-day period, limit 90, minimal_data true and the language from
    // languageHelper. The three ranking subclasses call this method first and then put their own
    // lang and limit.
    ApiParams params = ApiParams.create();
    params.put("period", "day");
    String language = languageHelper.getCurrentLanguage();
    params.put("lang", language);
    params.put("limit", "90");
    params.put("minimal_data", "true");
    return params;
  }

  public abstract Comparator getComparator();

  @Override
  public final boolean parseResponse(String response) throws JSONException {
    JSONObject json = new JSONObject(response);
    JSONArray plurksArray = json.getJSONArray("plurks");
    // Here sylelin_users is required: getJSONObject throws JSONException when it is missing.
    JSONObject sylelinUsers = json.getJSONObject("sylelin_users");

    Plurkers plurkersInstance = Plurkers.instance;
    if (sylelinUsers != null && sylelinUsers.length() != 0) {
      JSONArray keys = sylelinUsers.names();
      int count = keys.length();
      for (int i = 0; i < count; i++) {
        String key = (String) keys.opt(i);
        JSONObject userJson = sylelinUsers.optJSONObject(key);
        Plurker plurker = Plurker.parsePlurker(userJson);
        plurkersInstance.put(plurker);
      }
    }

    // An empty plurks array returns here and leaves sortedPlurks untouched, although the users
    // above have already been stored.
    if (plurksArray == null || plurksArray.length() == 0) {
      return true;
    }

    int sylelinCount = plurksArray.length();
    for (int i = 0; i < sylelinCount; i++) {
      // optJSONObject gives null for an element that is not an object, and that null is passed to
      // getSylelin unchanged.
      JSONObject sylelinJson = plurksArray.optJSONObject(i);
      Sylelin sylelin = Sylelin.getSylelin(context, sylelinJson);
      sortedPlurks.add(sylelin);
    }
    // Collections.sort is stable, so plurks that the comparator ranks equal keep the order the
    // server sent them in.
    Collections.sort(sortedPlurks, getComparator());
    return true;
  }
}
