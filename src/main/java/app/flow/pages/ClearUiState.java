package app.flow.pages;

/** A submission is running; the editor shows its loading view. */
public final class ClearUiState extends PollEvent {
    public static final ClearUiState INSTANCE = new ClearUiState();

    private ClearUiState() {
    }

    @Override
    public String toString() {
        return "ClearUiState";
    }
}
