package tasks;

import android.view.View;

import com.sylelin.android.data.clique.Clique;
import com.sylelin.android.data.friends.CliqueController;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.ui.friend.MultiFriendSelectorActivity;

import app.friends.CliqueMemberList;
import app.friends.SelectedFriend;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the friend selector once its friends are known (it waits for them): every clique, then
 * every friend (and the plurkers handed in who are no friends), as the rows to pick from; the
 * friends and cliques that came in as selected are selected again.
 */
public final class RefreshRunnable implements Runnable {
    public final MultiFriendSelectorActivity activity;

    public RefreshRunnable(MultiFriendSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MultiFriendSelectorActivity selector = this.activity;
        // Until the friend cache is filled (FriendController fetches it, and the selector takes the
        // friends from its event), the rows wait for it.
        if (!selector.friendController.checkFriendData(selector)) {
            selector.handler.postDelayed(this, 200L);
            return;
        }
        ArrayList<Friend> friends = new ArrayList<>((List<Friend>) selector.friends);
        friends.addAll((List<Friend>) selector.noneFriendData);

        selector.allItems.clear();
        try {
            List<Clique> cliques = CliqueController.INSTANCE.getCliqueList(selector);
            for (int i = 0; i < cliques.size(); i++) {
                selector.allItems.add(new SelectedFriend(new CliqueMemberList(i, cliques.get(i), friends, selector.currentUser)));
            }
            for (Friend friend : friends) {
                selector.allItems.add(new SelectedFriend(friend));
            }
        } catch (Exception e) {
            // SelectedFriend takes only cliques and friends, which is all that is given here.
            throw new IllegalStateException(e);
        }

        for (Object row : selector.allItems) {
            SelectedFriend item = (SelectedFriend) row;
            boolean selected = item.type == 1
                    ? selector.selectedFriends.contains(item.friend.id)
                    : selector.selectedCliques.contains(item.clique.clique.getName());
            if (selected && selector.selectedById.get(item.key) == null) {
                MultiFriendSelectorActivity.addFriend(selector, item);
            }
        }
        selector.refreshSelectedText();
        // The list stays hidden from onCreate until it has its rows.
        selector.loadingView.setVisibility(View.GONE);
        selector.resultList.setVisibility(View.VISIBLE);
        selector.resultAdapter.notifyDataSetChanged();
    }
}
