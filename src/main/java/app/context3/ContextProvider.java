/*
 * Implements ContextOwner by holding one Android Context, which the constructor rejects if null.
 */
package app.context3;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextProvider implements ContextOwner {
    public final Context context;

    public ContextProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
