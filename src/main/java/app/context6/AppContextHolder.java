/*
 * Wraps an Android Context in a public final field so it can act as a SylelinRemoteSource.
 */
package app.context6;

import android.content.Context;

import id.k;

public final class AppContextHolder implements SylelinRemoteSource {

   public final Context context;

   public AppContextHolder(Context context) {
      k.f(context, "context");
      this.context = context;
   }
}
