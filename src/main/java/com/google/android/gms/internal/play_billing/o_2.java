package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.ads2.AdResult;

/**
 * The billing code's helpers: its log lines, and reading the store's answer (response code and
 * debug message) out of a bundle or a result intent.
 */
public final class o_2 {
    /** The number of processors, for sizing the billing executor. */
    public static final int a = Runtime.getRuntime().availableProcessors();

    /** The store's code for an error of its own. */
    private static final int ERROR = 6;

    private o_2() {
    }

    /** The response code in the bundle: OK (0) when it names none, ERROR when it can't be read. */
    public static int a(String tag, Bundle bundle) {
        if (bundle == null) {
            e(tag, "Unexpected null bundle received!");
            return ERROR;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            d(tag, "getResponseCodeFromBundle() got null response code, assuming OK");
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        e(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return ERROR;
    }

    /** The store's answer in a result intent; an internal error when there is no intent. */
    public static AdResult b(Intent intent, String tag) {
        if (intent == null) {
            e(tag, "Got null intent!");
            return new AdResult("An internal error occurred.", ERROR, 3);
        }
        Bundle extras = intent.getExtras();
        return new AdResult(c(tag, extras), a(tag, extras), 3);
    }

    /** The debug message in the bundle, or "" when it has none. */
    public static String c(String tag, Bundle bundle) {
        if (bundle == null) {
            e(tag, "Unexpected null bundle received!");
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        if (message == null) {
            d(tag, "getDebugMessageFromBundle() got null response code, assuming OK");
            return "";
        }
        if (message instanceof String) {
            return (String) message;
        }
        e(tag, "Unexpected type for debug message: " + message.getClass().getName());
        return "";
    }

    /** A detail line, logged when the tag's verbose logging is on. */
    public static void d(String tag, String message) {
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    /** A warning. */
    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    /** A warning with the exception that caused it. */
    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
