package app.source;

/** A value of the shortcut settings' load state (ShortcutSettingsViewModel.loadState): one of SourceLoadStates. */
public interface SourceLoadState {
}
