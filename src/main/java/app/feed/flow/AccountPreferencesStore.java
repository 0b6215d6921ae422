package app.feed.flow;

/**
 * The type under which Koin hands out the account's plurk repository (SylelinRepository); its users
 * cast it to the repository they need, so the type itself declares nothing.
 */
public interface AccountPreferencesStore {
}
