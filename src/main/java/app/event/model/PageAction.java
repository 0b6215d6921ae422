package app.event.model;

import app.database.SqlDatabase;
import app.forum.ForumFragment2;

/**
 * Base for page events; the code is fixed at construction and is the only state held here.
 */
public abstract class PageAction {
    /**
     * Receivers branch on this value, e.g. EventReceiver acts only on 7.
     */
    public final int code;

    public PageAction(int code) {
        this.code = code;
    }

    public abstract void attach(SqlDatabase db);

    public abstract void detach(SqlDatabase db);

    public abstract int getSpan();

    public abstract int getStart();

    public abstract int getEnd();

    public abstract int getFlags();

    public abstract int getCount();

    public abstract void onStart(SqlDatabase db);

    public abstract void onStop(SqlDatabase db);

    public abstract void onResume(SqlDatabase db);

    public abstract ForumFragment2 createView(SqlDatabase db);
}
