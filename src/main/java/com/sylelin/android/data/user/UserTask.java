/*
 * Runs one account-related API command per task and reports through a UserListener when done. The
 * constructors store the command code, parameters and listener and create a UserResult tagged with
 * this task's hash code. doInBackground dispatches on the code to a private method that calls the
 * API, parses the JSON reply and writes into that shared result. onPostExecute then calls
 * onUserFinish or onUserFail depending on result.result, while cancellation calls onUserCancel
 * instead. Profile and picture updates also post an ActionUpdate on the default EventBus.
 */
package com.sylelin.android.data.user;

import app.event.model.ActionUpdate;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.sylelin.android.data.UserAsyncTask;
import com.sylelin.android.data.emoticon.HotEmos;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.profile.Profile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import com.sylelin.android.api.ApiParams;
import app.model5.PhotoUpload;
import app.model5.SylelinApi;

import loader.BitmapLoader;

public class UserTask extends UserAsyncTask {

    /* Constructors */
    // update picture
    public UserTask(Context context, int cmd, Uri uri, ApiParams params, UserListener listener) {
        super(context);

        // The picture command checks this Uri; the other constructor leaves it null, which makes
        // that command fail without a request.
        this.pictureUri = uri;
        this.cmd = cmd;
        this.params = params;
        this.listener = listener;
        this.result = new UserResult();
        // The task id is this object's hash code as text, so each result can be matched back to
        // the task that produced it.
        this.result.taskId = String.valueOf(this.hashCode());
    }

    public UserTask(Context context, int cmd, ApiParams params, UserListener listener) {
        super(context);

        this.cmd = cmd;
        this.params = params;
        this.listener = listener;
        this.result = new UserResult();
        this.result.taskId = String.valueOf(this.hashCode());
    }

    /* Methods */
    private void checkAccount() {
        // Cancellation is checked before the request and again after it, so a task cancelled while
        // waiting writes nothing, and result stays false.
        if(this.isCancelled()) {
            return;
        }

        JSONObject responseJson = null;
        try {
            String response = SylelinApi.request(this.userToken, "/APP/Users/checkValidName", this.params);
            // A reply that is not JSON throws JSONException, leaving responseJson null and the
            // result false.
            responseJson = new JSONObject(response);
        } catch(JSONException e) {
            e.printStackTrace();
        }

        if(this.isCancelled()) { // check cancelled again after the request
            return;
        }

        if(responseJson == null || responseJson.length() == 0) {
            this.result.result = false;
        } else {
            String emailStatus = responseJson.optString("email", null);
            String nicknameStatus = responseJson.optString("nick_name", null);

            // Success needs both the email and nick_name fields; if either is missing, the check
            // fails even when the other is present.
            if(emailStatus != null && nicknameStatus != null) {
                this.result.emailStatus = emailStatus;
                this.result.nicknameStatus = nicknameStatus;
                this.result.result = true;
            } else {
                this.result.result = false;
            }
        }
    }

    private void getHotEmoticons() {
        if(this.isCancelled()) {
            return;
        }

        JSONArray responseJsonArray = null;
        try {
            String response = SylelinApi.request(this.userToken, "/APP/Emoticons/getHot", this.params);
            responseJsonArray = new JSONArray(response);
        } catch(JSONException e) {
            e.printStackTrace();
        }

        if(this.isCancelled()) { // check cancelled again after the request
            return;
        }

        // An empty array is treated as failure, just like an unparseable reply.
        if(responseJsonArray == null || responseJsonArray.length() == 0) {
            this.result.result = false;
        } else {
            List<HotEmos> hotEmosList = new ArrayList<>();
            int count = responseJsonArray.length();
            for(int i = 0; i < count; i++) {
                // Entries that are not objects are skipped; a reply made only of such entries
                // still succeeds, with an empty list.
                JSONObject hotEmosObject = responseJsonArray.optJSONObject(i);
                if(hotEmosObject != null) {
                    String emoticon = hotEmosObject.optString("url");
                    int usedCount = hotEmosObject.optInt("count");
                    boolean added = hotEmosObject.optBoolean("added", false);
                    // A missing url yields an empty string from optString, and that entry is still
                    // added.
                    if(emoticon != null) {
                        hotEmosList.add(new HotEmos(emoticon, usedCount, added));
                    }
                }
            }
            this.result.hotEmoticons = hotEmosList;
            this.result.result = true;
        }
    }

    private void getLatestVersion() {
        if(this.isCancelled()) {
            return;
        }

        JSONObject responseJson = null;
        try {
            // This command ignores the task's params and sends an empty parameter set.
            String response = SylelinApi.request(this.userToken, "/APP/getLatestVersion", ApiParams.create());
            responseJson = new JSONObject(response);
        } catch(JSONException e) {
            e.printStackTrace();
        }

        if(this.isCancelled()) { // check cancelled again after the request
            return;
        }

        // On an empty or failed reply nothing is written, so result stays at its initial false.
        if(responseJson != null && responseJson.length() != 0) {
            this.result.versionMessage = responseJson;
            this.result.result = true;
        }
    }

    private void update() {
        JSONObject responseJson = null;
        try {
            String response = SylelinApi.request(this.userToken, "/APP/Users/update", this.params);
            responseJson = new JSONObject(response);
        } catch(JSONException e) {
            e.printStackTrace();
        }

        // responseJson is null only when parsing failed; an empty object falls through to the
        // field checks and fails there.
        if(responseJson == null) {
            this.result.result = false;
        } else {
            String successText = responseJson.optString("success_text", null);
            JSONObject userJson = responseJson.optJSONObject("user");

            // Success requires success_text equal to "ok" in any letter case plus a user object;
            // the current user's fields and stored copy are then replaced from that user JSON.
            if(successText != null && userJson != null && successText.equalsIgnoreCase("ok")) {
                User.INSTANCE.getUserObject().updateUserDataAndPreference(this.context, userJson);
                this.result.result = true;

                // The event is posted inside doInBackground, before the listener hears of the
                // result.
                ActionUpdate action = new ActionUpdate(2);
                EventBus.getDefault().post(action);
            } else {
                this.result.result = false;
            }
        }
    }

    private void updatePicture() {
        if(this.isCancelled()) {
            return;
        }

        JSONObject responseJson = null;
        try {
            // Any exception here, including a failed bitmap load, is caught below and leaves the
            // result false.
            Bitmap bitmap = BitmapLoader.loadBitmap(this.context, this.pictureUri, Integer.MAX_VALUE);

            PhotoUpload photoUpload = new PhotoUpload(bitmap);
            photoUpload.fieldName = "profile_image";
            // The image is sent under the form field name profile_image.
            String response = SylelinApi.upload(this.userToken, "/APP/Users/updatePicture", photoUpload, null);

            responseJson = new JSONObject(response);
        } catch(Exception e) {
            e.printStackTrace();
        }

        if(this.isCancelled()) { // check cancelled again after the request
            return;
        }

        if(responseJson == null || responseJson.length() == 0) {
            this.result.result = false;
        } else {
            // A new Plurker is parsed from the reply and returned in result.user; the stored
            // current user is not changed here.
            Plurker updatedUser = Plurker.parsePlurker(responseJson);
            updatedUser.profile = Profile.parseProfile(responseJson, null, updatedUser.id);

            this.result.user = updatedUser;
            this.result.result = true;

            ActionUpdate action = new ActionUpdate(2);
            EventBus.getDefault().post(action);
        }
    }

    @Override
    public Void doInBackground(Void... v) {
        // A code with no case here leaves the result false, so the listener gets onUserFail.
        switch(this.cmd) {
            // check mail & nickname
            case CMD_CHECK_ACCOUNT:
                this.checkAccount();
                break;

            // update profile
            case CMD_UPDATE:
                this.update();
                break;

            // update profile image
            case CMD_UPDATE_PICTURE:
                // A missing Uri fails the picture command without any request.
                if(this.pictureUri != null) {
                    this.updatePicture();
                } else {
                    this.result.result = false;
                }
                break;

            // get hot emoticons
            case CMD_GET_HOT_EMOTICONS:
                this.getHotEmoticons();
                break;

            // get latest version
            case CMD_CHECK_VERSION:
                this.getLatestVersion();
                break;
        }

        return null;
    }

    @Override
    public void onCancelled(Void result) {
        // On cancel the listener receives whatever partial result exists, and only through
        // onUserCancel.
        super.onCancelled(result);

        if(this.listener != null) {
            this.listener.onUserCancel(this.result);
        }
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);

        if(this.listener != null) {
            // result is a Boolean unboxed here; it starts false, so any path that never sets it
            // reports failure.
            if(this.result.result) {
                this.listener.onUserFinish(this.result);
            } else {
                this.listener.onUserFail(this.result);
            }
        }
    }

    /* Fields */
    public static final int CMD_CHECK_ACCOUNT = 2;
    /**
     * These codes are the values passed as cmd; they must stay distinct for the switch cases to
     * compile.
     */
    public static final int CMD_GET_HOT_EMOTICONS = 18;
    public static final int CMD_CHECK_VERSION = 13;
    public static final int CMD_UPDATE = 8;
    public static final int CMD_UPDATE_PICTURE = 12;
    public static final int CMD_RESET_PASSWORD = 11;

    private ApiParams      params;
    private Plurker        user;
    private UserResult     result;
    private UserListener listener;

    private int cmd;
    public String gcmRegistrationId = "";
    public Uri    pictureUri;

    {
        // The initializer block runs before each constructor body, so both constructors capture
        // the user that is current when the task is created.
        this.user = User.INSTANCE.getUser();
    }
}
