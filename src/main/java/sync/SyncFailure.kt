package sync

/**
 * The one-off outcomes a timeline page hears from its TimelineViewModel.events: a load that failed
 * (app.sync2.ErrorEvent) or the unread plurks marked read (app.sync2.MarkedReadEvent), after which
 * the page loads again.
 */
abstract class SyncFailure
