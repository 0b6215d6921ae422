package app.flow8;

/**
 * The type under which Koin hands out the comment source holder (DispatchedSource); its users cast
 * it back to the holder, so the type itself declares nothing.
 */
public interface Source {
}
