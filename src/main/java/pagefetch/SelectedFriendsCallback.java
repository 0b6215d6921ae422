package pagefetch;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;

import java.util.ArrayList;

/**
 * Results of the screens a page starts; kind says which. Kind 14: the friends picked for a clique
 * (MultiFriendSelectorActivity's "selected_friend" ids) become the clique's edited member list, and
 * the list is shown again. A cancelled pick changes nothing.
 */
public final class SelectedFriendsCallback implements ActivityResultCallback<Object> {
    public final int kind;
    public final Object target;

    public SelectedFriendsCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object outcome) {
        ActivityResult result = (ActivityResult) outcome;
        if (this.kind != 14) {
            throw new IllegalStateException("no result callback of kind " + this.kind);
        }
        CliqueInfoManageActivity activity = (CliqueInfoManageActivity) this.target;
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null) {
            return;
        }
        ArrayList ids = (ArrayList) data.getSerializableExtra("selected_friend");
        activity.extraItems.clear();
        activity.menuItems.clear();
        if (ids != null) {
            activity.extraItems.addAll(ids);
            for (Object id : ids) {
                Friend friend = activity.friendsById.get((Long) id);
                if (friend == null && activity.memberList != null) {
                    // A member who is no friend comes from the list handed to the selector.
                    for (Object member : activity.memberList) {
                        if (((Friend) member).id == (Long) id) {
                            friend = (Friend) member;
                            break;
                        }
                    }
                }
                if (friend != null) {
                    activity.menuItems.add(friend);
                }
            }
        }
        activity.refreshList();
    }
}
