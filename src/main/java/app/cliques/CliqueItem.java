/*
 * Builds a display snapshot of one clique: its name, display name, icon and default flag, plus the
 * Friend objects of its members, looked up by id.
 */
package app.cliques;

import android.util.LongSparseArray;

import com.sylelin.android.data.clique.Clique;
import com.sylelin.android.data.friends.Friend;

import java.util.ArrayList;

import app.editor.input2.TextIconDrawable;

public final class CliqueItem {
    /**
     * Holds Friend objects in the clique's member order and is filled only by the constructor.
     */
    public final ArrayList members = new ArrayList();
    public final String name;
    public final String displayName;
    public final TextIconDrawable icon;
    public final boolean isDefault;

    public CliqueItem(Clique clique, LongSparseArray<Friend> friendsById) {
        this.name = clique.getName();
        this.displayName = clique.getDisplayName();
        this.icon = clique.getIconDrawable();
        for (Long memberId : clique.getMemberIdList()) {
            Friend friend = (Friend) friendsById.get(memberId.longValue());
            // Ids with no entry in friendsById are skipped, so members can be shorter than the
            // clique's id list.
            if (friend != null) {
                this.members.add(friend);
            }
        }
        this.isDefault = clique.defaultClique;
    }
}
