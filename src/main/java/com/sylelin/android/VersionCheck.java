package com.sylelin.android;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.adapter.DialogUtils;

import com.sylelin.android.data.user.UserListener;
import com.sylelin.android.data.user.UserResult;
import com.sylelin.android.preferences.AppPreferences;
import com.sylelin.android.util.DeviceUtil;

import org.json.JSONObject;

/**
 * The main screen's version check (UserTask CMD_CHECK_VERSION, /APP/getLatestVersion), as the older
 * main timeline ran it: a build newer than this one is announced, and its upgrade button opens the
 * app's store page and ends the screen. An optional upgrade is announced once per build; a forced
 * one ends the screen whichever button is tapped.
 */
public final class VersionCheck implements UserListener {
    private final Activity activity;

    public VersionCheck(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserFinish(UserResult result) {
        JSONObject jVersion = result.versionMessage;
        // A missing "build" reads as 0, never above the installed version.
        int latestVersion = jVersion.optInt("build", 0);
        if (latestVersion <= DeviceUtil.getAppVersion(activity)) {
            AppPreferences.setDontShowLog(activity, latestVersion, false);
            return;
        }
        boolean forceUpgrade = jVersion.optBoolean("force_upgrade", false);
        if (!forceUpgrade && AppPreferences.getDontShowLog(activity, latestVersion)) {
            return;
        }
        String message = activity.getString(R.string.new_version_is_available) + " " + jVersion.optString("version", "");
        if (forceUpgrade) {
            message += "\n" + activity.getString(R.string.force_upgrade);
        }
        DialogInterface.OnClickListener upgrade = (dialog, which) -> {
            // The market: scheme first; without a store app, the store's web page.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sylelin.android")));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.sylelin.android")));
            }
            activity.finish();
        };
        DialogUtils.showDialogOnMainThread(activity, "", message, true,
                activity.getString(forceUpgrade ? R.string.exit : R.string.confirm),
                forceUpgrade ? (dialog, which) -> activity.finish() : null,
                activity.getString(R.string.upgrade), upgrade, null, null, null, 0x700);
        if (!forceUpgrade) {
            AppPreferences.setDontShowLog(activity, latestVersion, true);
        }
    }

    @Override
    public void onUserFail(UserResult result) {
    }

    @Override
    public void onUserCancel(UserResult result) {
    }
}
