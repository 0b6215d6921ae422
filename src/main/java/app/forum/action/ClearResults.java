package app.forum.action;

/**
 * Search state posted when a new search starts: the shown results are emptied.
 */
public final class ClearResults extends SearchState {
    public static final ClearResults INSTANCE = new ClearResults();

    private ClearResults() {
    }
}
