package app.source

/** The event to open a forum; forum is the forum's name. */
data class SourceFailureState(@JvmField val forum: String) : SourceEvent
