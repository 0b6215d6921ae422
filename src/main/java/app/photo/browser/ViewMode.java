package app.photo.browser;

/** How the photo browser shows its chrome: Normal with the top bar and foot, FullScreen without. */
public enum ViewMode {
  Normal,
  FullScreen
}
