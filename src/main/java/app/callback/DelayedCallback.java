package app.callback;


import api.request.LoginRequest;

import app.adapter.DialogUtils;
import app.adapter.ItemSelectListener;
import app.adapter.PopupPositionTask;
import app.adapter.SearchSuggestView;
import app.emoticon2.HotEmoViewHolder;
import app.emoticon2.HotEmoticonsFragment;
import app.emoticon2.HotEmosLoadCallback;
import app.bones.RedeemClickListener;
import app.editor.input2.ActionListener;
import app.forum.action.SearchViewModel;
import app.net.UserActionRequest;
import app.ui.sheets.PublicTimelineLanguageSheet;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.ui.handlers.ClickDispatcher;
import app.ui.handlers.LoginState;

import androidx.fragment.app.a_2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity;
import com.sylelin.android.kotlin.time_machine.view.TimeMachineActivity;
import com.sylelin.android.ui.bone.SylelinCoinRedeem;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.start.Login;
import com.sylelin.android.data.bookmark.Tag;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;
import app.bookmark.list.BookmarkListViewModel;
import app.bookmark.timeline.BookmarkAdapter;
import app.tagview.TagToggleListener;
import app.dispatch5.SylelinViewHolder;
import com.sylelin.android.data.sylelin.SylelinPhotoUrlListener;
import java.util.ArrayList;
import java.util.List;
import sylelin.request.EntriesRequest;
import androidx.activity.result.ActivityResultCallback;
import app.forum.action.ForumSearchResultFragment;

/**
 * The screens' callbacks that run once something has finished, chosen by kind. Kind 4 ends a
 * login: it signs the account in, or asks for the two-factor code, or offers to reactivate the
 * account, or shows the server's error. Kind 3 names the tabs of the emoticon manager. Kind 28
 * ends a coin code redemption; kind 30 files the search page's suggestions (EntriesRequest); kind 13
 * is the anonymous timeline's top bar action; kind 16 the time machine's (back to its date form).
 */
public final class DelayedCallback implements OnFinishListener, TabLayoutMediator.TabConfigurationStrategy, TagToggleListener, SylelinPhotoUrlListener,
        ActionListener, ItemSelectListener, ActivityResultCallback {
    public final int kind;
    public final Object target;

    public DelayedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFinish(SylelinRequest request) {
        switch (this.kind) {
            case 4: {
                Login login = (Login) this.target;
                LoginRequest result = (LoginRequest) request;
                login.pendingRequestId = 0;
                login.binding.loadingview.setVisibility(8);
                if (result.failed == 0) {
                    // Adding the account reopens the main screen for it; the caller learns it worked.
                    AccountManagerController.newInstance(login).loginAccount(result.token2, result.tokenSecret, result.user);
                    login.setResult(-1);
                    login.finish();
                    return;
                }
                if (result.require2fa && login.viewModel.state.d() == LoginState.LOGIN) {
                    // The two-factor step: its prompt goes over the form, and back returns to it.
                    new a_2(login.getSupportFragmentManager()).e(R.id.fl_fragment_container, new Login.EmailPromptFragment(), null)
                            .c(null).g(false);
                } else if (result.requireReactivation) {
                    // The positive button logs in again with reactivate set.
                    DialogUtils.showDialog(login, null, result.errorText, login.getString(android.R.string.ok),
                            new ClickDispatcher(0, login), login.getString(android.R.string.cancel), null);
                } else {
                    DialogUtils.showErrorDialog(login, result.errorText);
                }
                // The form (or the code prompt) takes input again.
                login.viewModel.state.j(LoginState.DEFAULT);
                return;
            }
            case 28: {
                // The confirm step of SylelinCoinRedeem: done page on success, else back to the code
                // page with the server's error under the code.
                SylelinCoinRedeem activity = ((RedeemClickListener) this.target).redeemActivity;
                activity.redeemFlowState = null;
                activity.loadingView.setVisibility(8);
                if (request.failed == 0) {
                    activity.showPage(2);
                } else {
                    String error = (String) ((UserActionRequest) request).secondValue;
                    activity.codeLabel.setText(error == null || error.isEmpty() ? activity.getString(2131886657) : error);
                    activity.codeLabel.setVisibility(0);
                    activity.showPage(0);
                }
                return;
            }
            case 30: {
                // The search page's suggestions (SearchViewModel.entriesCallback): the hot keywords
                // and trending topics go to their lists; a failed request leaves them as they were.
                SearchViewModel viewModel = (SearchViewModel) this.target;
                if (request.failed == 0) {
                    EntriesRequest entries = (EntriesRequest) request;
                    viewModel.keywordsData.j(entries.keywordEntries);
                    viewModel.topicsData.j(entries.topicEntries);
                    viewModel.loaded = true;
                }
                return;
            }
            default:
                throw new IllegalStateException("no callback of kind " + this.kind + " for " + request.getPath());
        }
    }

    @Override
    public void onAction() {
        if (this.kind == 16) {
            // The time machine's top bar action, shown once a date is searched: back to the form.
            ((TimeMachineActivity) this.target).resetForm();
            return;
        }
        if (this.kind != 13) {
            throw new IllegalStateException("no action of kind " + this.kind);
        }
        // The language filter of the public timelines, as on the top timeline's bar.
        AnonymousSylelinTimelineActivity activity = (AnonymousSylelinTimelineActivity) this.target;
        PublicTimelineLanguageSheet sheet = new PublicTimelineLanguageSheet();
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    /**
     * Kind 9: the menu of a hot emoticon (HotEmoticonsFragment). Item 0 adds the emoticon of the
     * row to the user's emoticons, as a tap on a row does; item 1 loads the list again.
     */
    @Override
    public void onItemSelected(int itemId) {
        if (this.kind != 9) {
            throw new IllegalStateException("no menu of kind " + this.kind);
        }
        HotEmoticonsFragment fragment = (HotEmoticonsFragment) this.target;
        fragment.hintHelper.dismiss();
        if (itemId == 0) {
            HotEmoViewHolder holder = fragment.optionsDialog.holder;
            fragment.toastHelper.bindData(new HotEmosLoadCallback(fragment, fragment.requireContext(), holder.hotEmo.url, holder));
            fragment.toastHelper.positionTask = new PopupPositionTask(fragment.toastHelper, holder.binder.label, 1, 2, false);
            fragment.toastHelper.show();
        } else if (itemId == 1) {
            fragment.loadEmoticons(true);
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        if (this.kind != 3) {
            throw new IllegalStateException("no tabs of kind " + this.kind);
        }
        // The pages of EmoticonManagerActivity: the user's emoticons, the popular ones, the packs.
        int[] titles = {R.string.emoticon_manager_tab_custom, R.string.emoticon_manager_tab_hot, R.string.emoticon_manager_tab_packs};
        tab.setText(titles[position]);
    }

    /**
     * A tapped tag label of the bookmark screen. Kind 20 (BookmarkTimelineActivity): a chosen tag
     * (position 2) leaves the filter, a suggested one (1) joins it, and one tapped while the tags
     * are edited (3) opens the tag popup.
     * Kind 21 (BookmarkAdapter, the tags of a bookmark): the list is filtered by that tag too and
     * loaded again.
     */
    @Override
    public void onTagToggled(Tag tag, int position) {
        switch (this.kind) {
            case 20: {
                BookmarkTimelineActivity activity = (BookmarkTimelineActivity) this.target;
                BookmarkListViewModel viewModel = activity.getViewModel();
                if (position == 3) {
                    // While the tags are edited, a tapped tag opens the tag popup on it: rename it,
                    // or take it off every bookmark (TaggedHolder.onTagEdited follows the answer).
                    activity.touchListener.first = tag.displayName;
                    SearchSuggestView popup = (SearchSuggestView) activity.tagsLazy.getValue();
                    popup.initialData = activity.touchListener;
                    popup.show(activity.viewBinding.noteLabel);
                    return;
                }
                if (position == 2) {
                    // Tags match by key, as BookmarkListViewModel.addTag matches them.
                    List kept = new ArrayList();
                    for (Object selected : (List) viewModel.selectedTagsState.getValue()) {
                        if (!((Tag) selected).key.equals(tag.key)) {
                            kept.add(selected);
                        }
                    }
                    viewModel.selectedTagsState.setValue(kept);
                } else {
                    viewModel.addTag(tag);
                }
                activity.updateSuggestions();
                return;
            }
            case 21: {
                BookmarkListViewModel viewModel = ((BookmarkAdapter) this.target).getViewModel();
                viewModel.addTag(tag);
                viewModel.restart(true);
                return;
            }
            default:
                throw new IllegalStateException("no tag listener of kind " + this.kind);
        }
    }

    /** Kind 23 (SylelinViewHolder, a timeline plurk): a tapped photo opens the photo browser on it. */
    @Override
    public void onSylelinPhotoUrlClick(long sylelinId, int photoIndex) {
        if (this.kind != 23) {
            throw new IllegalStateException("no photo listener of kind " + this.kind);
        }
        SylelinViewHolder holder = (SylelinViewHolder) this.target;
        android.support.v4.media.session.a_2.C(holder.itemView.getContext(), sylelinId, photoIndex, holder.sylelin, null);
    }

    /**
     * Kind 24 (ForumSearchResultFragment): back from the forum screen that an article of the search
     * results opened in, that article is fetched again so the list shows its changes.
     */
    @Override
    public void onActivityResult(Object result) {
        if (this.kind != 24) {
            throw new IllegalStateException("no activity result listener of kind " + this.kind);
        }
        ((ForumSearchResultFragment) this.target).scrollListener.refreshOpenedArticle();
    }
}
