/*
 * Starts at most one MixedApiRequest and keeps it in the static loader field. The caller's
 * Function0 is wrapped in a TaggedCallback with tag 11 and handed to that request.
 */
package app.content;

import api.request.MixedApiRequest;

import android.content.Context;
import android.util.SparseIntArray;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.TaggedCallback;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

abstract public class PreloadManager {
    public static boolean initialized = false;
    public static MixedApiRequest loader = null;
    public static final ArrayList pending = new ArrayList();

    static {
        new SparseIntArray();
    }

    public static void initialize(Context context, Function0 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Any call made after loader has been set returns without starting a second request.
        if (!initialized) {
            if (loader != null) {
                return;
            }

            MixedApiRequest request = new MixedApiRequest(
                    context,
                    new TaggedCallback(11, context, callback),
                    1
            );
            request.execute();
            loader = request;
        }
    }
}
