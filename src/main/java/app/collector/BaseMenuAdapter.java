package app.collector;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import app.adapter.ContentViewHolder;

/** The items of a popup menu (MenuPanelHolder): how many, the view of each, and their spacing. */
public abstract class BaseMenuAdapter {
    public final Context context;
    /** The popup that shows these items. */
    public ContentViewHolder holder;
    public int horizontalPadding;
    public int verticalPadding;

    public BaseMenuAdapter(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        this.horizontalPadding = (int) (20.0f * density);
        this.verticalPadding = (int) (12.0f * density);
    }

    public abstract int getItemCount();

    /** The view of item i, as the menu shows it. */
    public abstract TextView createItemView(int i);

    /** Whether item i is shown; every item is by default. */
    public boolean isItemVisible(int i) {
        return true;
    }

    /** Whether a divider separates the items. */
    public boolean showDividers() {
        return true;
    }

    /** How the items line up in the menu. */
    public int getGravity() {
        return Gravity.START;
    }
}
