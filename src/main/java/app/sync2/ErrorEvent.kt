package app.sync2

/**
 * Told to the timeline screen (TimelineViewModel.events) when loading or marking plurks failed.
 */
object ErrorEvent {
    override fun toString(): String = "Error"
}
