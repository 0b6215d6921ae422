/*
 * Handles the end of a paged list load for FriendListActivity: mode 0 expects a FriendsRequest and
 * any other mode a BlocksRequest, and a mismatch throws on the cast. On success it appends the
 * page to the activity's friends list, moves or ends the syncState counter and refreshes the list
 * fragment. In every outcome it hides the loading view and clears the activity's loading flag.
 */
package app.friends;

import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.friends.request.BlocksRequest;
import app.friends.request.FriendsRequest;

import com.sylelin.android.ui.friend.FriendListActivity;

import java.util.ArrayList;

public final class FriendListCallback implements OnFinishListener {
    public final int mode;
    public final FriendListActivity activity;

    public FriendListCallback(FriendListActivity friendListActivity, int i) {
        this.mode = i;
        this.activity = friendListActivity;
    }

    @Override
    public final void onFinish(SylelinRequest request) {
        switch (this.mode) {
            case 0:
                // A non-zero result code leaves the lists untouched but hides the spinner and clears the loading flag.
                if (request.resultCode == 0) {
                    FriendsRequest friendRequest = (FriendsRequest) request;
                    ArrayList values = new ArrayList(friendRequest.friends);
                    if (values.size() == 0) {
                        this.activity.syncState = -1;
                    } else {
                        this.activity.friends.addAll(values);
                        // The friends path moves syncState by a fixed 10 whatever the page size,
                        // so a page of 7 still takes it from 20 to 30. An empty page sets it to -1
                        // instead.
                        this.activity.syncState += 10;
                        this.activity.listFragment.notifyDataChanged();
                    }
                    // 0 is View.VISIBLE and 8 is View.GONE. The empty view shows only when the
                    // whole accumulated list is empty, not just this page.
                    this.activity.emptyView.setVisibility(this.activity.friends.isEmpty() ? 0 : 8);
                    this.activity.loadingView.setVisibility(8);
                    this.activity.loading = false;
                    return;
                }
                this.activity.loadingView.setVisibility(8);
                this.activity.loading = false;
                return;
            default:
                if (request.resultCode == 0) {
                    BlocksRequest blocksRequest = (BlocksRequest) request;
                    ArrayList values = new ArrayList(blocksRequest.blocks);
                    int total = blocksRequest.total;
                    if (values.size() == 0) {
                        this.activity.syncState = -1;
                    } else {
                        this.activity.friends.addAll(values);
                        // Blocks are checked against the request's total. With total 25 and 20
                        // already held, a page of 5 makes the size 25 and syncState becomes -1.
                        // Otherwise syncState grows by the page size, so 10 plus a page of 10
                        // gives 20.
                        if (this.activity.friends.size() == total) {
                            this.activity.syncState = -1;
                        } else {
                            FriendListActivity friendListActivity = this.activity;
                            int i2 = friendListActivity.syncState;
                            friendListActivity.syncState = values.size() + i2;
                        }
                        this.activity.listFragment.notifyDataChanged();
                    }
                    this.activity.loadingView.setVisibility(8);
                    this.activity.emptyView.setVisibility(this.activity.friends.isEmpty() ? 0 : 8);
                    this.activity.loading = false;
                    return;
                }
                this.activity.loadingView.setVisibility(8);
                this.activity.loading = false;
                return;
        }
    }
}
