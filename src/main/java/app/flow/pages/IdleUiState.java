package app.flow.pages;

/** No submission running; the first value of TimelineViewModel.uiStateFlow. */
public final class IdleUiState extends PollEvent {
    public static final IdleUiState INSTANCE = new IdleUiState();

    private IdleUiState() {
    }

    @Override
    public String toString() {
        return "IdleUiState";
    }
}
