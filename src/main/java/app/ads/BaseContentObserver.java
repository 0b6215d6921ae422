/*
 * Abstract ContentObserver built with a null Handler, so onChange is not posted through a Handler;
 * NONE is the constant 0.
 */
package app.ads;

import android.database.ContentObserver;

public abstract class BaseContentObserver extends ContentObserver {
    public static final int NONE;

    static {
        NONE = 0;
    }

    protected BaseContentObserver() {
        super(null);
    }
}
