package app.context;

import android.content.Context;

import app.di2.Intrinsics;

/**
 * Keeps the given context in a final field that is never reassigned.
 */
public final class ContextBinding implements ContextProvider {
    public final Context context;

    public ContextBinding(Context context) {
        Intrinsics.f(context, "context");
        this.context = context;
    }
}
