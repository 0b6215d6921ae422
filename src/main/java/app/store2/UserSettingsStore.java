/*
 * Holds a DeviceConfig and an AccountTokenStore as one PreferencesProvider; the constructor only
 * stores the two references.
 */
package app.store2;

import app.locale.DeviceConfig;

import com.sylelin.android.preferences.AccountTokenStore;

public final class UserSettingsStore implements PreferencesProvider {

    public final DeviceConfig store;
    public final AccountTokenStore preferences;

    public UserSettingsStore(DeviceConfig deviceConfig, AccountTokenStore preferences) {
        this.store = deviceConfig;
        this.preferences = preferences;
    }
}
