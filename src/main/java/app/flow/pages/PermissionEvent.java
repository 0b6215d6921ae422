package app.flow.pages;

/** What TimelineViewModel.eventFlow holds: InitialUiState until the anonymous timeline permission is known, then AnonymousPermission. */
public abstract class PermissionEvent {
}
