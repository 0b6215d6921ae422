/*
 * action picks one of five paths. Each path reads the ResponseEntity and the ResponseActionHandler
 * from the owning MemberActionsHolder, and each ends by dismissing that holder. Action 0 opens the
 * coin-sending sheet, 1 shows a banned notice dialog, 2 opens the abuse dialog and 3 opens the
 * ignore dialog. Any other value shows a confirm dialog whose kind depends on whether the member's
 * role counts as banned.
 */
package app.forum.article;

import app.account.DialogConfirmListener;
import app.adapter.DialogUtils;
import app.response2.ForumSylelinFragment;
import app.response2.ResponseActionHandler;
import app.response2.ResponseActionLauncher;
import com.sylelin.android.R;
import id.k;

import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRoleKt;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;
import com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinBottomSheetDialogFragment;

// Runs the response menu option chosen by action, then closes the menu.
public final class ResponseActionListener implements View.OnClickListener {
    public final int action;
    public final MemberActionsHolder owner;
    
    public ResponseActionListener(MemberActionsHolder owner, int action) {
        super();
        this.action = action;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(@Nullable View it) {
        MemberActionsHolder dialog = owner;
        switch (action) {
            case 0 -> {
                k.f(dialog, "this$0");
                ResponseActionHandler handler = dialog.listener;
                // getClass() on a null reference throws a NullPointerException, so a missing
                // handler fails here before anything is shown.
                handler.getClass();
                ResponseEntity response = dialog.response;
                k.f(response, "response");
                Number articleId = response.getArticleId();
                // With no article id, the sheet is skipped, but the menu is still dismissed.
                if (articleId != null) {

                    // Example: article 42 and response 7 open the sheet with 42 and 7.
                    long threadIdParam = articleId.longValue();
                    SendSylelinCoinBottomSheetDialogFragment.Companion companion = SendSylelinCoinBottomSheetDialogFragment.Companion;
                    // The sheet is shown on the fragment's child FragmentManager, so it belongs to
                    // that fragment.
                    FragmentManager childFragmentManager = handler.fragment.getChildFragmentManager();
                    k.e(childFragmentManager, "getChildFragmentManager(...)");
                    companion.show(childFragmentManager, threadIdParam, response.getResponseId());
                }
                dialog.dismiss();
                return;
            }
            case 1 -> {
                k.f(dialog, "this$0");
                ResponseActionHandler handler = dialog.listener;
                handler.getClass();
                ResponseEntity entity = dialog.response;
                k.f(entity, "response");
                // Finally show the dialog.
                Fragment owner = handler.fragment;
                // The dialog uses the banned title and the remove_user_complete message. The
                // view_list label is paired with a DialogConfirmListener that holds the fragment
                // and the response.
                DialogUtils.showDialogOnMainThread(
                        owner.requireActivity(),
                        owner.getResources().getString(R.string.banned),
                        owner.getResources().getString(R.string.remove_user_complete),
                        false, owner.getResources().getString(R.string.view_list),
                        new DialogConfirmListener(8, owner, entity),
                        owner.getResources().getString(R.string.message_ok), null, null, null, null, 1800
                );
                dialog.dismiss();
                return;
            }
            case 2 -> {
                k.f(dialog, "this$0");
                ResponseEntity entity = dialog.response;
                Long forumId = entity.getForumId();
                // A missing forum id becomes -1, so openAbuseDialog always gets a long. The
                // article and response ids pass through as Longs that may be null.
                long forum = forumId != null ? forumId.longValue() : -1L;
                Long articleId = entity.getArticleId();
                Long responseId = entity.getResponseId();
                dialog.listener.openAbuseDialog(forum, articleId, responseId);
                dialog.dismiss();
                return;
            }
            case 3 -> {
                k.f(dialog, "this$0");
                ResponseEntity response = dialog.response;
                Long userId = response.getUserId();
                // A missing user id becomes -1, and a missing avatar or name becomes an empty
                // string, so openIgnoreDialog never receives null for these three.
                long userIdParam = userId != null ? userId.longValue() : -1L;
                String avatar = response.getAvatar();
                String avatarParam = avatar != null ? avatar : "";
                String displayName = response.getDisplayName();
                String displayNameParam = displayName != null ? displayName : "";
                dialog.listener.openIgnoreDialog(userIdParam, avatarParam, displayNameParam);
                dialog.dismiss();
                return;
            }
            default -> {
                k.f(dialog, "this$0");
                ResponseActionHandler handler = dialog.listener;
                handler.getClass();
                ResponseEntity response = dialog.response;
                k.f(response, "response");
                String displayName = response.getDisplayName();
                Long userId = response.getUserId();
                Long ownerId = response.getOwnerId();
                // A banned member gets the confirm dialog with launcher mode 0, and anyone else
                // gets the formatted dialog with mode 1. Both launchers carry the fragment, user
                // id and owner id.
                if (ForumRoleKt.isBannedMember(response.getRole())) {
                    ForumSylelinFragment owner = handler.fragment;
                    owner.getClass();
                    Handler dialogUtils = DialogUtils.mainHandler;
                    DialogUtils.showConfirmFormattedDialog(
                            owner.getContext(),
                            displayName,
                            new ResponseActionLauncher(owner, userId, ownerId, 0)
                    );
                } else {
                    ForumSylelinFragment owner = handler.fragment;
                    owner.getClass();
                    Handler dialogUtils = DialogUtils.mainHandler;
                    DialogUtils.showFormattedDialog(
                            owner.getContext(),
                            displayName,
                            new ResponseActionLauncher(owner, userId, ownerId, 1)
                    );
                }
                // The menu is closed once the dialog has been requested.
                dialog.dismiss();
            }
        }
    }
}
