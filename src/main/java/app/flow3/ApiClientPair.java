package app.flow3;

import app.feed.flow.AccountPreferencesStore;
import app.context.ContextProvider;

/**
 * Holds the anonymous-post fetch source (a ContextBinding) together with an account preferences
 * store. Both fields are final and are set once here.
 */
public final class ApiClientPair {
    public final ContextProvider deviceRegistration;
    public final AccountPreferencesStore accountPreferencesStore;

    public ApiClientPair(ContextProvider googleDeviceRegistration, AccountPreferencesStore accountPreferencesStore) {
        this.deviceRegistration = googleDeviceRegistration;
        this.accountPreferencesStore = accountPreferencesStore;
    }
}
