package app.photopicker;

/**
 * Base UI state; states created without a model use {@link PhotoSelectorUiModel#EMPTY}.
 */
public abstract class PhotoSelectorState {

   /**
    * Subclasses that carry a model override getModel to return their own field.
    */
   public final PhotoSelectorUiModel model;

   public PhotoSelectorState(PhotoSelectorUiModel model) {
      this.model = model;
   }

   public PhotoSelectorUiModel getModel() {
      return this.model;
   }

   public PhotoSelectorState() {
      this(PhotoSelectorUiModel.EMPTY);
   }
}
