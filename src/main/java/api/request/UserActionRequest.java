/*
 * Runs one of four user-level calls, chosen by the constructor used: fetch aliases, fetch a web
 * session cookie, refresh unread counts, or send a becomeFriend call for a Plurker. Each
 * constructor fixes kind and seeds extra. buildParams, getPath and parseResponse each switch on
 * kind. parseResponse leaves its result in extra or applies it to shared state.
 */
package api.request;

import android.content.Context;

import com.sylelin.android.data.plurker.AliasPlurker;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import com.sylelin.android.api.ApiParams;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.profile.more.ReloadFinishListener;
import app.shortcut4.CallbackDispatcher;
import app.event.model.ActionRemovePage;
import org.greenrobot.eventbus.EventBus;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * kind is fixed by the constructor and selects the path, parameters and parsing. It also fixes
 * what extra holds: 0 an alias list, 1 a SessionCookie once parsed, 2 a UserObject, 3 a Plurker.
 */
public final class UserActionRequest extends SylelinRequest {
    public final int kind;
    public Object extra;

    /**
     * The listener-only constructor picks kind 1, and extra stays null until a session cookie is
     * parsed.
     */
    public UserActionRequest(Context context, OnFinishListener onFinishListener) {
        super(context, onFinishListener);
        this.kind = 1;
    }

    public UserActionRequest(Context context, CallbackDispatcher response) {
        super(context, response);
        this.kind = 0;
        this.extra = new LinkedList<AliasPlurker>();
    }

    public UserActionRequest(Context context, Plurker user, ReloadFinishListener reloadListener) {
        super(context, reloadListener);
        this.kind = 3;
        this.extra = user;
    }

    public UserActionRequest(Context context) {
        super(context, null);
        this.kind = 2;
        // Kind 2 has no listener and captures the user object current at construction; the
        // notification flag is later set on that same object.
        this.extra = User.INSTANCE.getUserObject();
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params;
        switch (this.kind) {
            case 0: {
                params = ApiParams.create();
                break;
            }
            case 1: {
                params = ApiParams.create();
                break;
            }
            case 2: {
                params = ApiParams.create();
                break;
            }
            // Only kind 3 sends a parameter, friend_id, read from the Plurker held in extra; every
            // other kind sends none.
            default: {
                params = ApiParams.create();
                Plurker user = (Plurker) this.extra;
                params.put("friend_id", String.valueOf(user.id));
                break;
            }
        }
        return params;
    }

    @Override
    public final String getPath() {
        switch (this.kind) {
            case 0:
                return "/APP/Users/getAliases";
            case 1:
                return "/APP/Users/getWebSession";
            case 2:
                return "/APP/Alerts/getUnreadCounts";
            default:
                return "/APP/FriendsFans/becomeFriend";
        }
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        switch (this.kind) {
            case 0: {
                // The body must be a top-level JSON array. Entries that are not objects, or whose
                // AliasPlurker constructor throws JSONException, are skipped, and the result is
                // still true.
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject obj = jsonArray.optJSONObject(i);
                        if (obj == null) {
                            continue;
                        }
                        AliasPlurker alias = new AliasPlurker(obj);
                        LinkedList<AliasPlurker> aliases = (LinkedList<AliasPlurker>) this.extra;
                        // Aliases are appended to the list set by the constructor, which is never
                        // cleared, so a second parse adds them again.
                        aliases.add(alias);
                    } catch (JSONException ignored) {
                    }
                }
                return true;
            }
            case 1: {
                JSONObject jsonObject = new JSONObject(response);
                // getString throws if any of the four keys is missing, so the JSONException
                // propagates and extra keeps its old value.
                extra = new SessionCookie(jsonObject.getString("domain"), jsonObject.getString("name"), jsonObject.getString("path"), jsonObject.getString("value"));
                return true;
            }
            case 2: {
                JSONObject jsonObject = new JSONObject(response);
                int friend_requests = jsonObject.optInt("req", 0);
                int new_notis = jsonObject.optInt("noti", 0);
                UserObject userObj = (UserObject) extra;
                // Missing counts read as 0. For example, req 2 and noti 0 give 2, so the flag is
                // true, while both 0 leave it false. The event is posted whether or not the flag
                // changed.
                userObj.hasNewNotification = friend_requests + new_notis > 0;
                EventBus.getDefault().post(new ActionRemovePage(1));
                return true;
            }
            default: {
                JSONObject jsonObject = new JSONObject(response);
                Plurker plurker = (Plurker) extra;
                String status = jsonObject.optString("success_text");
                // optString without a default gives "" for a missing key, which fails here. Only
                // "ok" in any letter case updates the Plurker and stores it in Plurkers.instance.
                if (status != null && status.equalsIgnoreCase("ok")) {
                    plurker.profile.friendStatus = 0;
                    Plurkers.instance.put(plurker);
                    return true;
                }
                return false;
            }
        }
    }
}
