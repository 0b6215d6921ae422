package app.ui.holder2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of one row of a sylelin's reactions (a reaction, or the add-reaction button): the row,
 * the bubble behind it, its text (the count or the button's label) and the emoticon.
 */
public final class ReactionItemBinding {
    public final FrameLayout root;
    public final ConstraintLayout bubble;
    public final TextView text;
    public final ImageView icon;

    public ReactionItemBinding(FrameLayout root, ConstraintLayout bubble, TextView text, ImageView icon) {
        this.root = root;
        this.bubble = bubble;
        this.text = text;
        this.icon = icon;
    }
}
