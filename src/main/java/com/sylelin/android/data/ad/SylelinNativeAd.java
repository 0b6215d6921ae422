/*
 * Holds one ad's data, parsed from server JSON and partly stored by ORMLite in the "ad" table.
 * Only the @DatabaseField columns persist; parseJsonToField rebuilds the other fields from the
 * stored jsonData. The class also orders ads by weighted random draw, handles a click by opening a
 * browser or store page or by notifying a listener, and records impressions. isNeedShow uses
 * impressTime and cappingTime to decide whether an ad may appear again. Clicks and impressions are
 * both logged as AdTask jobs on TaskManager.shared.
 */
package com.sylelin.android.data.ad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sylelin.android.data.TaskManager;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;

import app.profile.model.SylelinEntity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.browser.PostActionListener;

import app.support.AppUtils;

@DatabaseTable(tableName = "ad")
public class SylelinNativeAd {

    @DatabaseField(id = true, columnName = "id")
    public int id = 0;
    public int height;
    public int width;
    public int pid;
    public String link;
    public String text;
    public String banner;
    public String clickUrl;
    public String logUrl;
    public String target;
    public int probability;

    @DatabaseField(columnName = "type")
    public String type;

    @DatabaseField(columnName = "json_data")
    public String jsonData = "";

    @DatabaseField(columnName = "impress_time")
    public long impressTime = 0L;

    @DatabaseField(columnName = "priority")
    public int priority = 0;

    @DatabaseField(columnName = "capping_time")
    public int cappingTime = 60 * 30;

    public static SylelinNativeAd getAd(JSONObject json, int cappedTime) throws Exception {
        SylelinNativeAd ad = new SylelinNativeAd();
        ad.parseJson(json);
        // Set after parseJson, so the caller's value replaces the default.
        ad.cappingTime = cappedTime;

        return ad;
    }

    public static ArrayList<SylelinNativeAd> orderByProbability(ArrayList<SylelinNativeAd> adArray) {

        // A null list returns null, and an empty list gives an empty result.
        if (adArray == null || adArray.size() < 0) return null;

        // 1. copy list
        ArrayList<SylelinNativeAd> copyList = new ArrayList<SylelinNativeAd>(adArray.size());
        copyList.addAll(adArray);

        // 2. create resultlist
        ArrayList<SylelinNativeAd> resultList = new ArrayList<SylelinNativeAd>(adArray.size());

        // 3. pick list
        while (copyList.size() > 0) {

            // When one ad is left it is appended without a draw.
            if (copyList.size() == 1) {
                resultList.add(copyList.get(0));
                copyList.remove(0);
                continue;
            }

            int maxProbability = 0;

            for (int i = 0; i < copyList.size(); i++) {
                maxProbability += copyList.get(i).probability;
            }

            // If the remaining weights sum to 0, a uniform index is chosen here; the loop below
            // subtracts only zeros, never goes negative, and so keeps it. Otherwise the -1 is
            // replaced by the loop. Example: weights [10, 30] give a sum of 40; a pick of 25
            // becomes 15 after the first ad and -15 after the second, so index 1 is chosen. Each
            // ad wins with chance weight/sum.
            int index = maxProbability > 0 ? -1 : (int) (Math.random() * copyList.size());

            int pick = (int) (Math.random() * maxProbability);

            for (int i = 0; i < copyList.size(); i++) {
                pick = pick - copyList.get(i).probability;

                if (pick < 0) {
                    index = i;
                    break;
                }
            }

            resultList.add(copyList.get(index));
            copyList.remove(index);
        }

        // 4.output
        return resultList;
    }

    /**
     * Returns null when jsonData is not valid JSON or has no "sylelin" object. SylelinAdView treats
     * null as a banner ad.
     */
    public static SylelinEntity parseSylelinJson(Context context, String jsonData) {

        SylelinEntity item = null;

        try {
            JSONObject json = new JSONObject(jsonData);
            JSONObject pb = json.optJSONObject("sylelin");

            if (pb != null)
                item = AppUtils.toSylelinItem(Sylelin.getSylelin(context, pb));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return item;
    }

    public void OnClickEvent(View v, SylelinEntity adSylelin, PostActionListener listener) {
        Context ctx = v.getContext();
        // Each click submits an AdTask with code 1 before navigating; showAd uses code 2.
        AdTask t = new AdTask(ctx, this, 1, null);
        TaskManager.shared.submitTask(t);

        // Only the browser target uses this stripped URL.
        String url = link.replace("#redirect", "");

        if (target != null) {
            if (target.equals("browser")) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                ctx.startActivity(i);
            } else if (target.equals("app-store")) {
                String appPackageName = link;
                try {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                }
                catch (ActivityNotFoundException anfe) {
                    ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }


            } else if (target.equals("response")) {
                // Nothing happens unless both the entity and the listener are present.
                if (adSylelin != null) {
                    if (listener != null)
                        listener.onItemReported(adSylelin);
                }
            }
        }
    }

    /**
     * Example: shown 600 seconds ago with cappingTime 1800 gives 600 > 1800, which is false, so
     * the ad is still capped. With impressTime 0 the difference is the whole epoch time, which
     * passes.
     */
    public boolean isNeedShow(long now) {
        long diff = now - impressTime;
        long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);

        return diffSeconds > cappingTime;
    }

    public void parseJson(JSONObject json) throws Exception {
        id = json.getInt("id");
        jsonData = json.toString();

        probability = json.getInt("probability");
        // priority starts equal to the server probability.
        priority = probability;

        clickUrl = json.getString("clickUrl");
        logUrl = json.getString("logUrl");

        type = json.getString("type");

        // Only "native" or "banner", in any case, are accepted. Any other type throws after id,
        // jsonData, probability, clickUrl and logUrl have already been set.
        if (type.equalsIgnoreCase("native") || type.equalsIgnoreCase("banner")) {

        } else {
            throw new Exception("type error");
        }

        height = json.optInt("height", 300);
        width = json.optInt("width", 960);
        link = json.optString("link", "");
        text = json.optString("text", "");
        banner = json.optString("banner", "");
        // Unlike the optional fields above, target is required, and getString throws when it is
        // missing.
        target = json.getString("target");
        pid = json.optInt("pid", 0);

        JSONObject user = json.optJSONObject("user");
        if (user != null) {
            // The user is cached here so SylelinAdView can look it up by plurkerId.
            Plurker plurker = Plurker.parsePlurker(user);
            Plurkers.instance.put(plurker);
        }
    }

    public void parseJsonToField() throws Exception {
        JSONObject json = new JSONObject(jsonData);

        parseJson(json);
    }

    public void showAd(Context ctx) {
        // The capping window in isNeedShow starts counting from this moment.
        impressTime = System.currentTimeMillis();
        AdTask task = new AdTask(ctx, this, 2, null);
        TaskManager.shared.submitTask(task);
    }

    @Override
    public String toString() {
        String line = "[" + id + "]";
        line += " impDate:" + impressTime;
        line += " priority:" + priority;
        line += " data:" + jsonData;

        return line;
    }
}
