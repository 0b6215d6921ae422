/*
 * Builds one clique's member list by resolving each member id of the clique against a supplied
 * list of Friend objects, keeping the clique's id order. The current user is wrapped in a new
 * Friend when the clique lists them but the supplied list does not. Any other id that is not found
 * is dropped.
 */
package app.friends;

import com.sylelin.android.data.clique.Clique;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.data.plurker.Plurker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class CliqueMemberList {
    public final Clique clique;
    public final int index;
    public final ArrayList members;

    /**
     * For each id, scans allMemberList from the start and takes the first Friend with that id.
     * Lookups cost clique size times list size, and an id repeated in the clique gives a repeated
     * entry.
     */
    public CliqueMemberList(int i, Clique clique2, ArrayList allMemberList, Plurker me) {
        this.index = i;
        this.clique = clique2;
        this.members = new ArrayList(clique2.getMemberIdList().size());
        Iterable<Long> memberIdList = clique2.getMemberIdList();
        Collection<Friend> arrayList = new ArrayList();
        for (Long memberId : memberIdList) {
            long id = memberId.longValue();
            Iterator<Friend> iterator = allMemberList.iterator();
            Friend friend = null;
            while (true) {
                if (iterator.hasNext()) {
                    Friend allMember = iterator.next();

                    if (allMember.getId() == id) {
                        friend = allMember;
                        break;
                    }
                } else {
                    break;
                }
            }
            // The wrap of me happens only after the search fails, so a Friend for the user that is
            // already in allMemberList is used instead.
            if (friend == null && id == me.id) {
                friend = new Friend(me.id, me);
            }
            if (friend != null) {
                arrayList.add(friend);
            }
        }
        this.members.addAll(arrayList);
    }
}
