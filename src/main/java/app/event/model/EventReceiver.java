package app.event.model;

import app.messaging.MessageBus;
import app.messaging.OnEvent;

import org.greenrobot.eventbus.ThreadMode;

public final class EventReceiver {
    public final Refreshable callback;

    public EventReceiver(Refreshable callback) {
        this.callback = callback;
        // The callback is assigned before registering, so an event delivered straight away never
        // sees it unset.
        MessageBus.getInstance().register(this);
    }

    // Only events carrying code 7 trigger a refresh.
    @OnEvent(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionAddPage event) {
        if (event.code == 7) {
            callback.refresh();
        }
    }
}
