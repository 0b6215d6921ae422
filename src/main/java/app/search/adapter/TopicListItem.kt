package app.search.adapter

/** A trending topic as its card shows it: picture, card colour, title, and the topic it opens. */
data class TopicListItem(
    @JvmField val imageUrl: String,
    @JvmField val backgroundColor: Int,
    @JvmField val title: String,
    @JvmField val topic: String,
)
