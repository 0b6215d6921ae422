package app.ui2;

import android.view.View;

/**
 * The four views of one list row, kept together by the adapter that inflates the row and handed
 * to its holder (the photo picker's album row: the row, its cover image, the album name and the
 * photo count). Fields are typed Object as the holders cast each view to what it is.
 */
public final class Dispatcher {
    /** The row's root view. */
    public final Object parent;
    /** The row's image. */
    public final Object pending;
    /** The row's first text. */
    public final Object ready;
    /** The row's second text. */
    public final Object cache;

    public Dispatcher(View parent, View pending, View ready, View cache) {
        this.parent = parent;
        this.pending = pending;
        this.ready = ready;
        this.cache = cache;
    }
}
