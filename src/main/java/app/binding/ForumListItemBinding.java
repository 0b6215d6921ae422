package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of one forum_list_item row that ForumListItemViewHolder binds. */
public final class ForumListItemBinding {
    public final ConstraintLayout root;
    /** btn_goto_forum: the forum's cover image. */
    public final ImageView coverImage;
    /** tv_forum_alias: the forum's name, as f/name. */
    public final TextView nameText;
    /** tv_forum_title */
    public final TextView titleText;
    /** user_profile_btn: opens the forum. */
    public final TextView goButton;

    public ForumListItemBinding(ConstraintLayout root, ImageView coverImage, TextView nameText, TextView titleText,
            TextView goButton) {
        this.root = root;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.titleText = titleText;
        this.goButton = goButton;
    }
}
