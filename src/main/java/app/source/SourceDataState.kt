package app.source

/** The event to open a plurker's timeline; value is the plurker's id. */
data class SourceDataState(@JvmField val value: Long)
