/*
 * Reports an action's outcome as a toast. Kind 0 shows one message and then refreshes the user
 * through User.INSTANCE.updateUser, and any other kind shows a different message only.
 * ToggleListener passes kind 0 for success and 1 for failure, and the result argument is never
 * read.
 */
package app.blocklist;

import android.content.Context;

import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserTaskCallback;

import app.adapter.DialogUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ResultCallback implements Function1 {
    public final int kind;
    public final Context context;

    public ResultCallback(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object result) {
        switch (kind) {
            case 0:
                {
                    Context context = this.context;
                    DialogUtils.showToastRes(context, 2131886274, 1);
                    User.INSTANCE.updateUser(context, false, new UserTaskCallback(context, 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    DialogUtils.showToastRes(this.context, 2131886271, 1);
                    return Unit.INSTANCE;
                }
        }
    }
}
