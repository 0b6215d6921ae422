package app.account2

/** SearchResultViewModel's page state before any search has run. */
object InitialSearchState

/** SearchResultViewModel's page state once a search is under way. */
object ActiveSearchState
