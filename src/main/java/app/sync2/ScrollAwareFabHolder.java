package app.sync2;

/**
 * What the timeline screen is told to do next (TimelineViewModel.currentFeed): nothing yet
 * (ReportTask), or show or hide its loading indicator (StartEvent).
 */
public abstract class ScrollAwareFabHolder {
}
