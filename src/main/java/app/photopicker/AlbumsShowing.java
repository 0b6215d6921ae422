/*
 * Immutable selector state carrying one PhotoSelectorUiModel, passed to the base class and also
 * kept here for getModel, equality and hashing.
 */
package app.photopicker;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumsShowing extends PhotoSelectorState {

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
      if (!(other instanceof AlbumsShowing)) {
         return false;
      }
      // Since the class is final, only another AlbumsShowing with an equal model matches, never a
      // different state type holding the same model.
      return Intrinsics.areEqual(this.stateModel, ((AlbumsShowing) other).stateModel);
   }

   @Override
   public final int hashCode() {
      return this.stateModel.hashCode();
   }

   @Override
   public final String toString() {
      return "AlbumsShowing(model=" + this.stateModel + ")";
   }

   public AlbumsShowing(PhotoSelectorUiModel stateModel) {
      super(stateModel);
      this.stateModel = stateModel;
   }
}
