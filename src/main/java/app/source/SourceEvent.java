package app.source;

/**
 * A one-off event of the shortcut settings (ShortcutSettingsViewModel.events): SourceEventType, or a forum
 * (SourceFailureState) or plurker (SourceDataState) to open.
 */
public interface SourceEvent {
}
