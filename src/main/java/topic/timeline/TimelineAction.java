package topic.timeline;

/** What the topic screen asks its timeline for: Refresh (from the first page) or LoadMore. */
public abstract class TimelineAction {
}
