/*
 * Keeps an Android Context for a ProfileRemoteSource implementation, rejecting a null context at
 * construction.
 */
package app.context5;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder implements ProfileRemoteSource {
  public final Context context;

  public ContextHolder(final Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }
}
