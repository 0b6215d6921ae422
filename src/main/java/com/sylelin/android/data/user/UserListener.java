/*
 * Callbacks a user task reports to, one per end state.
 */
package com.sylelin.android.data.user;

public interface UserListener {
    void onUserCancel(UserResult result);
    void onUserFail(UserResult result);
    void onUserFinish(UserResult result);
}
