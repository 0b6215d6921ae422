/*
 * Connects dialog and action callbacks to a ForumSylelinFragment. openAbuseDialog and
 * openIgnoreDialog build dialogs and pass this object to them. reportAbuse, ignoreUser and
 * joinForum forward to the fragment's view models. Opening a dialog or a profile calls
 * requireContext, so the fragment must be attached at that time.
 */
package app.response2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ForumInfoEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.RuleEntity;

import java.util.List;

import app.article.BlockUserContinuation;
import app.article.ForumResponseViewModel;
import coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import app.forum.article.ForumTableView;
import app.forum.article.IgnoreUserModel;
import app.forum.article.MemberAvatarView;
import app.util3.EmptyList;
import response.AbuseActions;
import response.IgnoreUserActions;
import response.JoinForumActions;

/**
 * Carries out the report, ignore and join actions for responses in ForumSylelinFragment.
 */
public final class ResponseActionHandler implements AbuseActions, JoinForumActions, IgnoreUserActions {

    public int lastIndex;

    public final ForumSylelinFragment fragment;

    public ResponseActionHandler(ForumSylelinFragment forumSylelinFragment) {
        this.fragment = forumSylelinFragment;
    }

    /**
     * A response with no user id passes -1 as the id.
     */
    public final void openUserProfile(View view, ResponseEntity responseEntity) {
        Intrinsics.checkNotNullParameter(view, "itemView");
        Context contextRequireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        Long userId = responseEntity.getUserId();
        com.bumptech.glide.d_2.z(contextRequireContext, userId != null ? userId.longValue() : -1L);
    }

    @Override
    public final void joinForum(long forumId) {
        this.fragment.getForumInfoViewModel().requestJoin();
    }

    @Override
    public final void ignoreUser(long userId, String displayName) {
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        ForumResponseViewModel sylelinViewModel = this.fragment.getSylelinViewModel();
        sylelinViewModel.getClass();
        // launch returns at once. The block work runs in viewModelScope and is cancelled when the
        // view model is cleared. The false flag and the null argument are passed to
        // BlockUserContinuation unchanged.
        BuildersKt.launch(ViewModelKt.getViewModelScope(sylelinViewModel), null, null, new BlockUserContinuation(userId, sylelinViewModel, displayName, false, null), 3);
    }

    @Override
    public final void openAbuseDialog(long responseId, Long ownerId, Long targetUserId) {
        ForumSylelinFragment forumSylelinFragment = this.fragment;
        // If forumInfo holds no value, or its entity has no forum, forumTableView stays null and
        // no dialog is shown.
        ForumInfoEntity forumInfoEntity = (ForumInfoEntity) forumSylelinFragment.getForumInfoViewModel().forumInfo.d();
        ForumTableView forumTableView = null;

        ForumEntity forum = forumInfoEntity != null ? forumInfoEntity.getForum() : null;
        if (forum != null) {
            Context contextRequireContext = forumSylelinFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
            Long forumId = forum.getForumId();
            // A missing forum id becomes -1 and missing rules become an empty list, so once a
            // forum exists the dialog always gets non-null values.
            long jLongValue = forumId != null ? forumId.longValue() : -1L;
            List<RuleEntity> rules = forum.getRules();
            List list = rules == null ? EmptyList.t : rules;
            forumTableView = new ForumTableView(contextRequireContext, this, jLongValue, list, ownerId, targetUserId);
        }
        if (forumTableView != null) {
            forumTableView.show();
        }
    }

    @Override
    public final void openIgnoreDialog(long ownerId, String userId, String displayName) {
        // Builds the model from the given ids and name, then shows a MemberAvatarView with this
        // handler as its target.
        IgnoreUserModel ignoreUserModel = new IgnoreUserModel(ownerId, userId, displayName);
        Context contextRequireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        new MemberAvatarView(contextRequireContext, this, ignoreUserModel).show();
    }

    @Override
    public final void reportAbuse(Long targetUserId, Long articleUserId, Long sylelinId, long responseId) {
        // The response id, article user id and sylelin id are forwarded to the view model.
        this.fragment.getSylelinViewModel().reportAbuse(responseId, articleUserId, sylelinId);
    }
}
