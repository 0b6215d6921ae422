package com.sylelin.android.util;

import android.content.Context;

import app.util3.AppUtils;

/**
 * Facts about the installed app that the preferences and the old timeline read.
 */
public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** The installed version code, 0 when the package can't be found. */
    public static int getAppVersion(Context context) {
        return AppUtils.getAppVersionCode(context);
    }
}
