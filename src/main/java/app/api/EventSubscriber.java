package app.api;

import org.greenrobot.eventbus.ThreadMode;

import app.event.model.Event;

import org.greenrobot.eventbus.Subscribe;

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
    }
}
