package app.span;

import android.text.style.ClickableSpan;
import android.view.View;

import app.tagview.TagToggleListener;

import com.sylelin.android.data.bookmark.Tag;

/**
 * Makes a tag label tappable: a tap hands the listener the tag named by the label (tags compare by
 * their lower-cased name) and the position the label was built for.
 */
public final class TagClickSpan extends ClickableSpan {
    public final String label;
    public final int position;
    public final TagToggleListener listener;

    public TagClickSpan(String label, int position, TagToggleListener listener) {
        this.label = label;
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        this.listener.onTagToggled(new Tag(this.label), this.position);
    }
}
