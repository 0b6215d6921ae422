/*
 * Wraps a single Dispatcher, which is set once and never replaced.
 */
package app.timeline.touch;

import app.ui2.Dispatcher;

public final class StateHolder {
    public final Dispatcher state;

    public StateHolder(Dispatcher dispatcher) {
        this.state = dispatcher;
    }
}
