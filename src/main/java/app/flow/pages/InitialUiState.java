package app.flow.pages;

/** No permission known yet; the first value of TimelineViewModel.eventFlow. */
public final class InitialUiState extends PermissionEvent {
    public static final InitialUiState INSTANCE = new InitialUiState();

    private InitialUiState() {
    }

    @Override
    public String toString() {
        return "InitialUiState";
    }
}
