/*
 * Callback with a single no-argument refresh(), which EventReceiver calls on a matching event.
 */
package app.event.model;

public interface Refreshable {
    void refresh();
}
