/*
 * Five fixed modes, each a pair of visible and persistent flags, listed in MODES so that each
 * order argument matches its index.
 */
package app.priority2;

public final class Mode {

    public static final Mode DEFAULT;
    public static final Mode PLAIN;

    public static final Mode PINNED;
    public static final Mode LOCKED;

    public static final Mode[] MODES;

    static {
        DEFAULT = new Mode(0, true, false);
        PLAIN = new Mode(2, false, false);
        PINNED = new Mode(3, true, false);
        LOCKED = new Mode(4, true, false);
        // The order-1 entry has no named field and is the only persistent mode; PLAIN is the only
        // one that is not visible.
        MODES = new Mode[] {
                DEFAULT,
                new Mode(1, true, true),
                PLAIN,
                PINNED,
                LOCKED,
        };
    }

    public final boolean visible;
    public final boolean persistent;

    public Mode(int order, boolean visible, boolean persistent) {
        this.visible = visible;
        this.persistent = persistent;
    }
}
