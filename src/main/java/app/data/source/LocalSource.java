package app.data.source;

/**
 * The type under which the Koin module files LocalSourceImpl as a second key. It declares no
 * members.
 */
public interface LocalSource {
}
