/*
 * Runs one premium API request in the background, chosen by action. The success flag and the
 * parsed JSON reply are stored in result, which is handed to the callback on the main thread. The
 * user token comes from UserAsyncTask and is captured when the task is built. After a successful
 * purchase, the user is refreshed before the callback runs.
 */
package com.sylelin.android.data;

import pagefetch.FlingState;

import com.sylelin.android.api.ApiParams;
import app.model5.SylelinApi;

import android.content.Context;

import com.sylelin.android.data.user.User;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class PremiumTask extends UserAsyncTask {
    /**
     * Starts as a failure with no data. This is also the result reported when action is outside 0
     * to 3, since no branch changes it.
     */
    public final FlingState result;
    public final int action;
    /**
     * Must be filled before execution for action 1 and action 3. Action 1 needs at least four
     * values: purchase data, signature, currency and amount. Action 3 reads the show_ads value
     * from index 0.
     */
    public ArrayList<String> arguments;
    public final ResultCallback callback;

    public PremiumTask(Context context, ResultCallback callback, int action) {
        super(context);
        arguments = null;
        this.action = action;
        this.callback = callback;

        FlingState result = new FlingState();
        result.success = false;
        result.data = null;

        this.result = result;
    }

    /**
     * Action 0 fetches products, 1 sends an in-app purchase, 2 reads the balance and 3 toggles
     * ads. In every branch, result.success is true only when the reply parses as a JSON object;
     * the reply's own status is not checked here.
     */
    @Override
    public final Void doInBackground(Void... params) {
        FlingState result = this.result;
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action == 3) {
                        ApiParams apiParams = ApiParams.create();
                        apiParams.put("show_ads", this.arguments.get(0));
                        String response = SylelinApi.request(userToken, "/APP/Premium/toggleAds", apiParams);
                        JSONObject jsonResponse = null;
                        try {
                            jsonResponse = new JSONObject(response);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (jsonResponse != null) {
                            result.success = true;
                            result.data = jsonResponse;
                        } else {
                            result.success = false;
                            result.data = null;
                        }
                    }
                } else {
                    ApiParams apiParams = ApiParams.create();
                    String response = SylelinApi.request(userToken, "/APP/Premium/getBalance", apiParams);
                    JSONObject jsonResponse = null;
                    try {
                        jsonResponse = new JSONObject(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (jsonResponse != null) {
                        // Also stores the bones count on the current user object, using 0 when the
                        // field is absent.
                        User.INSTANCE.getUserObject().freeBoneCounts = jsonResponse.optInt("bones", 0);
                        result.success = true;
                        result.data = jsonResponse;
                    } else {
                        result.success = false;
                        result.data = null;
                    }
                }
            } else if (arguments.size() < 4) {
                result.success = false;
                result.data = null;
            } else {
                ApiParams apiParams = ApiParams.create();
                apiParams.put("purchaseData", this.arguments.get(0));
                apiParams.put("signature", this.arguments.get(1));
                apiParams.put("currency", this.arguments.get(2));
                apiParams.put("amount", this.arguments.get(3));
                String response = SylelinApi.request(userToken, "/APP/Premium/Android/IAP", apiParams);
                JSONObject jsonResponse = null;
                try {
                    jsonResponse = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (jsonResponse != null) {
                    result.success = true;
                    result.data = jsonResponse;
                } else {
                    result.success = false;
                    result.data = null;
                }
            }
        } else {
            ApiParams apiParams = ApiParams.create();
            apiParams.put("item", "bone");
            String response = SylelinApi.request(userToken, "/APP/Premium/Android/getProducts", apiParams);
            JSONObject jsonResponse = null;
            try {
                jsonResponse = new JSONObject(response);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (jsonResponse != null) {
                result.success = true;
                result.data = jsonResponse;
            } else {
                result.success = false;
                result.data = null;
            }
        }

        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        // super removes this task from TaskManager before the result is handled.
        super.onPostExecute(result);
        int action = this.action;
        FlingState result2 = this.result;
        // A purchase whose reply has status "success" triggers a user update. The callback below
        // runs for every action, whether or not it succeeded.
        if (action == 1 && result2.success) {
            JSONObject data = (JSONObject) result2.data;
            if (data.optString("status").equals("success")) {
                User.INSTANCE.updateUser(context, false, null);
            }
        }

        ResultCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(result2);
        }
    }
}
