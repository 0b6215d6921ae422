package app.repo;

/**
 * The type under which the Koin module files WrappedSource as a second key. It declares no
 * members: its users cast it back to the source.
 */
public interface SourceContract {
}
