package app.context2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * The app's context for the bookmark and plurk requests that this package's flows send.
 */
public final class ContextHolder implements ItemSource {
    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
