package topic.timeline;

/**
 * The load state of a topic's meta data, as the topic screen shows it: Start while loading, Stop
 * once it is done.
 */
public abstract class DismissClickListener {
}
