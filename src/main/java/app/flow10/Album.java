package app.flow10;

/**
 * The type under which Koin hands out the sylelin source holder (EmitterContext); its users cast it
 * back to the holder, so the type itself declares nothing.
 */
public interface Album {
}
