package app.search

/**
 * A row of the search page's lists: a section header (SearchListHeader) or an item
 * (SearchListItem) that carries the row's own data (a keyword row, a topic, a category).
 */
sealed class SearchListUiState

/** A section title with a hint line under it (empty when there is none). */
data class SearchListHeader(val title: String, val subtitle: String) : SearchListUiState()

/** One row; its data tells rows apart, so id is the data itself. */
data class SearchListItem<T>(val data: T) : SearchListUiState() {
    @JvmField val id: T = data
}
