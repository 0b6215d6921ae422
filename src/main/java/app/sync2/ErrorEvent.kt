package app.sync2

import sync.SyncFailure

/**
 * Told to the timeline screen (TimelineViewModel.events) when loading or marking plurks failed.
 */
object ErrorEvent : SyncFailure() {
    override fun toString(): String = "Error"
}
