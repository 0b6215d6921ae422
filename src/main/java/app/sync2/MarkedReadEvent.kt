package app.sync2

import sync.SyncFailure

/**
 * Told to the timeline screen (TimelineViewModel.events) once its unread plurks were marked read.
 */
object MarkedReadEvent : SyncFailure() {
    override fun toString(): String = "MarkedRead"
}
