/*
 * Inflates the search page's category card and finds its icon and title views, so holders get all
 * three typed and non-null; a layout that lacks either view throws at once instead of failing
 * later on use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.sylelin.android.R;

import prefs.AppPreferences;

/** The views of one category card of the search page (R.layout.item_auto_subscribe). */
public final class ItemAutoSubscribeBinding {
    public final CardView root;
    public final ImageView iconView;
    public final TextView titleView;

    public ItemAutoSubscribeBinding(CardView root, ImageView iconView, TextView titleView) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /** Inflates the card; attachToParent says whether it is added to parent at once. */
    public static ItemAutoSubscribeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the card itself, which the CardView cast below
        // needs; with true, inflate would return parent, so the optional attach is done by hand.
        View view = inflater.inflate(R.layout.item_auto_subscribe, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id is set before each lookup so the exception names the view found missing:
        // category_icon if the icon is absent (the title is then never searched), else
        // category_title.
        int id = R.id.category_icon;
        ImageView iconView = (ImageView) AppPreferences.findChildViewById(view, id);
        if (iconView != null) {
            id = R.id.category_title;
            TextView titleView = (TextView) AppPreferences.findChildViewById(view, id);
            if (titleView != null) {
                return new ItemAutoSubscribeBinding((CardView) view, iconView, titleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
