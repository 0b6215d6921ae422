/*
 * Stores an Android Context and returns it from getContext, so it can serve as a
 * SylelinClientContext.
 */
package app.sylelin.action;

import android.content.Context;

import id.k;

public final class ContextBoundHolder implements SylelinClientContext {

   public final Context context;

   public ContextBoundHolder(Context context) {
      k.f(context, "context");
      this.context = context;
   }

   @Override
   public Context getContext() {
      return context;
   }
}
