package app.search.keyword

/** The hot keywords of the search page, shown together in one row (KeywordRowHolder). */
data class KeywordListItem(
    @JvmField val keywords: List<String>,
)
