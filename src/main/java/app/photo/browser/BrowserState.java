/*
 * Immutable browser UI state that pairs a view mode with the selected photo index. It has value
 * equality and a copy helper whose flag bits choose which fields come from the source state.
 */
package app.photo.browser;

public final class BrowserState {
  public final ViewMode mode;

  public final int selectedPhotoIndex;

  public BrowserState(ViewMode mode, int selectedPhotoIndex) {
    this.mode = mode;
    this.selectedPhotoIndex = selectedPhotoIndex;
  }

  // bit 1 of flag keeps the current mode, bit 2 keeps the current index
  public static BrowserState copy$default(BrowserState browserState, ViewMode mode, int selectedPhotoIndex, int flag) {
    if ((flag & 1) != 0)
      mode = browserState.mode;
    // Copying (Normal, 3) with FullScreen, 0 and flag 2 yields (FullScreen, 3), and flag 3 yields
    // a copy equal to the source.
    int index = (flag & 2) != 0 ? browserState.selectedPhotoIndex : selectedPhotoIndex;
    return new BrowserState(mode, index);
  }

  @Override
  public final String toString() {
    return "State(mode=" + mode + ", selectedPhotoIndex=" + selectedPhotoIndex + ")";
  }

  @Override
  public final int hashCode() {
    return (mode.hashCode() * 31) + selectedPhotoIndex;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof BrowserState)) {
      return false;
    }
    BrowserState state = (BrowserState) other;
    // Modes are enum constants, so comparing by reference matches equals.
    if (mode != state.mode) {
      return false;
    }
    return selectedPhotoIndex == state.selectedPhotoIndex;
  }
}
