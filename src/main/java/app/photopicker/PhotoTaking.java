/*
 * Immutable selector state that wraps one PhotoSelectorUiModel, passing it to the base class and
 * keeping its own reference for getModel, equality and hashing.
 */
package app.photopicker;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoTaking extends PhotoSelectorState {

   @Override
   public final PhotoSelectorUiModel getModel() {
      return this.stateModel;
   }

   public final PhotoSelectorUiModel stateModel;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof PhotoTaking)) {
         return false;
      }
      // Only another PhotoTaking with an equal model matches, since the class is final.
      return Intrinsics.areEqual(this.stateModel, ((PhotoTaking) other).stateModel);
   }

   @Override
   public final int hashCode() {
      return this.stateModel.hashCode();
   }

   @Override
   public final String toString() {
      return "PhotoTaking(model=" + this.stateModel + ")";
   }

   public PhotoTaking(PhotoSelectorUiModel stateModel) {
      super(stateModel);
      this.stateModel = stateModel;
   }
}
