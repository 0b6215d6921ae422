/*
 * Registers itself on the default EventBus as soon as it is constructed. When an ActionAddPage
 * arrives, it calls the supplied Refreshable on the main thread, but only if the event's code
 * matches.
 */
package app.event.model;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public final class EventReceiver {
    public final Refreshable callback;

    public EventReceiver(Refreshable callback) {
        this.callback = callback;
        EventBus.getDefault().register(this);
    }

    // Only events carrying code 7 trigger a refresh.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionAddPage event) {
        if (event.code == 7) {
            callback.refresh();
        }
    }
}
