/*
 * Base for a binder tied to one view type: subclasses implement bind, and reset does nothing
 * unless overridden.
 */
package app.timeline3;

import android.view.View;

public abstract class ViewBinder {
    public boolean bound = false;
    public final int viewType;
    public View view;

    public ViewBinder(int viewType) {
        this.viewType = viewType;
    }

    public void reset() {
    }

    public abstract void bind(View view);
}
