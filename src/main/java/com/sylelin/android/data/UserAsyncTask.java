/*
 * Adds the current user's token to BaseAsyncTask. The token is read once when the task is built,
 * so a later login or logout does not change it for a task that already exists. It is null when
 * there is no user object.
 */
package com.sylelin.android.data;

import android.content.Context;

import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.data.user.UserToken;

public abstract class UserAsyncTask extends BaseAsyncTask {
    protected final UserToken userToken;

    public UserAsyncTask(Context context) {
        super(context);
        UserObject userObject = User.INSTANCE.getUserObject();
        userToken = (userObject != null) ? userObject.token : null;
    }

    /**
     * Removes the task from TaskManager by its hashCode, just as BaseAsyncTask does.
     */
    @Override
    public void onCancelled(Void result) {
        int taskId = hashCode();
        String.format("cancelled %d", taskId);
        TaskManager.shared.removeTask(taskId);
    }

    @Override
    public void onPostExecute(Void result) {
        int taskId = hashCode();
        String.format("finished %d", taskId);
        TaskManager.shared.removeTask(taskId);
    }
}
