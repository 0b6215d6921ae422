package app.sync2

/**
 * Told to the timeline screen (TimelineViewModel.events) once its unread plurks were marked read.
 */
object MarkedReadEvent {
    override fun toString(): String = "MarkedRead"
}
