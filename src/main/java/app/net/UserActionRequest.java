/*
 * Runs one of eight account requests, chosen by mode, through a single request class: reordering
 * emoticons, resetting two-factor login, resetting or changing a password, unregistering a GCM
 * registration id, renaming a bookmark tag, redeeming a code, and adding a friend. Two untyped
 * fields carry the inputs, and what they hold depends on mode. For that reason buildParams,
 * getPath and parseResponse each cast the fields according to the same mode. Three constructors
 * besides the general one fix the mode and fill the fields for the unregister, redeem and
 * add-friend cases.
 */
package app.net;

import app.common.EmoticonKeywordRenamer;

import android.content.Context;

import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.data.friends.FriendController;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.plurker.SimplePlurker;
import com.sylelin.android.data.profile.Profile;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import id.k;

import org.json.JSONException;
import org.json.JSONObject;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import com.sylelin.android.api.ApiParams;

import yd.z_2;

import app.callback.DelayedCallback;

public final class UserActionRequest extends SylelinRequest {
    /**
     * This holds a String, except after the SimplePlurker constructor, where it holds the plurker
     * to add as a friend.
     */
    public Object firstValue;

    /**
     * This holds the second String input. In the add-friend case it holds the FriendController,
     * and after a failed redeem it holds the server's error text.
     */
    public Object secondValue;

    // selects the endpoint, the parameters and how the response is read
    public final int mode;

    /**
     * Mode 7, and any value outside 0 to 6, must not come through here. Their branches cast the
     * fields to SimplePlurker and FriendController, and a String would throw ClassCastException.
     */
    public UserActionRequest(Context context, String str, String str2, OnFinishListener onFinishListener, int i) {
        super(context, onFinishListener);
        this.mode = i;
        this.firstValue = str;
        this.secondValue = str2;
    }

    public UserActionRequest(Context context, OnFinishListener onFinishListener) {
        super(context, onFinishListener);
        // Both fields stay null, so reg_id and android_uuid are put with null values.
        this.mode = 3;
    }

    public UserActionRequest(Context context, String str, DelayedCallback broadcastNotifier) {
        super(context, broadcastNotifier);
        this.mode = 6;
        // This starts empty and is overwritten with error_text if the redeem fails, so the reason
        // can be read after parseResponse returns false.
        this.secondValue = "";
        this.firstValue = str;
    }

    public UserActionRequest(Context context, SimplePlurker simplePlurker, OnFinishListener onFinishListener) {
        super(context, onFinishListener);
        this.mode = 7;
        this.firstValue = simplePlurker;
        this.secondValue = FriendController.getInstance(context);
    }

    @Override  
    public final ApiParams buildParams() {
        ApiParams create;
        String cls;
        switch (this.mode) {
            case 0:
                create = ApiParams.create();
                create.put("hash_id", (String) this.firstValue);
                create.put("after_hash_id", (String) this.secondValue);
                break;
            case 1:
                create = ApiParams.create();
                create.put("nick_name", (String) this.firstValue);
                cls = (String) this.secondValue;
                create.put("password", cls);
                break;
            case 2:
                create = ApiParams.create();
                cls = (String) this.firstValue;
                // Mode 2 sends nick_name when it is non-empty and otherwise falls back to email.
                // If both are null or empty, no parameter is sent. For example, an empty nick name
                // with a non-empty email sends only email.
                if (cls != null && !cls.isEmpty()) {
                    create.put("nick_name", cls);
                    break;
                }
                String str3 = (String) this.secondValue;
                if (str3 != null && !str3.isEmpty()) {
                    create.put("email", str3);
                }
                break;
            case 3:
                create = ApiParams.create();
                create.put("reg_id", (String) this.firstValue);
                cls = (String) this.secondValue;
                create.put("android_uuid", cls);
                break;
            case 4:
                create = ApiParams.create();
                create.put("old_password", (String) this.firstValue);
                cls = (String) this.secondValue;
                create.put("new_password", cls);
                break;
            case 5:
                create = ApiParams.create();
                create.put("tag", (String) this.firstValue);
                cls = (String) this.secondValue;
                create.put("rename", cls);
                break;
            case 6:
                create = ApiParams.create();
                create.put("code", (String) this.firstValue);
                break;
            default:
                create = ApiParams.create();
                create.put("user_id", String.valueOf(((SimplePlurker) this.firstValue).getId()));
                break;
        }
        return create;
    }



    @Override  
    public final String getPath() {
        int i = this.mode;


        String str;
        // Modes 0 through 6 map to their own paths, and any other value, including 7, goes to
        // addAsFriend.
        switch (i) {
            case 0:
                return "/APP/UserEmoticons/setOrder";
            case 1:
                return "/APP/Users/reset2FA";
            case 2:
                return "/APP/Users/resetPassword";
            case 3:
                return "/APP/Users/unregisterGCMRegistrationID";
            case 4:
                str = "/APP/Users/updatePassword";
                break;
            case 5:
                str = "/APP/Bookmarks/updateTag";
                break;
            case 6:
                str = "/APP/Premium/redeem";
                break;
            default:
                return "/APP/Alerts/addAsFriend";
        }
        return str;
    }


    @Override  
    public final boolean parseResponse(String response) throws JSONException {
        String cls;
        boolean z;
        int mode =  this.mode;
        switch (mode) {
            case 0:
                JSONObject jSONObject = new JSONObject(response);
                z = !jSONObject.isNull("success_text");
                // On success, an EmoticonKeywordRenamer carrying hashId and afterHashId is passed
                // to z_2.B.
                if (z) {
                    cls = (String) this.firstValue;
                    k.f(cls, "hashId");
                    String str2 = (String) this.secondValue;
                    k.f(str2, "afterHashId");
                    z_2.B(new EmoticonKeywordRenamer(cls, str2, null));
                }
                return z;
            case 1:
                // has is true even when success_text holds JSON null, unlike the isNull tests used
                // in the other modes.
                return new JSONObject(response).has("success_text");
            case 2:
                return new JSONObject(response).optString("success_text", "").equalsIgnoreCase("ok");
            case 3:
                // The request succeeds when optString falls back to null, which happens when
                // error_text is absent.
                return new JSONObject(response).optString("error_text", null) == null;
            case 4:
                // As in mode 2, success is a case-insensitive "ok" in success_text. A missing key
                // gives null and fails.
                cls = new JSONObject(response).optString("success_text", null);
                return cls != null && cls.equalsIgnoreCase("ok");
            case 5:
                return new JSONObject(response).optString("status", "").equalsIgnoreCase("success");
            case 6:
                JSONObject jSONObject2 = new JSONObject(response);
                z = jSONObject2.has("success_text");
                if (z) {
                    User companion = User.INSTANCE;
                    UserObject object = companion.getUserObject();
                    JSONObject wallet = jSONObject2.optJSONObject("wallet");
                    if (wallet != null) {
                        object.updateWallet(wallet);
                        // Premium is derived from the wallet: a bones count above zero sets it,
                        // and a missing or zero count clears it. With no wallet object, neither
                        // the wallet nor the premium flag changes.
                        boolean premium = wallet.optInt("bones") > 0;
                        object.isPremium = premium;
                    }
                }
                if (!z) {
                    this.secondValue = jSONObject2.optString("error_text");
                }
                return z;
            default:
                if (new JSONObject(response).optString("success_text").equalsIgnoreCase("ok")) {
                    SimplePlurker simplePlurker = (SimplePlurker) this.firstValue;
                    // Only a full Plurker has its profile marked as a friend, with friendStatus 1,
                    // and stored in Plurkers.instance. A plain SimplePlurker skips this step and
                    // only updates the friend list.
                    if (simplePlurker instanceof Plurker) {
                        Plurker plurker = (Plurker) simplePlurker;
                        Profile profile = plurker.profile;
                        profile.areFriends = true;
                        profile.friendStatus = 1;
                        Plurkers.instance.put(plurker);
                    }
                    // The friend record is keyed by the plurker's id and added or updated through
                    // the controller captured at construction.
                    Friend friend = new com.sylelin.android.data.friends.Friend(simplePlurker.getId(), simplePlurker);
                    FriendController controller = (FriendController) this.secondValue;
                    controller.addOrUpdateFriendData(friend);
                    return true;
                }
                return false;
        }
    }
}
