package pe;

import org.greenrobot.eventbus.EventBus;

/** greenrobot's EventBus under its R8 name: b() is the default bus, e posts, k registers. */
public final class d_2 {
    private static final d_2 DEFAULT = new d_2(EventBus.getDefault());

    public final EventBus bus;

    private d_2(EventBus bus) {
        this.bus = bus;
    }

    /** EventBus.getDefault() */
    public static d_2 b() {
        return DEFAULT;
    }

    /** post */
    public final void e(Object event) {
        bus.post(event);
    }

    /** register */
    public final void k(Object subscriber) {
        bus.register(subscriber);
    }
}
