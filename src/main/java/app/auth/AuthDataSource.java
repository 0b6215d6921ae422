package app.auth;

/**
 * The type under which Koin hands out the session source (ReactionStore); ReactionRepository's
 * users cast it back to ReactionStore, so the type itself declares nothing.
 */
public interface AuthDataSource {
}
