package app.tagview;

import com.sylelin.android.data.bookmark.Tag;

/**
 * Told when a tag label is tapped. position says which list the label stood in: 1 for the
 * suggestions, 2 for the tags already chosen.
 */
public interface TagToggleListener {
    void onTagToggled(Tag tag, int position);
}
