package app.delegate;

import app.friends.request.FollowingRequest;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import com.sylelin.android.ui.friend.FriendListActivity;

import java.util.ArrayList;

/**
 * The screens' callbacks on one target, chosen by kind. Kind 6 takes a page of followed users into
 * the friend list screen, as its fans and friends pages are taken.
 */
public final class TaggedDelegate implements OnFinishListener {
    public final int kind;
    public final Object target;

    public TaggedDelegate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFinish(SylelinRequest request) {
        switch (this.kind) {
            case 6: {
                FriendListActivity activity = (FriendListActivity) this.target;
                // A failed page leaves the list, the views and the loading flag as they are.
                if (request.failed != 0) {
                    return;
                }
                ArrayList page = new ArrayList(((FollowingRequest) request).following);
                // An empty page ends the paging; each other page adds its users and moves on by 10.
                if (page.isEmpty()) {
                    activity.syncState = -1;
                } else {
                    activity.friends.addAll(page);
                    activity.syncState += 10;
                    activity.listFragment.notifyDataChanged();
                }
                activity.emptyView.setVisibility(activity.friends.isEmpty() ? 0 : 8);
                activity.loadingView.setVisibility(8);
                activity.loading = false;
                return;
            }
            default:
                throw new IllegalStateException("no callback of kind " + this.kind + " for " + request.getPath());
        }
    }
}
