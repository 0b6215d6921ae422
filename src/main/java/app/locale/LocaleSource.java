package app.locale;

/**
 * The type under which Koin hands out the profile-backed locale source (RepositoryLocaleSource);
 * its users take it as it is, so the type itself declares nothing.
 */
public interface LocaleSource {
}
