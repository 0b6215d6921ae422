package app.event.model;

/**
 * The base of the events an EventSubscriber receives.
 */
public class Event {
}
