/*
 * Wraps a selectable entry, either a single friend or a clique, with a long key, a type code and
 * theme colors for its chip; any other argument throws.
 */
package app.friends;

import com.sylelin.android.data.friends.Friend;

import theme.ThemeColors;

public final class SelectedFriend {

    public final long key;
    public final int type;

    public final Friend friend;
    public final CliqueMemberList clique;

    public final int backgroundColor;
    public final int foregroundColor;

    public SelectedFriend(Object o) throws Exception {
        if(o instanceof Friend){
            type = 1;
            friend = (Friend)o;
            clique = null;
            key = friend.id;
            backgroundColor = ThemeColors.theme.getColor("friendsSelector.selected.plurker.background");
            foregroundColor = ThemeColors.theme.getColor("friendsSelector.selected.plurker.foreground");
            return;
        }
        else if(o instanceof CliqueMemberList){
            type = 0;
            clique = (CliqueMemberList) o;
            friend = null;
            // 0xFF000000 is a negative int, so the OR result is always negative and sign-extends
            // into the long: index 3 gives -16777213.
            key = 0xFF000000 | clique.index;
            backgroundColor = ThemeColors.theme.getColor("friendsSelector.selected.clique.background");
            foregroundColor = ThemeColors.theme.getColor("friendsSelector.selected.clique.foreground");
            return;
        }
        throw new Exception();
    }

    public String getDisplayName() {
        // Type 1 reads the friend, type 0 reads the wrapped clique.
        return type==1 ? friend.getDisplayName() : clique.clique.getDisplayName();
    }
}
