/*
 * Decides which of the four emoticon action entries show, using the owning fragment's current
 * pager page and the user's premium status.
 */
package app.emoticon2;

import android.content.Context;

import app.adapter.TextMenuAdapter;
import app.glide.ColorDrawableHolder;

import com.sylelin.android.data.emoticon.Emos;

public final class EmoticonActionMenu extends TextMenuAdapter {
    /**
     * Both are set by the fragment's onEmoticonClick just before the panel opens; the groupId
     * argument goes into selectedIndex.
     */
    public Emos selectedEmos;
    public int selectedIndex;

    public final EmoticonManagerFragment owner;

    public EmoticonActionMenu(
            EmoticonManagerFragment owner,
            Context context,
            String[] labels,
            int[] icons,
            ColorDrawableHolder colorHolder) {
        super(context, labels, icons, colorHolder);
        this.owner = owner;
    }

    @Override
    public final boolean isItemVisible(int position) {
        boolean enabled;
        // Positions 0 and 3 always show. Position 1 shows for premium users or off the first page,
        // and 2 only off the first page. Any other position is hidden.
        switch(position) {
            case 0:
            case 3:
                enabled = true;
                break;
            case 1:
                enabled = this.owner.userObject.isPremium || this.owner.pager.getCurrentItem() != 0;
                break;
            case 2:
                enabled = this.owner.pager.getCurrentItem() != 0;
                break;
            default:
                enabled = false;
        }

        return enabled;
    }
}
