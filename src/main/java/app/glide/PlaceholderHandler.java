package app.glide;

/**
 * Has no members; it only marks the type as a Placeholder.
 */
public final class PlaceholderHandler implements Placeholder {}
