package app.source

/** The event to open a plurker's timeline; plurker is the plurker's id. */
data class SourceDataState(@JvmField val plurker: Long) : SourceEvent
