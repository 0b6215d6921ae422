package app.ui.holder2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of one row of a sylelin's reactions (a reaction, or the add-reaction button): the row,
 * the bubble behind it, its text (the count or the button's label) and the emoticon.
 */
public final class EmojiMetadataHolder {
    public final FrameLayout first;
    public final ConstraintLayout second;
    public final TextView third;
    public final ImageView fourth;

    public EmojiMetadataHolder(FrameLayout root, ConstraintLayout bubble, TextView text, ImageView icon) {
        this.first = root;
        this.second = bubble;
        this.third = text;
        this.fourth = icon;
    }
}
