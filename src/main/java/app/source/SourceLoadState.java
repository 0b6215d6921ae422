package app.source;

/** A value of the shortcut settings' load state (NetworkViewModel.loadState): one of SourceLoadStates. */
public interface SourceLoadState {
}
