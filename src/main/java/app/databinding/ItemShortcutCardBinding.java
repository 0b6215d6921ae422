/*
 * Inflates one shortcut card of the search page's shortcut row and finds its image and title
 * views; a layout missing either one throws before any binding exists, so holders can use both
 * views without null checks.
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

/** The views of one shortcut card in the search page's shortcut row (R.layout.item_shortcut_card). */
public final class ItemShortcutCardBinding {
    public final CardView root;
    public final ImageView imageView;
    public final TextView titleView;

    public ItemShortcutCardBinding(CardView root, ImageView imageView, TextView titleView) {
        this.root = root;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    /** Inflates the card without attaching it; RecyclerView adds it. */
    public static ItemShortcutCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent only supplies the root's layout params here; with attach false the returned view
        // is the card root itself, which the CardView cast relies on.
        View view = inflater.inflate(R.layout.item_shortcut_card, parent, false);
        // id tracks the current lookup so the error names the absent view: shortcut_image if the
        // image is missing, else shortcut_title.
        int id = R.id.shortcut_image;
        ImageView imageView = (ImageView) AppPreferences.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.shortcut_title;
            TextView titleView = (TextView) AppPreferences.findChildViewById(view, id);
            if (titleView != null) {
                return new ItemShortcutCardBinding((CardView) view, imageView, titleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
