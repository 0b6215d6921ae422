/*
 * Serves two calls chosen by constructor: the Context constructor sets mode 1 to check a redeem
 * code, and the Application constructor sets mode 0 for a paged user search. getPath, buildParams
 * and parseResponse all switch on mode. result holds a String in mode 1 and an ArrayList of
 * Plurker in mode 0, so readers must cast it according to mode.
 */
package sylelin.request;

import android.app.Application;
import android.content.Context;

import com.sylelin.android.data.plurker.Plurker;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch2.MultiTypeHolder;
import app.dispatch2.TaggedCallback;
import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;

public final class RedeemOrUserSearchRequest extends SylelinRequest {
    public final int mode;
    public final String query;
    /**
     * The search page offset in mode 0; in mode 1, parseResponse overwrites it with the redeemed
     * quantity.
     */
    public int offset;
    public Serializable result;

    public RedeemOrUserSearchRequest(Context context, String code, MultiTypeHolder listener) {
        super(context, listener);
        this.mode = 1;
        this.result = "";
        this.offset = 0;
        this.query = code;
    }

    @Override // app.model5.SylelinRequest
    public final String getPath() {
        switch (this.mode) {
            case 0:
                return "/APP/UserSearch/searchAllField";
            default:
                return "/APP/Premium/checkRedeemCode";
        }
    }

    @Override // app.model5.SylelinRequest
    public final ApiParams buildParams() {
        switch (this.mode) {
            case 0:
                ApiParams params = ApiParams.create();
                params.put("query", this.query);
                params.put("offset", String.valueOf(this.offset));
                return params;
            default:
                ApiParams params2 = ApiParams.create();
                params2.put("code", this.query);
                return params2;
        }
    }

    @Override // app.model5.SylelinRequest
    public final boolean parseResponse(String response) throws JSONException {
        boolean z;
        switch (this.mode) {
            case 0:
                JSONObject body = new JSONObject(response);
                JSONArray users = body.optJSONArray("users");
                // A missing or empty users array leaves result unchanged and still counts as
                // success.
                if (users != null && users.length() != 0) {
                    int count = users.length();
                    for (int i = 0; i < count; i++) {
                        JSONObject item = users.optJSONObject(i);
                        Plurker plurker = Plurker.parsePlurker(item);
                        ((ArrayList) this.result).add(plurker);
                    }
                }
                return true;
            default:
                JSONObject root = new JSONObject(response);
                JSONObject product = root.optJSONObject("product");
                if (product != null) {
                    String item_name = product.optString("item");
                    int quantity = product.optInt("quantity");
                    this.offset = quantity;
                    // Success needs all three: item bone in any letter case, a quantity above 0,
                    // and a success_text key. Example: item Bone with quantity 0 fails, and since
                    // result is still empty, it picks up error_text.
                    z = item_name.equalsIgnoreCase("bone") && this.offset > 0 && root.has("success_text");
                    if (!z) {
                        if (!item_name.equalsIgnoreCase("bone")) {
                            // An item other than bone sets result to unknow-item, which then stops
                            // error_text from replacing it.
                            this.result = "unknow-item";
                        }
                    }
                } else {
                    z = false;
                }
                // error_text is used only while result is still empty, and optString gives an
                // empty string when that key is absent.
                if (!z && ((String) this.result).isEmpty()) {
                    this.result = root.optString("error_text");
                }
                return z;
        }
    }

    public RedeemOrUserSearchRequest(Application application, String query, int i, TaggedCallback tCallback) {
        super(application, tCallback);
        this.mode = 0;
        this.result = new ArrayList();
        this.query = query;
        this.offset = i;
    }
}
