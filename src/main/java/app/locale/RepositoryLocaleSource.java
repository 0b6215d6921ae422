/*
 * LocaleSource implementation that keeps the ProfileApi passed to its constructor.
 */
package app.locale;

import profile.api.ProfileApi;

public final class RepositoryLocaleSource implements LocaleSource {

    public final ProfileApi repository;

    public RepositoryLocaleSource(ProfileApi repository) {
        this.repository = repository;
    }
}
