package app.store2;

/**
 * The type under which the Koin module files UserSettingsStore (the device configuration and the
 * account preferences) as a second key. It declares no members: its users cast it back to the
 * store.
 */
public interface PreferencesProvider {
}
