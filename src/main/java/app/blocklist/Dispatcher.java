package app.blocklist;

import com.sylelin.android.data.bookmark.Tag;

import app.tagview.TagToggleListener;

/**
 * Taps on the tags of the settings rows; kind says which row. Kind 1 is the keyword filter row
 * (TagsHolder): a tapped keyword leaves the row's working list, and the row is bound again, which
 * shows the add button now that the list differs from the saved keywords.
 */
public final class Dispatcher implements TagToggleListener {
    public final int kind;
    public final Object target;

    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTagToggled(Tag tag, int position) {
        switch (this.kind) {
            case 1: {
                TagsHolder holder = (TagsHolder) this.target;
                holder.tags.remove(tag.displayName);
                holder.owner.notifyDataSetChanged();
                return;
            }
            default:
                throw new IllegalStateException("no tag listener of kind " + this.kind);
        }
    }
}
