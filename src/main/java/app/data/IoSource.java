package app.data;

/**
 * The type under which the Koin module files IoRepository as a second key. It declares no members:
 * its users cast it back to the repository.
 */
public interface IoSource {
}
