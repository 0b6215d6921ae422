/*
 * Runs one plurker API command as a background task. The command code chosen at construction
 * decides in doInBackground which handler calls which endpoint, and each handler writes success
 * into one shared PlurkerResult. onPostExecute routes that result to the listener's finish or fail
 * callback, and onCancelled routes it to cancel. Every handler checks for cancellation before the
 * request and again after parsing, returning early so the result stays false.
 */
package com.sylelin.android.data.plurker;

import android.content.Context;

import com.sylelin.android.data.UserAsyncTask;
import com.sylelin.android.data.friends.FriendController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sylelin.android.api.ApiParams;
import app.model5.SylelinApi;

/**
 * Class for calling Plurker related API by creating an AsyncTask.
 *
 */
public class PlurkerTask extends UserAsyncTask {

    public static final int CMD_GET_PROFILE = 1;
    public static final int CMD_SEARCH = 2;
    public static final int CMD_BLOCK = 3;
    public static final int CMD_UNBLOCK = 4;

    private int cmd;
    private ApiParams params;
    private PlurkerResult result;
    private PlurkerListener listener;  //  defined in this package (data.plurker)

    public PlurkerTask(Context context, int cmd, ApiParams params, PlurkerListener listener) {
        super(context);
        this.cmd = cmd;
        this.params = params;
        this.listener = listener;
        this.result = new PlurkerResult();
        // The result carries this task's hashCode as taskId, so a listener can match a result to
        // the task it started.
        this.result.taskId = this.hashCode();
    }

    private void search() {
        if (isCancelled()) {
            return;
        }

        JSONObject root = null;
        // An unparsable response is only printed, leaving root null, and the command then fails.
        String response = SylelinApi.request(userToken, "/APP/UserSearch/search", params);
        try {
            root = new JSONObject(response);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        if (isCancelled()) {
            return;
        }

        if (root == null) {
            result.result = false; // parse fail
            return;
        }

        ArrayList<Plurker> plurkers = new ArrayList<Plurker>();
        JSONArray data = root.optJSONArray("users");
        // A missing or empty "users" array still succeeds, with an empty list.
        if (data != null && data.length() != 0) {
            int len = data.length();
            for (int i = 0; i < len; i++) {
                Plurker plurker = Plurker.parsePlurker(data.optJSONObject(i));
                plurkers.add(plurker);
            }
        }

        result.plurkers = plurkers;
        result.result = true;
    }

    /**
     * Reads the user of a public profile and puts it into Plurkers. A reply without user_info
     * counts as failure.
     */
    private void getProfile() {
        if (isCancelled()) {
            return;
        }

        JSONObject root = null;
        String response = SylelinApi.request(userToken, "/APP/Profile/getPublicProfile", params);
        try {
            root = new JSONObject(response);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        if (isCancelled()) {
            return;
        }

        JSONObject userInfo = root == null ? null : root.optJSONObject("user_info");
        if (userInfo == null) {
            result.result = false;
            return;
        }

        // Stores the parsed user in the shared Plurkers cache, replacing any entry with the same
        // id. Callers therefore read the profile from Plurkers, not from the result.
        Plurkers.instance.put(Plurker.parsePlurker(userInfo));
        result.result = true;
    }

    private void block() {
        if (isCancelled()) {
            return;
        }

        JSONObject root = null;
        String respond = SylelinApi.request(userToken, "/APP/Blocks/block", params);
        try {
            root = new JSONObject(respond);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        if (isCancelled()) {
            return;
        }

        if (root == null) {
            result.result = false;
        } else if (root.optString("success_text").equalsIgnoreCase("ok")) {
            String userId = this.params.get("user_id");

            FriendController controller = FriendController.getInstance(this.context);
            controller.removeFriend(Long.parseLong(userId));
            result.result = true;
        } else {
            result.result = false;
        }
    }

    private void unblock() {
        if (isCancelled()) {
            return;
        }

        JSONObject root = null;
        String respond = SylelinApi.request(userToken, "/APP/Blocks/unblock", params);
        try {
            root = new JSONObject(respond);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        if (isCancelled()) {
            return;
        }

        if (root == null) {
            result.result = false;
        } else if (root.optString("success_text").equalsIgnoreCase("ok")) {
            result.result = true;
        } else {
            result.result = false;
        }
    }

    @Override
    public Void doInBackground(Void... params) {

        // An unknown command runs no handler, so result stays false and the listener gets
        // onPlurkerFail.
        switch (cmd) {
            case CMD_GET_PROFILE:
                getProfile();
                break;

            case CMD_SEARCH:
                search();
                break;

            case CMD_BLOCK:
                block();
                break;

            case CMD_UNBLOCK:
                unblock();
                break;
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (listener != null) {
            // result is false both for a failed request and for a handler that returned before
            // setting it.
            if (this.result.result) {
                listener.onPlurkerFinish(this.result);
            } else {
                listener.onPlurkerFail(this.result);
            }
        }
    }

    @Override
    public void onCancelled(Void result) {
        super.onCancelled(result);
        if (listener != null) {
            // The cancel callback gets the same result object, whose result field was never set to
            // true.
            listener.onPlurkerCancel(this.result);
        }
    }
}
