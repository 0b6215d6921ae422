/*
 * State for a failed photo load: it passes no model up, so getModel falls back to
 * PhotoSelectorUiModel.EMPTY through the base no-argument constructor, and equality and hashing go
 * by the message text.
 */
package app.photopicker;

import com.google.android.gms.internal.measurement.n2_2;

import kotlin.jvm.internal.Intrinsics;

public final class Error extends PhotoSelectorState  {

   public final String errorMessage;

   public Error() {
      super();
      // Every instance gets this same text, so any two Error states compare equal.
      this.errorMessage = "Failed to load photos";
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Error)) {
         return false;
      }
      return Intrinsics.areEqual(this.errorMessage, ((Error) other).errorMessage);
   }

   @Override
   public final int hashCode() {
      return this.errorMessage.hashCode();
   }

   @Override
   public final String toString() {
      return n2_2.j(new StringBuilder("Error(errorMessage="), this.errorMessage, ")");
   }
}
