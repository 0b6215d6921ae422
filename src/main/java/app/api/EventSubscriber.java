package app.api;

import org.greenrobot.eventbus.ThreadMode;

import app.event.model.Event;

import pe.i_2;

/**
 * Passed as the request callback. Its event handler does nothing.
 */
public final class EventSubscriber {

    public final pe.d_2 bus;

    public EventSubscriber() {
        bus = pe.d_2.b();
    }

    public final void register() {
        bus.k(this);
    }

    @i_2(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
    }
}
