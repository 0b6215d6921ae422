/*
 * Holds an Android Context for a ChatRemoteSource implementation and rejects a null context at
 * construction through Kotlin's parameter check.
 */
package app.feedback.context;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder implements ChatRemoteSource {
    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

}
