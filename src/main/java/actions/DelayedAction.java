package actions;

import org.json.JSONException;
import org.json.JSONObject;

import api.request.CurrentUserRequest;

import com.sylelin.android.SylelinApplication;

/**
 * A Runnable posted to a handler or a view, running one fixed action chosen by kind on target.
 * Each kind casts target to the type it expects; the callers of every kind construct it with that
 * type. A kind with no action here fails when run.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 15: {
                // Posted by CurrentUserRequest after a successful reply: the account's user object
                // takes the fresh data, in memory and in the stored account data.
                CurrentUserRequest request = (CurrentUserRequest) this.target;
                try {
                    request.user.updateUserDataAndPreference(SylelinApplication.instance, new JSONObject(request.response));
                } catch (JSONException e) {
                    // parseResponse has already parsed this reply.
                    throw new IllegalStateException(e);
                }
                return;
            }
            default:
                throw new IllegalStateException("No delayed action of kind " + this.kind);
        }
    }
}
