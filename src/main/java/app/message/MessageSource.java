package app.message;

/** The type under which the Koin module files MessageRepository as a second key. */
public interface MessageSource {
}
