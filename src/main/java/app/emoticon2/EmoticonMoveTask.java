/*
 * Moves one emoticon, identified by hashId, to another group on the server, then mirrors the move
 * in the manager fragment's lists, pages and toolbar. moveToGroup records the target group id and
 * the page shown at that moment, sends the request and shows the blocker. onMoveFinished receives
 * the outcome. On success it moves the emoticon between the page lists, refreshes both pages and
 * may give the target group a thumbnail.
 */
package app.emoticon2;

import android.content.Context;

import app.dispatch2.MultiTypeHolder;
import app.net.SetGroupRequest;
import app.ui.input.MoveToGroupAction;

import com.sylelin.android.data.emoticon.CustomEmosGroup;
import com.sylelin.android.data.emoticon.Emos;

import java.util.Iterator;
import java.util.List;

public final class EmoticonMoveTask extends MoveToGroupAction {
    public int groupId;
    /**
     * Page current when the move began; the emoticon is removed from this page's list even if the
     * user has since switched pages.
     */
    private int sourcePage;
    public final EmoticonManagerFragment owner;

    public final String hashId;

    public final MultiTypeHolder callback;

    public EmoticonMoveTask(EmoticonManagerFragment owner, Context context, String imageUrl, String hashId) {
        super(context, imageUrl);
        this.owner = owner;
        this.callback = new MultiTypeHolder(28, this);
        this.hashId = hashId;
    }

    @Override
    public final void showProgress() {
        // 0 is View.VISIBLE; onMoveFinished hides the blocker with 8, View.GONE.
        this.owner.loadingView.setVisibility(0);
    }

    @Override
    public final void moveToGroup(int groupId) {
        this.groupId = groupId;
        this.sourcePage = this.owner.pager.getCurrentItem();
        SetGroupRequest request = new SetGroupRequest((Context)this.host, this.hashId, groupId, this.callback);
        request.execute();
        this.showProgress();
    }

    @Override
    public final void onMoveFinished(boolean success) {
        EmoticonManagerFragment owner = this.owner;
        // Does nothing once the fragment is detached, so the blocker and lists are left as they
        // are.
        if (owner.isAdded()) {
            owner.loadingView.setVisibility(8);
            if (success) {
                int currentPage = this.sourcePage;
                Iterator groupIterator = owner.groups.iterator();
                int groupIndex = 0;

                // The scan counts groups until the id matches; if none matches, groupIndex ends
                // equal to groups.size().
                while(true) {
                    // Find the index of the target group
                    if (groupIterator.hasNext()) {
                        CustomEmosGroup group = (CustomEmosGroup)groupIterator.next();
                        if (group.getId() != this.groupId) {
                            ++groupIndex;
                            continue;
                        }
                    }

                    // The emoticon is searched for on the page that was current when the move started. emoticonsByGroup is
                    // keyed by page position.
                    Iterator moved = ((List)owner.emoticonsByGroup.get(currentPage)).iterator();

                    // emos is the first entry whose hashId matches, or null when none does.
                    Emos emos;
                    while(true) {
                        if (moved.hasNext()) {
                            Emos candidate = (Emos)moved.next();
                            if (!candidate.hashId.equals(this.hashId)) {
                                continue;
                            }

                            emos = candidate;
                        } else {
                            emos = null;
                        }
                        break;
                    }

                    ((List)owner.emoticonsByGroup.get(currentPage)).remove(emos);
                    ((List)owner.emoticonsByGroup.get(groupIndex)).add(emos);
                    // Refreshing the target last leaves the title showing the target group's
                    // count.
                    EmoticonManagerFragment.refreshGroupPage(owner, currentPage);
                    EmoticonManagerFragment.refreshGroupPage(owner, groupIndex);
                    CustomEmosGroup targetGroup = (CustomEmosGroup)owner.groups.get(groupIndex);
                    // A group without a thumbnail takes the moved emoticon as its thumbnail
                    if (groupIndex != 0 && targetGroup.getThumbnailHashId().isEmpty()) {
                        // The same loader is removed and reinserted at groupIndex, so the
                        // toolbar's list keeps its order, and the item's tint follows the cleared
                        // placeholder flag.
                        EmoticonImageLoader thumb = (EmoticonImageLoader)owner.groupThumbs.get(groupIndex);
                        thumb.loadingPlaceholder = false;
                        EmoticonToolbar toolbar = owner.viewController;
                        toolbar.groups.remove(groupIndex);
                        toolbar.groups.add(groupIndex, thumb);
                        ((ToolbarItem)toolbar.items.get(groupIndex)).tinted = thumb.loadingPlaceholder;
                        toolbar.refreshItems();
                        // The URL comes from the inherited data field. Storing it and hashId on
                        // the group makes its thumbnail hash id non-empty, so later moves into
                        // this group leave its thumbnail alone.
                        String url = (String)this.data;
                        thumb.load(url, owner);
                        targetGroup.setThumbnailUrl(url);
                        targetGroup.setThumbnailHashId(this.hashId);
                    }
                    break;
                }
            }

        }
    }
}
