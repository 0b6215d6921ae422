package app.source;

/**
 * Whether the shortcut settings are loading the user's shortcuts (ShortcutSettingsViewModel.loadState):
 * IDLE before the first load, LOADING while it runs, LOADED once a result came.
 */
public enum SourceLoadStates implements SourceLoadState {
    IDLE,
    LOADING,
    LOADED
}
