package app.glide;

/**
 * Has no members; it is the app's ScrollEventSink, which writes to the Android log.
 */
public final class PlaceholderHandler implements ScrollEventSink {}
