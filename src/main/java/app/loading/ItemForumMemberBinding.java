package app.loading;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The views of one forum member (layout item_forum_member): the round avatar card, its image and
 * the member's name.
 */
public final class ItemForumMemberBinding {
    public final LinearLayout root;
    public final CardView avatar;
    public final ImageView image;
    public final TextView text;

    public ItemForumMemberBinding(LinearLayout root, CardView avatar, ImageView image, TextView text) {
        this.root = root;
        this.avatar = avatar;
        this.image = image;
        this.text = text;
    }
}
