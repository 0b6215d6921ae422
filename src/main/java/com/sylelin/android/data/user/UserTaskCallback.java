/*
 * Acts as either a Play services task listener or a request finish listener, with callbackType
 * choosing the behaviour. For finished requests, type 1 restarts the account service, and other
 * types log out the current account and relaunch the app when the request failed with an "invalid
 * access token" error. For completed tasks, type 0 hands the task to User, and other types show
 * notification settings with a successful task's string result.
 */
package com.sylelin.android.data.user;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.HttpUtils;

import kotlin.text.StringsKt;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import api.request.CurrentUserRequest;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

// Shared completion callback; callbackType selects which completion is handled.
public final class UserTaskCallback implements OnCompleteListener, OnFinishListener {

    @Override
    public void onFinish(SylelinRequest request) {
        switch (callbackType) {
            case 1:
                // A fresh controller is built on each call; its constructor reloads the account
                // list before restart runs.
                AccountManagerController.newInstance(this.context).restart();
                break;
            default:
                // logout on invalid access token
                if (request.failed == 1) {
                    String errorText = null;
                    CurrentUserRequest currentUserRequest = request instanceof CurrentUserRequest ? (CurrentUserRequest)request : null;
                    if (currentUserRequest != null) {
                        errorText = currentUserRequest.errorText;
                    }
                    // The match is case-sensitive, so only failures from a CurrentUserRequest
                    // whose error text contains that exact phrase lead to logout.
                    if (errorText != null && StringsKt.contains(errorText, "invalid access token", false)) {
                        logoutCurrentAccount();
                    }
                }
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (callbackType) {
            case 0:
                User.onTaskComplete(this.context, task);
                break;
            default:
                if (task.isSuccessful()) {
                    // Only a successful task's result is read; failed tasks are ignored here.
                    HttpUtils.showNotificationSettings(this.context, (String)task.getResult());
                }
        }
    }

    private void logoutCurrentAccount() {
        // logout current user
        AccountManagerController.Companion.newInstance(context).logoutCurrentAccount();

        // restart application
        Intent intent = null;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            // Clearing the task makes the launcher activity start on an emptied task stack.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent = launchIntent;
        }
        context.startActivity(intent);
    }

    /* Constructors */
    public UserTaskCallback(Context context, int callbackType) {
        super();
        this.callbackType = callbackType;
        this.context = context;
    }

    /* Fields */
    public final int callbackType;
    public final Context context;
}
