package topic.timeline;

/** A one-off event of the topic timeline: a failed load of plurks or of the topic's meta data. */
public abstract class TopicEvent {
}
