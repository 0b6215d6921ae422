/*
 * Runs one ad operation per task, chosen by cmd, in doInBackground, and reports only the ad-list
 * result to the listener in onPostExecute. For CMD_GET_ADS it reads stored ads from the database
 * while the last fetch is younger than the cache window kept in AppPreferences. Otherwise it calls
 * the getNativeAds API, parses ads and banners, replaces the stored rows while keeping their
 * impressTime, and records the fetch time and the cache window. In both cases the list is then
 * filtered by date and ordered by probability. The click and impression commands send GET requests
 * to the ad's tracking URLs through one shared OkHttpClient, and CMD_GET_ALLOCATION saves the
 * allocation response in preferences as a JSON string.
 */
package com.sylelin.android.data.ad;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.sylelin.android.api.ApiParams;
import app.model5.SylelinApi;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.j256.ormlite.dao.Dao;
import com.sylelin.android.data.SylelinDatabaseHelper;
import com.sylelin.android.data.UserAsyncTask;
import com.sylelin.android.data.user.UserToken;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import prefs.AppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdTask extends UserAsyncTask {
    /**
     * These values pick the branch in both doInBackground and onPostExecute; any other value does
     * no work and never calls the listener.
     */
    public static final int CMD_GET_ADS            = 0;
    public static final int CMD_SEND_CLICK_EVENT   = 1;
    public static final int CMD_SEND_IMPRESS_EVENT = 2;
    public static final int CMD_GET_ALLOCATION     = 3;
    /**
     * Fallback cache window in seconds, used whenever the stored or parsed cache time is zero or
     * negative.
     */
    private static final int UPDATE_TIME_DEFAULT = 600; // 10分
    /**
     * One client shared by every AdTask instance for the tracking GETs made in sendLog.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();
    private static final String TAG = "AdTask";
    private SylelinNativeAd sylelinNativeAd;
    private int cmd = CMD_GET_ADS;
    private SylelinAdListener listener;
    /**
     * Starts empty so checkAdVisibility has a list to filter even when getAd returns early or the
     * fetch parses nothing.
     */
    private List<SylelinNativeAd> listAds = new ArrayList<>();
    /**
     * Holds the seconds from the last parsed cache_time. It stays -1 until this task parses a
     * response, so a new task starts from the stored cache time or UPDATE_TIME_DEFAULT.
     */
    private int cacheAvaliableTime = -1;

    /**
     * sylelinNativeAd is read only by the click and impression commands; listener is used only for
     * CMD_GET_ADS, where onPostExecute calls it without a null check.
     */
    public AdTask(Context context, SylelinNativeAd sylelinNativeAd, int cmd, SylelinAdListener listener) {
        super(context);
        this.sylelinNativeAd = sylelinNativeAd;
        this.cmd = cmd;
        this.listener = listener;
    }

    /**
     * 單純透過日期過濾廣告，把不能顯示的廣告去除
     */
    private void checkAdVisibility() {
        // One timestamp is taken for the whole loop so every ad is judged against the same moment;
        // the survivors then replace listAds in probability order.
        ArrayList<SylelinNativeAd> visibleAds = new ArrayList<SylelinNativeAd>(listAds.size());
        Date now = new Date();
        for (SylelinNativeAd ad : listAds) {
            if (ad.isNeedShow(now.getTime())) {
                visibleAds.add(ad);
            }
        }
        listAds = SylelinNativeAd.orderByProbability(visibleAds);
    }

    /**
     * Sends the ad's clickUrl as a GET; with no ad nothing is sent.
     */
    private void clickAd() {
        if (sylelinNativeAd != null) {
            sendLog(sylelinNativeAd.clickUrl);
        }
    }

    /**
     * Chooses between the database copy and a network fetch by comparing the seconds since
     * PLURKAD_UPDATE_TIME with the cache window, and leaves its result in listAds.
     */
    private void getAd() {
        if (isCancelled()) return;

        // 取得上次更新時間戳記
        final long updateTime = AppPreferences.prefs.getLong("PLURKAD_UPDATE_TIME", new Date(0).getTime());
        final long now = new Date().getTime();
        // A new task has cacheAvaliableTime -1, so with no stored value this reads -1 and the
        // check below turns it into 600.
        int cacheTime = AppPreferences.prefs.getInt("PLURKAD_CACHE_TIME", cacheAvaliableTime);
        if (cacheTime <= 0) {
            cacheTime = UPDATE_TIME_DEFAULT;
        }
        // Example: a fetch stored 5 minutes ago gives 300 seconds; with a cache window of 900 that
        // is under the limit, so the database is used. On a first run the default epoch-0
        // timestamp makes the gap huge and forces a fetch.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(now - updateTime);
        // 未超過快取時間先抓DB資料
        if (seconds < cacheTime) {
            Dao<SylelinNativeAd, Integer> dao = SylelinDatabaseHelper.getInstance(context).getAdDao();
            try {
                // Rows come back by priority, highest first; each row rebuilds its fields from
                // stored JSON, and a row that fails to parse is logged but still kept in the list.
                List<SylelinNativeAd> ads = dao.queryBuilder()
                        .orderBy("priority", false)
                        .query();
                for (SylelinNativeAd ad : ads) {
                    try {
                        ad.parseJsonToField();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                listAds = ads;
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // Returning here leaves the stored timestamp and cache time unchanged, so the window
            // keeps counting from the last network fetch.
            return;
        }

        // build_number carries the installed versionCode; if the package lookup fails, the request
        // is sent without it.
        ApiParams params = ApiParams.create();
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(
                    context.getPackageName(), 0);
            params.put("build_number", String.valueOf(info.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        JSONObject response = null;
        try {
            // If the reply is not valid JSON, response stays null and everything below is skipped:
            // database, timestamp and listAds keep their old state, so the next call tries the
            // network again.
            response = new JSONObject(SylelinApi.request(userToken, "/APP/Ads/getNativeAds", params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Checked after the blocking request so a task cancelled meanwhile writes nothing to the
        // database or preferences.
        if (isCancelled()) return;
        if (response != null && response.length() != 0) {
            // 查詢 cache time
            cacheAvaliableTime = response.optInt("cache_time", -1);
            // Both caps stay -1 when the reply has no capping object; each parsed ad receives the
            // cap for its own group.
            int adsCapping = -1;
            int bannerCapping = -1;
            JSONObject capping = response.optJSONObject("capping");
            if (capping != null) {
                adsCapping = capping.optInt("ads", -1);
                bannerCapping = capping.optInt("banners", -1);
            }

            List<SylelinNativeAd> ads = new ArrayList<SylelinNativeAd>();
            JSONArray adsArray = response.optJSONArray("ads");
            // ads
            if (adsArray != null && adsArray.length() != 0) {
                int adsLength = adsArray.length();
                for (int i = 0; i < adsLength; i++) {
                    try {
                        if (adsArray.optJSONObject(i) != null) {
                            // Each entry is parsed on its own, so one malformed ad is logged and
                            // skipped without losing the rest.
                            ads.add(SylelinNativeAd.getAd(adsArray.optJSONObject(i), adsCapping));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // banners
            JSONArray banners = response.optJSONArray("banners");
            // Banners are appended after the ads in the same list and use the banner cap instead
            // of the ads cap.
            if (banners != null) {
                int bannersLength = banners.length();
                for (int i = 0; i< bannersLength; i++) {
                    JSONObject bannerAdJSONObject = banners.optJSONObject(i);
                    if (bannerAdJSONObject != null)
                        try {
                            ads.add(SylelinNativeAd.getAd(bannerAdJSONObject, bannerCapping));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            }

            // 更新DB
            if (ads.size() > 0) {
                // Only a non-empty parse replaces the stored ads; an empty one keeps the old rows
                // and the old timestamp, so the following call fetches again.
                Dao<SylelinNativeAd, Integer> dao = SylelinDatabaseHelper.getInstance(context).getAdDao();
                List<SylelinNativeAd> oldAds = null;
                try {
                    // The old rows must be read before clearNativeAds so their impression times
                    // can be copied; if this read fails, the new ads keep whatever impressTime
                    // they were parsed with.
                    oldAds = dao.queryForAll();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                SylelinDatabaseHelper.getInstance(context).clearNativeAds();

                // transfer oldAd_impressionTime to newAd_impressionTime
                if (oldAds != null) {
                    for (SylelinNativeAd newAd : ads) {
                        for (SylelinNativeAd oldAd : oldAds) {
                            // Ads are matched by id and the first match wins; for example, a new
                            // ad with id 7 takes the impressTime of the stored ad with id 7, while
                            // an id not found before keeps its parsed value.
                            if (newAd.id == oldAd.id) {
                                newAd.impressTime = oldAd.impressTime;
                                break;
                            }
                        }
                    }
                }

                for (SylelinNativeAd sylelinNativeAd : ads) {
                    try {
                        // Each ad is written separately, so one failed write is logged and the
                        // rest are still stored.
                        dao.createOrUpdate(sylelinNativeAd);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
                // listAds receives every parsed ad, including any whose database write failed.
                listAds = ads;

                // 更新timestamp
                long timeStamp = new Date().getTime();
                // The fetch time and the cache window are saved together, and both are read back
                // at the start of the next getAd.
                SharedPreferences.Editor editor = AppPreferences.prefs.edit();
                editor.putLong("PLURKAD_UPDATE_TIME", timeStamp);
                editor.putInt("PLURKAD_CACHE_TIME", cacheAvaliableTime);
                editor.apply();
            }
        }
    }

    /**
     * Requests the allocation with a fixed build_number and stores the whole reply under
     * AD_ALLOCATION; if the reply is not valid JSON, the previous stored value remains.
     */
    private void getAllocation() {
        try {
            UserToken token = userToken;
            ApiParams param = ApiParams.create();
            param.put("build_number", String.valueOf(942));
            String result = SylelinApi.request(token, "/APP/Ads/getAllocation", param);
            JSONObject obj = new JSONObject(result);
            SharedPreferences.Editor editor = AppPreferences.prefs.edit();
            editor.putString("AD_ALLOCATION", obj.toString());
            editor.apply();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the GET synchronously on the calling thread through the Firebase Performance wrapper;
     * try-with-resources closes the response, and any failure, including a URL OkHttp rejects, is
     * printed and swallowed.
     */
    private void sendLog(String url) {
        try {
            Request.Builder contentBuilder = new Request.Builder();
            contentBuilder.url(url);
            contentBuilder.method("GET", null);
            Request request = contentBuilder.build();

            try (Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))) {
                int statusCode = response.code();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the ad's current fields back to its database row before pinging its logUrl; with no
     * ad, nothing happens.
     */
    private void showAd() {
        if (sylelinNativeAd != null) {
            Dao<SylelinNativeAd, Integer> dao = SylelinDatabaseHelper.getInstance(context).getAdDao();
            try {
                dao.update(sylelinNativeAd);
            } catch (SQLException e) {
                e.printStackTrace();
            }
            String adLogUrl = sylelinNativeAd.logUrl;
            if (adLogUrl == null) {
                int id = sylelinNativeAd.id;
            }
            sendLog(adLogUrl);
        }
    }

    @Override
    public Void doInBackground(Void... params) {
        // For CMD_GET_ADS the date filter runs even after an early return from getAd, so the
        // listener always gets a filtered list.
        switch (cmd) {
            case CMD_GET_ADS:
                getAd();
                checkAdVisibility();
                break;
            case CMD_SEND_CLICK_EVENT:
                clickAd();
                break;
            case CMD_SEND_IMPRESS_EVENT:
                showAd();
                break;
            case CMD_GET_ALLOCATION:
                getAllocation();
                break;
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        // Only CMD_GET_ADS notifies the listener; the event and allocation commands finish without
        // a callback.
        switch (cmd) {
            case CMD_GET_ADS:
                listener.onSylelinFinish(listAds);
                break;
        }
    }
}
