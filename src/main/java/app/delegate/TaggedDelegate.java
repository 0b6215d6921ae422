package app.delegate;

import android.view.View;

import app.adapter.DialogUtils;
import app.friends.request.FollowingRequest;
import app.editor.input2.ActionListener;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.reactions.ReactionEntity;
import app.reactions3.ReactionListener;
import app.sylelin.cell.PlurkerItemViewHolder;

import clique.CreateCliqueRequest;
import clique.RenameCliqueRequest;
import clique.UpdateCliqueRequest;
import clique.ui.CliqueRequestCallback;

import com.google.android.gms.internal.atv_ads_framework.f0_2;
import com.sylelin.android.R;
import com.sylelin.android.data.friends.CliqueController;
import com.sylelin.android.ui.friend.FriendListActivity;
import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The screens' callbacks on one target, chosen by kind. Kind 6 takes a page of followed users into
 * the friend list screen, as its fans and friends pages are taken. Kind 3 is the bookmark tag
 * popup's removal of a tag (f0_2 kind 20 follows it). Kind 18 is a bookmarked post's
 * reactions row (target its PlurkerItemViewHolder): its clicks go to the bookmark timeline, as the
 * timeline's own rows send them. Kind 10 is the top bar action of CliqueInfoManageActivity: on the
 * member list it opens the member editing options (as onBackPressed leaves them), on the options
 * it sends the clique (f0_2 kind 25 closes the page once its members are kept).
 */
public final class TaggedDelegate implements OnFinishListener, ReactionListener, ActionListener {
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
                // A failed page leaves the list as it is but hides the spinner and clears the loading flag.
                if (request.failed != 0) {
                    activity.loadingView.setVisibility(8);
                    activity.loading = false;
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
            case 3:
                // The tag popup's removal (target its click dispatcher) answers as its rename does.
                new f0_2(20, this.target, null, true).onFinish(request);
                return;
            default:
                throw new IllegalStateException("no callback of kind " + this.kind + " for " + request.getPath());
        }
    }

    @Override
    public void onAddReactionClick(long ownerId) {
        ((PlurkerItemViewHolder) this.target).actions.onItemDeleted(ownerId);
    }

    @Override
    public void onReactionClick(long ownerId, ReactionEntity reactionEntity) {
        ((PlurkerItemViewHolder) this.target).actions.onResponseAdded(ownerId, reactionEntity);
    }

    @Override
    public void onReactionLongClick(long ownerId, ReactionEntity reactionEntity) {
        ((PlurkerItemViewHolder) this.target).actions.onResponseEdited(ownerId, reactionEntity);
    }

    @Override
    public void onAction() {
        CliqueInfoManageActivity activity = (CliqueInfoManageActivity) this.target;
        // viewMode 0 is the member list, 1 the editing options, which start from the saved name
        // and members.
        if (activity.viewMode == 0) {
            activity.viewMode = 1;
            activity.pendingText = activity.cliqueDisplayName;
            activity.extraItems.clear();
            activity.extraItems.addAll(activity.cliqueMembers);
            activity.menuItems.clear();
            activity.menuItems.addAll(activity.members);
            activity.header.setTitle(activity.getString(R.string.clique_edit_members));
            activity.header.actionButton.setText(activity.getString(R.string.confirm));
            activity.refreshList();
        } else if (activity.pendingText.isEmpty()) {
            // A clique needs a name; the options stay open.
            DialogUtils.showSimpleDialog(activity, null, activity.getString(R.string.no_clique_name),
                    activity.getString(R.string.confirm));
        } else {
            // Confirmed: a new clique is created, a renamed one renamed, then its members are sent.
            CliqueController controller = CliqueController.INSTANCE;
            String name = activity.pendingText;
            JSONArray members = new JSONArray(activity.extraItems);
            f0_2 updated = new f0_2(25, activity, controller);
            if (activity.pageType == 0) {
                new CreateCliqueRequest(activity, name,
                        new CliqueRequestCallback(activity, controller, members, name, updated)).execute();
            } else if (!activity.cliqueDisplayName.equals(name)) {
                new RenameCliqueRequest(activity, activity.cliqueName, name,
                        new CliqueRequestCallback(activity, controller, name, members, updated)).execute();
            } else {
                new UpdateCliqueRequest(activity, activity.cliqueName, members.toString(), updated).execute();
            }
            activity.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
