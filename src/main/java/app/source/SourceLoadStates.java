package app.source;

/** Whether the shortcut settings are still loading the user's shortcuts (NetworkViewModel.loadState). */
public enum SourceLoadStates {
    LOADING,
    LOADED
}
