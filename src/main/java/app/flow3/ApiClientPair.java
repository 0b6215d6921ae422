package app.flow3;

import app.feed.flow.AccountPreferencesStore;
import app.registration.DeviceRegistration;

/**
 * Holds a device registration together with an account preferences store. Both fields are final
 * and are set once here.
 */
public final class ApiClientPair {
    public final DeviceRegistration deviceRegistration;
    public final AccountPreferencesStore accountPreferencesStore;

    public ApiClientPair(DeviceRegistration googleDeviceRegistration, AccountPreferencesStore accountPreferencesStore) {
        this.deviceRegistration = googleDeviceRegistration;
        this.accountPreferencesStore = accountPreferencesStore;
    }
}
