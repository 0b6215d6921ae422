package app.source

/** The event to open a forum; value is the forum's name. */
data class SourceFailureState(@JvmField val value: String)
