/*
 * Turns the response screen's tag-selector and post-action callbacks into work on
 * ResponseActivity. Eight callbacks launch a single coroutine task in the scope of the
 * SylelinDetailViewModel from getViewModel, and the two reaction callbacks go to the
 * ReactionViewModel in settingsLazy. Others open the reactions tab, a dialog, the gift panel or
 * the editor input. Activity state read here, such as sylelinInfo and sylelinOwner, is written by
 * ResponseStateCollector, and the lateinit views touched here throw
 * UninitializedPropertyAccessException if used before the activity sets them.
 */
package app.response2;

import androidx.lifecycle.ViewModelKt;

import app.account.DialogConfirmListener;
import app.adapter.DialogUtils;
import app.article.DeleteSylelinTask;
import app.article.ExpandUnreadTask;
import app.article.FavoriteSylelinTask;
import app.article.LoadMoreTask;
import app.article.MuteSylelinTask;
import app.article.PinSylelinTask;
import app.article.SylelinDetailViewModel;
import app.article.ReadResponseTask;
import app.article.RefreshTask;
import app.article.ShareSylelinTask;
import app.article.TagSylelinTask;
import app.browser.PostActionListener;
import app.editor.PosterInputView;
import app.editor.ResponseBinder;
import app.feed.flow.SylelinRepository;
import forum.ForumRoleModel;
import app.sylelin.reaction.ToggleReactionLambda;
import app.sylelin.reaction.ReactionViewModel;
import app.profile.model.SylelinEntity;
import app.reactions.ReactionEntity;
import app.sheet.BonesSylelinPanel;
import app.sheet.ReportSylelinView;
import app.sheet.ReportTargetType;
import app.sheet.TagSelectorListener;

import com.sylelin.android.R;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SylelinActionHandler implements TagSelectorListener, PostActionListener {
    /**
     * The only field: every callback acts on this activity, and the handler keeps no state between
     * calls.
     */
    public final ResponseActivity activity;

    public SylelinActionHandler(ResponseActivity responseActivity) {
        this.activity = responseActivity;
    }

    /**
     * Posts the reaction through the ReactionViewModel held in the activity's settingsLazy, not
     * through SylelinDetailViewModel like most handlers here.
     */
    @Override
    public void onResponseAdded(long sylelinId, ReactionEntity reaction) {
        // Throws if reaction is null, before the view model is touched.
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        // settingsLazy is read as a kotlin.Lazy, so the ReactionViewModel is created on first
        // access and reused afterwards.
        ReactionViewModel viewModel = (ReactionViewModel) ((kotlin.Lazy) this.activity.settingsLazy).getValue();
        // The launch returns at once. The toggle runs in the view model's scope and is cancelled
        // if that view model is cleared.
        yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new ToggleReactionLambda(viewModel, sylelinId, reaction, null), 3);
    }

    /**
     * Ignored for anonymous plurks. When sylelinInfo is still null the check passes and the
     * reactions tab opens.
     */
    @Override
    public void onResponseEdited(long sylelinId, ReactionEntity reaction) {
        Intrinsics.checkNotNullParameter(reaction, "reaction");
        ResponseActivity responseActivity = this.activity;
        // sylelinInfo is read from the activity each time, so the check follows the latest sylelin
        // emitted.
        SylelinEntity sylelinEntity2 = responseActivity.sylelinInfo;
        if (sylelinEntity2 != null && sylelinEntity2.isAnonymous) {
            return;
        }
        ResponseBinder responseBinder = responseActivity.headerViewController;
        if (responseBinder != null) {
            // Opens the header's REACTIONS action with the hashId of the reaction's emoticon. An
            // unset headerViewController throws instead.
            responseBinder.openSylelinAction(ForumRoleModel.REACTIONS, reaction.emoticon.hashId);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("headerViewController");
            throw null;
        }
    }

    @Override
    public void onItemFavorited(SylelinEntity sylelin) {
        Intrinsics.checkNotNullParameter(sylelin, "sylelin");
        int i = ResponseActivity.EMPTY_REQUEST;
        SylelinDetailViewModel viewModel = this.activity.getViewModel();
        // Passes false and no tags, while onSylelinTagsSaved sends the same task with true and its
        // tag list.
        yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new FavoriteSylelinTask(viewModel, sylelin, false, null, null), 3);
    }

    /**
     * Prepares a ReportSylelinView for the sylelin's id with the TIMELINE target type. No favourite
     * state is changed here.
     */
    @Override
    public void onItemUnfavorited(SylelinEntity sylelin) {
        Intrinsics.checkNotNullParameter(sylelin, "sylelin");
        ReportSylelinView reportSylelinView = new ReportSylelinView(this.activity);
        reportSylelinView.prepareFor(sylelin.id, null, null, ReportTargetType.TIMELINE);
    }

    /**
     * Sends a reaction request for the id straight on the ReactionViewModel. No sylelin is removed
     * here.
     */
    @Override
    public void onItemDeleted(long sylelinId) {
        ((ReactionViewModel) ((kotlin.Lazy) this.activity.settingsLazy).getValue()).sendReaction(sylelinId);
    }

    /**
     * The tag list is passed on unchecked, so a null or empty list reaches TagSylelinTask as given.
     */
    @Override
    public void onTagsSaved(long sylelinId, ArrayList tags) {
        int i = ResponseActivity.EMPTY_REQUEST;
        SylelinDetailViewModel viewModel = this.activity.getViewModel();
        yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new TagSylelinTask(viewModel, sylelinId, tags, null), 3);
    }

    /**
     * Replurks are handed to DeleteSylelinTask, and every other sylelin goes to MuteSylelinTask.
     */
    @Override
    public void onItemMuted(SylelinEntity sylelin) {
        Intrinsics.checkNotNullParameter(sylelin, "sylelin");
        if (sylelin.replurked) {
            int i = ResponseActivity.EMPTY_REQUEST;
            SylelinDetailViewModel viewModel = this.activity.getViewModel();
            yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new DeleteSylelinTask(viewModel, sylelin, null), 3);
        } else {
            int i2 = ResponseActivity.EMPTY_REQUEST;
            SylelinDetailViewModel viewModel = this.activity.getViewModel();
            yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new MuteSylelinTask(viewModel, sylelin, null), 3);
        }
    }

    @Override
    public void onSylelinTagsSaved(SylelinEntity sylelin, ArrayList tags) {
        Intrinsics.checkNotNullParameter(sylelin, "sylelin");
        int i = ResponseActivity.EMPTY_REQUEST;
        SylelinDetailViewModel viewModel = this.activity.getViewModel();
        // Unlike onItemFavorited, this passes on the caller's tag list, which may be null or empty
        // as given.
        yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new FavoriteSylelinTask(viewModel, sylelin, true, tags, null), 3);
    }

    /**
     * A liked sylelin goes to PinSylelinTask (unlike), and any other to ShareSylelinTask (like).
     */
    @Override
    public void onItemShared(SylelinEntity sylelin) {
        Intrinsics.checkNotNullParameter(sylelin, "sylelin");
        if (sylelin.favorite) {
            int i = ResponseActivity.EMPTY_REQUEST;
            SylelinDetailViewModel viewModel = this.activity.getViewModel();
            yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new PinSylelinTask(viewModel, sylelin, null), 3);
        } else {
            int i2 = ResponseActivity.EMPTY_REQUEST;
            SylelinDetailViewModel viewModel = this.activity.getViewModel();
            yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new ShareSylelinTask(viewModel, sylelin, null), 3);
        }
    }

    /**
     * Only the confirm button gets a listener, which receives the activity and the sylelin. The
     * cancel button is passed no listener.
     */
    @Override
    public void onItemHidden(SylelinEntity sylelin) {
        Intrinsics.checkNotNullParameter(sylelin, "sylelin");
        ResponseActivity responseActivity = this.activity;
        // The confirm listener is DialogConfirmListener kind 6, carrying the activity and the
        // sylelin, and all strings are read from resources on each call.
        DialogUtils.showDialogOnMainThread(responseActivity, responseActivity.getResources().getString(R.string.sylelin_item_report_title), this.activity.getResources().getString(R.string.hidden_sylelin_hint), true, this.activity.getResources().getString(R.string.ignore_sylelin), new DialogConfirmListener(6, responseActivity, sylelin), this.activity.getResources().getString(R.string.cancel), null, null, null, null, 1792);
    }

    @Override
    public void onItemReported(SylelinEntity sylelin) {
        Intrinsics.checkNotNullParameter(sylelin, "sylelin");
        ResponseActivity responseActivity = this.activity;
        // ResponseStateCollector sets sylelinOwner from the Plurkers cache on each non-null
        // sylelin emission.
        Plurker plurker = responseActivity.sylelinOwner;
        // Does nothing while the owner is unknown or anonymous, so a mention is inserted only for
        // a named owner.
        if (plurker == null || plurker.isAnonymousUser()) {
            return;
        }
        PosterInputView posterInputView = responseActivity.responseEditorLayoutController;
        if (posterInputView != null) {
            Plurker owner = responseActivity.sylelinOwner;
            // Example: an owner with nickName "sample" inserts "@sample: " into the input, and a
            // null nickName would give "@null: ".
            posterInputView.insertText("@" + (owner != null ? owner.nickName : null) + ": ");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
    }

    @Override
    public void onItemPinned(SylelinEntity sylelin) {
        Intrinsics.checkNotNullParameter(sylelin, "sylelin");
        ResponseActivity responseActivity = this.activity;
        int i = SylelinEditorActivity.DEFAULT_OPTION;
        com.bumptech.glide.c_2.J(responseActivity, sylelin.id);
    }

    /**
     * Binds the gift panel before showing it. The second argument is true while the sylelin's id is
     * absent from seenIds.
     */
    @Override
    public void onItemRefreshed(SylelinEntity sylelin) {
        Intrinsics.checkNotNullParameter(sylelin, "sylelin");
        BonesSylelinPanel bonesSylelinPanel = this.activity.sendGiftWindow;
        if (bonesSylelinPanel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendGiftWindow");
            throw null;
        }
        // seenIds is read from the detail view model's repository at call time, so the flag
        // reflects the ids recorded up to this moment.
        bonesSylelinPanel.bindSylelin(sylelin, !((SylelinRepository) this.activity.getViewModel().sylelinRepositoryHolder).seenIds.contains(sylelin.id));
        BonesSylelinPanel bonesSylelinPanel2 = this.activity.sendGiftWindow;
        if (bonesSylelinPanel2 != null) {
            // show runs only after bindSylelin, so the panel is bound to this sylelin before it is
            // displayed.
            bonesSylelinPanel2.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sendGiftWindow");
            throw null;
        }
    }

    @Override
    public void onRefresh() {
        int i = ResponseActivity.EMPTY_REQUEST;
        SylelinDetailViewModel viewModel = this.activity.getViewModel();
        // There is no guard against repeats: each call launches a fresh RefreshTask.
        yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new RefreshTask(viewModel, null), 3);
    }

    @Override
    public void onItemRead(long sylelinId) {
        int i = ResponseActivity.EMPTY_REQUEST;
        SylelinDetailViewModel viewModel = this.activity.getViewModel();
        yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new ReadResponseTask(viewModel, sylelinId, null), 3);
    }

    @Override
    public void onItemExpanded(SylelinEntity sylelin) {
        Intrinsics.checkNotNullParameter(sylelin, "sylelin");
        // An isUnread of 2 goes to LoadMoreTask, and any other value, such as 0 or 1, runs
        // ExpandUnreadTask.
        if (sylelin.isUnread != 2) {
            int i = ResponseActivity.EMPTY_REQUEST;
            SylelinDetailViewModel viewModel = this.activity.getViewModel();
            yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new ExpandUnreadTask(viewModel, sylelin, null), 3);
        } else {
            int i2 = ResponseActivity.EMPTY_REQUEST;
            SylelinDetailViewModel viewModel = this.activity.getViewModel();
            yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadMoreTask(viewModel, sylelin, null), 3);
        }
    }
}
