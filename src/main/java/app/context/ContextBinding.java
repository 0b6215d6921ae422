/*
 * Binds a Context that is required to be non-null as the ContextProvider.
 */
package app.context;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextBinding implements ContextProvider {
    public final Context context;

    public ContextBinding(Context context) {
        // A null context fails here, before any field is set.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
