/*
 * Holds an Android Context in a public final field, rejecting a null Context in the constructor.
 */
package app.context4;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder implements CommentRemoteSource {
    public final Context context;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
