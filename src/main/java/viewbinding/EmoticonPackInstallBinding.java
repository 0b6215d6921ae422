package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.android.R;

/**
 * The views of one selectable row (layout item_item_selection): an icon, a title and the check
 * mark shown on the selected row. The row itself is both root and itemLayout.
 */
public final class EmoticonPackInstallBinding {
    public final LinearLayout root;
    public final LinearLayout itemLayout;
    public final ImageView iconView;
    public final TextView textView;
    public final ImageView selectedIcon;

    public EmoticonPackInstallBinding(LinearLayout root, ImageView iconView, TextView textView, ImageView selectedIcon) {
        this.root = root;
        this.itemLayout = root;
        this.iconView = iconView;
        this.textView = textView;
        this.selectedIcon = selectedIcon;
    }

    /** Binds an inflated item_item_selection row; a missing child view throws naming its id. */
    public static EmoticonPackInstallBinding bind(View view) {
        int id = R.id.iconView;
        ImageView iconView = view.findViewById(id);
        if (iconView != null) {
            id = R.id.textView;
            TextView textView = view.findViewById(id);
            if (textView != null) {
                id = R.id.selectedIcon;
                ImageView selectedIcon = view.findViewById(id);
                if (selectedIcon != null) {
                    return new EmoticonPackInstallBinding((LinearLayout) view, iconView, textView, selectedIcon);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
