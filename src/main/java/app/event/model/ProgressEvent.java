package app.event.model;

/**
 * Posted by ProgressRequestBody each time an upload passes another quarter of its content.
 */
public final class ProgressEvent extends Event {
}
