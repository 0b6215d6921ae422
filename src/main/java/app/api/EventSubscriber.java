/*
 * Holds the default EventBus and, once register() is called, receives Event posts on the main
 * thread through an empty handler.
 */
package app.api;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import app.event.model.Event;

import org.greenrobot.eventbus.Subscribe;

public final class EventSubscriber {

    public final EventBus bus;

    public EventSubscriber() {
        bus = EventBus.getDefault();
    }

    public final void register() {
        bus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
    }
}
