/*
 * Builds and reads one of four friend or report API calls, where actionType decides which
 * parameters buildParams sends, which path getPath returns and how parseResponse reads the reply.
 * Each constructor fixes actionType and stores the values for that action in target and payload,
 * whose runtime types differ by action and are cast back in each switch. For alias and removal,
 * parseResponse also updates local state. The returned alias goes into payload, while a confirmed
 * removal updates the friend's profile, drops the friend from the controller and posts a reorder
 * event.
 */
package app.api;

import android.content.Context;

import com.sylelin.android.data.friends.FriendController;
import com.sylelin.android.data.plurker.Plurker;

import app.dispatch4.Dispatcher;
import app.event.model.ActionReorder;
import com.sylelin.android.api.ApiParams;
import app.model5.SylelinRequest;
import app.profile.more.ActionFinishListener;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class FriendActionTask extends SylelinRequest {
    public final int actionType; // 0 - report sylelin, 1 - report user, 2 - set alias, otherwise remove friend
    public final long targetId;
    /**
     * Holds the category string for reports, the alias string for setAlias, or the Plurker being
     * removed.
     */
    public final Object target;
    /**
     * Holds the report reason, the alias returned after a setAlias reply, or the FriendController
     * used on removal; it is the only field rewritten after construction.
     */
    public Object payload;

    /**
     * actionType is used as given, and only 0 and 1 read the category and reason; any value above
     * 2 takes the removal branches, which expect a Plurker target that only the removal
     * constructor supplies.
     */
    public FriendActionTask(Context context, long targetId,
                            String category, String reason, int actionType) {
        super(context, null);

        this.actionType = actionType;
        this.targetId = targetId;
        this.target = category;
        this.payload = reason;
    }

    public FriendActionTask(AppCompatActivity activity, long targetId,
                            String alias, Dispatcher dispatch) {
        super(activity, dispatch);

        this.actionType = 2;
        this.targetId = targetId;
        this.target = alias;
        this.payload = null;
    }

    // Remove as friend
    public FriendActionTask(Context context, Plurker plurker,
                            ActionFinishListener dispatch) {
        super(context, dispatch);

        this.actionType = 3;
        this.target = plurker;
        this.targetId = plurker.id;
        // Captured now so parseResponse can remove the friend without a Context.
        this.payload = FriendController.getInstance(context);
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();

        switch (actionType) {
            case 0:
                params.put("sylelin_id", String.valueOf(targetId));
                params.put("category", (String) target);
                params.put("reason", (String) payload);
                break;
            case 1:
                params.put("user_id", String.valueOf(targetId));
                params.put("category", (String) target);
                params.put("reason", (String) payload);
                break;
            case 2:
                params.put("user_id", String.valueOf(targetId));
                params.put("alias", (String) target);
                break;
            default:
                params.put("friend_id", String.valueOf(targetId));
        }
        return params;
    }

    @Override
    public final String getPath() {
        switch (actionType) {
            case 0:
                return "/APP/Timeline/reportAbuse";
            case 1:
                return "/APP/Users/reportAbuse";
            case 2:
                return "/APP/Users/setAlias";
            default:
                return "/APP/FriendsFans/removeAsFriend";
        }
    }

    @Override
    public final boolean parseResponse(String result) throws JSONException {
        switch (actionType) {
            case 0:
            case 1:
                return true;
            case 2:
                // A reply without an alias key throws, while an explicit JSON null or a non-string
                // value is accepted and clears payload; e.g. {"alias":"Bob"} stores "Bob" and
                // {"alias":null} stores null.
                final JSONObject obj = new JSONObject(result);
                final Object alias = obj.opt("alias");
                if (alias == null) {
                    throw new JSONException("no alias found");
                }

                if (alias == JSONObject.NULL || !(alias instanceof String)) {
                    payload = null;
                } else {
                    payload = (String) alias;
                }

                return true;
            default:
                // Only a success_text equal to "ok" in any letter case counts as success; any
                // other or missing text returns false and leaves local state untouched.
                final String message = new JSONObject(result).optString("success_text");
                if (message != null && message.equalsIgnoreCase("ok")) {
                    final Plurker plurker = (Plurker) target;
                    // The profile may be absent, in which case only the controller is updated.
                    if (plurker.profile != null) {
                        plurker.profile.areFriends = false;
                        plurker.profile.friendStatus = -1;
                    }

                    FriendController facade = (FriendController) payload;
                    facade.removeFriend(targetId);

                    // ActionReorder(4) is posted through EventBus.getDefault() only after the friend is
                    // removed from the controller.
                    org.greenrobot.eventbus.EventBus bus = org.greenrobot.eventbus.EventBus.getDefault();
                    ActionReorder event = new ActionReorder(4);
                    bus.post(event);

                    return true;
                } else {
                    return false;
                }
        }
    }
}
