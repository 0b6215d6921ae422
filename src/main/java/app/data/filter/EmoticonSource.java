package app.data.filter;

/**
 * The type under which the Koin module files EmoticonSourceImpl (the reactions API holder). It
 * declares no members: its users cast it back to the implementation.
 */
public interface EmoticonSource {
}
