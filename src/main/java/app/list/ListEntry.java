package app.list;

/**
 * One entry of a list page's items (DefaultPageViewUiState.items). value is the entry's key: the
 * page's LazyColumn keys each item by it (EventHandler's default case).
 */
public final class ListEntry {
    public final Object value;

    public ListEntry(Object value) {
        this.value = value;
    }
}
