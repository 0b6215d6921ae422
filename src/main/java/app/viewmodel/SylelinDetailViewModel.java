/*
 * Holds the state of a list dialog for one post in uiState, exposed read-only as state. It also
 * holds a shared event flow exposed as events, and commands shared from a flow read off the
 * repository. The constructor sets up these flows and the fixed tabs list, then hands a
 * CollectUpdatesJob and an InitialLoadJob to z_2.w in the view model scope. buildSummary turns a
 * SummaryEntity into a reactions page state, changeReactionsTabIndex rewrites the pages in
 * uiState, and deleteReactions hands off a delete job.
 */
package app.viewmodel;

import Bd.C_2;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import Bd.m0_2;
import Bd.q_2;
import kotlinx.coroutines.flow.SharingStarted;
import Bd.w0_2;

import Tc.n_2;
import Tc.o_2;
import Tc.v_2;

import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import com.sylelin.android.SylelinApplication;

import app.reactions.ReactionEntity;
import app.reactions.SummaryEntity;

import app.feed.flow.AccountPreferencesStore;
import app.feed.flow.SylelinRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import forum.ForumRoleModel;

import app.reactions2.ReactionsHolder;
import app.reactions2.ReactionsRepository;

import app.repository.SettingsHolder;

import v9.SylelinInfoListDialogViewUiState;
import v9.SylelinInfoListReactionsTabViewUiState;
import v9.SylelinInfoListTabViewUiState;
import v9.ReactionsPageViewUiState;

import yd.z_2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;

public final class SylelinDetailViewModel extends AndroidViewModel {
    public final ReactionsRepository nodeRepository;
    public final SettingsHolder postRepository;
    public final AccountPreferencesStore dataSource;
    public final long postId;
    public final ReactionsHolder filter;
    public final ForumRoleModel tab;
    public final String query;
    public final w0_2 uiState;
    public final StateFlow state;
    public final MutableSharedFlow eventFlow;
    public final SharedFlow events;
    public final SharedFlow commands;
    public final List tabs;

    public SylelinDetailViewModel(
            Context context,
            SettingsHolder postRepository,
            ReactionsRepository nodeRepository,
            AccountPreferencesStore dataSource,
            long postId,
            ForumRoleModel tab,
            String query,
            ReactionsHolder filter
    ) {
        // Throws ClassCastException unless the context is the SylelinApplication instance.
        super((SylelinApplication) context);
        this.postRepository = postRepository;
        this.nodeRepository = nodeRepository;
        this.dataSource = dataSource;
        this.postId = postId;
        this.tab = tab;
        this.query = query;
        this.filter = filter;
        SylelinInfoListDialogViewUiState initial = new SylelinInfoListDialogViewUiState(false, false, 0, v_2.t);
        this.uiState = q_2.c(initial);
        this.state = FlowKt.asStateFlow(uiState);
        this.eventFlow = q_2.b(
                0,
                0,
                null,
                7
        );

        // events is the read-only view asSharedFlow gives of eventFlow, so collectors cannot emit
        // into it.
        this.events = FlowKt.asSharedFlow(eventFlow);
        // Shares the mapped repository flow in the view model's scope.
        SharingStarted started = m0_2.a(5000L, 2);
        // Throws ClassCastException unless dataSource is a SylelinRepository, since the source
        // flow is read from a field of that type.
        SylelinRepository repository = (SylelinRepository) dataSource;
        C_2 sourceFlow = new C_2(13, repository.plurksFlow, this);
        CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(this);
        // Shared without replay, started while subscribed (stopped 5 s after the last one goes).
        SharedFlow sharedFlow = FlowKt.shareIn(sourceFlow, scope, started, 0);

        this.commands = sharedFlow;
        // Five ForumRoleModel values; the list keeps the order written here.
        this.tabs = n_2.P(new ForumRoleModel[]{
                ForumRoleModel.FAVORERS,
                ForumRoleModel.REPLURKERS,
                ForumRoleModel.REACTIONS,
                ForumRoleModel.PRIVATE_MESSAGE_TO,
                ForumRoleModel.EXCLUDED_MEMBERS
        });
        // All fields are assigned before the first job is built, since each job receives this view
        // model. The state update below sits between the two jobs.
        z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new CollectUpdatesJob(this, null), 3);
        this.uiState.p(null, SylelinInfoListDialogViewUiState.copy$default((SylelinInfoListDialogViewUiState) this.uiState.getValue(), true, 0, null, 13));
        z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new InitialLoadJob(this, null), 3);
    }

    /**
     * Static helper that takes the view model only to reach its Application for the tab label
     * string. A null summary yields null. Otherwise it makes two passes over the reactions: the
     * first sums the counts, the second builds one tab item per reaction.
     */
    public static final ReactionsPageViewUiState buildSummary(SylelinDetailViewModel viewModel, SummaryEntity summary) {
        if (summary == null) {
            return null;
        }

        int total = 0;

        List<ReactionEntity> reactions = summary.reactions;

        Iterator totalIterator = reactions.iterator();

        while (totalIterator.hasNext()) {
            ReactionEntity reaction = (ReactionEntity) totalIterator.next();
            // Example: counts 3 and 2 give a total of 5; an empty reaction list gives 0 and no
            // items.
            total += reaction.count;
        }

        List<SylelinInfoListReactionsTabViewUiState> items =
                new ArrayList(o_2.T(reactions, 10));

        Iterator itemIterator = reactions.iterator();

        while (itemIterator.hasNext()) {
            ReactionEntity reaction = (ReactionEntity) itemIterator.next();
            String url = reaction.emoticon.url;
            String id = reaction.emoticon.hashId;
            // The item takes the emoticon hashId first, then its url, then the count, one item per
            // reaction in list order.
            items.add(new SylelinInfoListReactionsTabViewUiState(id, url, reaction.count));
        }

        // The string resource with this id is formatted with total as its argument.
        String tabLabel = viewModel.getApplication().getString(2131886893, total);
        SylelinInfoListTabViewUiState tabInfo = new SylelinInfoListTabViewUiState(tabLabel, total);
        return new ReactionsPageViewUiState(tabInfo, 0, items);
    }

    /** Selects emoticon tab index of the reactions page (its list of who reacted with it). */
    public final void changeReactionsTabIndex(int index) {
        List pages = ((SylelinInfoListDialogViewUiState) this.uiState.getValue()).pages;
        // Copies the pages so the list held by the current state is never edited in place; only
        // the copy goes into the new state.
        ArrayList newPages = new ArrayList(pages);
        for (int i = 0; i < newPages.size(); i++) {
            // Every reactions page in the list gets the new index; pages of other types are kept
            // as they are.
            if (newPages.get(i) instanceof ReactionsPageViewUiState) {
                newPages.set(i, ReactionsPageViewUiState.withSelectedIndex((ReactionsPageViewUiState) newPages.get(i), index));
            }
        }
        // The state is read again here rather than reused from above, and only the pages argument
        // carries the change.
        this.uiState.p(null, SylelinInfoListDialogViewUiState.copy$default((SylelinInfoListDialogViewUiState) this.uiState.getValue(), false, 0, newPages, 7));
    }

    /** Removes the reactions with emoticon hashId from this sylelin (the sylelin's owner only). */
    public final void deleteReactions(String hashId) {
        // Returns at once; the removal itself is left to DeleteReactionsJob, which receives this
        // view model and hashId.
        z_2.w(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new DeleteReactionsJob(this, hashId, null), 3);
    }
}
