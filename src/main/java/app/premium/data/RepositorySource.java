package app.premium.data;

/** The premium gift repository as the gift screens are given it; DefaultDataRepository is the one bound. */
public interface RepositorySource {
}
