package app.ui2;

import android.view.View;

/**
 * The four views of one list row, kept together by the adapter that inflates the row and handed
 * to its holder (the photo picker's album row: the row, its cover image, the album name and the
 * photo count; or the account manager: its title, the current account's row, the edit button and
 * the list of accounts, filled one by one). Fields are typed Object as the holders cast each view
 * to what it is.
 */
public final class Dispatcher {
    /** The row's root view. */
    public Object parent;
    /** The row's image. */
    public Object pending;
    /** The row's first text. */
    public Object ready;
    /** The row's second text. */
    public Object cache;
    /** The account manager's edit button. */
    public Object value;

    public Dispatcher() {
    }

    public Dispatcher(View parent, View pending, View ready, View cache) {
        this.parent = parent;
        this.pending = pending;
        this.ready = ready;
        this.cache = cache;
    }
}
