/*
 * Click handler for the buttons of a ForumTableView dialog, where an integer index given at
 * construction picks the behaviour. Indices 0 and 1 only close the dialog. Any other index sends
 * an abuse report through the view's item, using the view's forum, owner, last and selected-user
 * ids, and then closes the dialog.
 */
package app.forum.article;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import response.AbuseActions;

public final class AbuseDialogListener implements View.OnClickListener {
    // Index of the dialog action this listener runs
    public final int action;
    public final ForumTableView tableView;

    public AbuseDialogListener(ForumTableView forumTableView, int action) {
        this.action = action;
        this.tableView = forumTableView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ForumTableView forumTableView = this.tableView;
                Intrinsics.checkNotNullParameter(forumTableView, "this$0");
                forumTableView.dismiss();
                break;
            }
            case 1: {
                ForumTableView forumTableView = this.tableView;
                Intrinsics.checkNotNullParameter(forumTableView, "this$0");
                forumTableView.dismiss();
                break;
            }
            default: {
                ForumTableView forumTableView = this.tableView;
                Intrinsics.checkNotNullParameter(forumTableView, "this$0");
                Long forumId = forumTableView.forumId;
                Long selectedUserId = forumTableView.selectedUserId;
                // The report path needs a selected user. If selectedUserId is null, checkNotNull
                // throws before reportAbuse or dismiss runs, so nothing is sent and the dialog
                // stays open.
                Intrinsics.checkNotNull(selectedUserId);
                long longValue = selectedUserId.longValue();
                ((AbuseActions) forumTableView.item).reportAbuse(forumId, forumTableView.ownerId, forumTableView.lastId, longValue);
                forumTableView.dismiss();
                break;
            }
        }
    }
}
