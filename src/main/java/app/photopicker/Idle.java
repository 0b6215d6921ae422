/*
 * Initial state, one shared instance whose model is PhotoSelectorUiModel.EMPTY.
 */
package app.photopicker;

public final class Idle extends PhotoSelectorState {

   public static final Idle INSTANCE = new Idle();
}
