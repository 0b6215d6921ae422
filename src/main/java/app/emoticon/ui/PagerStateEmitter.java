/*
 * Applies values emitted by a flow to the SylelinDetailViewModel's uiState, choosing the update by
 * kind. Kind 0 copies the current SylelinInfoListDialogViewUiState with a new selected index. Kind
 * 1 finds the first ReactionsPageViewUiState in pages, rebuilds it from the emitted
 * SylelinEntity's reactions through buildSummary, keeps the old selected tab and writes back an
 * updated page list. Other kinds pass the whole emitted state on. An emitted value of the wrong
 * type fails the cast for that kind.
 */
package app.emoticon.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import v9.SylelinInfoListDialogViewUiState;
import v9.ReactionsPageViewUiState;
import app.profile.model.SylelinEntity;
import app.reactions.ReactionEntity;
import app.reactions.SummaryEntity;
import app.viewmodel.SylelinDetailViewModel;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Flow collector whose effect depends on kind. Kind 0 stores a selected page index, kind 1
 * rebuilds the reactions page from a sylelin, and any other kind hands the value to o().
 */
public final class PagerStateEmitter implements FlowCollector {
    public final int kind;
    /**
     * Shared view model whose uiState is read and rewritten by every branch.
     */
    public final SylelinDetailViewModel state;

    public PagerStateEmitter(SylelinDetailViewModel sylelinDetailViewModel, int i10) {
        this.kind = i10;
        this.state = sylelinDetailViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Stores the newly selected page index
                int intValue = ((Number) obj).intValue();
                Bd.w0_2 uiState = this.state.uiState;
                uiState.p(null, SylelinInfoListDialogViewUiState.copy$default((SylelinInfoListDialogViewUiState) uiState.getValue(), false, intValue, null, 11));
                return Unit.INSTANCE;
            case 1:
                // Rebuilds the reactions page from the updated sylelin, keeping its selected tab
                SylelinEntity sylelinEntity = (SylelinEntity) obj;
                SylelinDetailViewModel sylelinDetailViewModel2 = this.state;
                Iterator it = ((SylelinInfoListDialogViewUiState) sylelinDetailViewModel2.uiState.getValue()).pages.iterator();
                // Linear search for the first ReactionsPageViewUiState in pages, leaving -1 when
                // none exists; e.g. pages of [info, reactions] give 1.
                int i10 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i10 = -1;
                        break;
                    }
                    if (it.next() instanceof ReactionsPageViewUiState) {
                        break;
                    }
                    i10++;
                }
                Unit unit = Unit.INSTANCE;
                // With no reactions page, the emission is ignored and uiState is left unchanged.
                if (i10 != -1) {
                    Bd.w0_2 uiState2 = sylelinDetailViewModel2.uiState;
                    Object page = Tc.m_2.e0(i10, ((SylelinInfoListDialogViewUiState) uiState2.getValue()).pages);
                    ReactionsPageViewUiState reactionsPageViewUiState;
                    // The page is fetched again from the current uiState; if it is no longer a
                    // reactions page, the result is null and the update stops.
                    if (page instanceof ReactionsPageViewUiState) {
                        reactionsPageViewUiState = (ReactionsPageViewUiState) page;
                    } else {
                        reactionsPageViewUiState = null;
                    }
                    // An empty tabs list also stops the update, so a reactions page without tabs
                    // is never rebuilt here.
                    if (reactionsPageViewUiState != null && !reactionsPageViewUiState.tabs.isEmpty()) {
                        Iterable reactions = sylelinEntity.reactions;
                        ArrayList reactionList = new ArrayList<>();
                        // Only ReactionEntity elements are kept; any other element of
                        // sylelinEntity.reactions is dropped from the summary.
                        for (Object reaction : reactions) {
                            if (reaction instanceof ReactionEntity) {
                                reactionList.add(reaction);
                            }
                        }
                        ReactionsPageViewUiState buildSummary = SylelinDetailViewModel.buildSummary(sylelinDetailViewModel2, new SummaryEntity(sylelinEntity.id, reactionList));
                        // buildSummary may return null, in which case uiState keeps its previous
                        // value.
                        if (buildSummary != null) {
                            // The previous selectedIndex is carried over, e.g. a page showing tab
                            // 2 still shows tab 2 after rebuilding.
                            ReactionsPageViewUiState withSelectedIndex = ReactionsPageViewUiState.withSelectedIndex(buildSummary, reactionsPageViewUiState.selectedIndex);
                            ArrayList copyList = Tc.m_2.s0(((SylelinInfoListDialogViewUiState) uiState2.getValue()).pages);
                            // Only the slot found by the search is replaced; the other pages keep
                            // their objects.
                            copyList.set(i10, withSelectedIndex);
                            uiState2.p(null, SylelinInfoListDialogViewUiState.copy$default((SylelinInfoListDialogViewUiState) uiState2.getValue(), false, 0, copyList, 7));
                        }
                    }
                }
                return unit;
            default:
                SylelinInfoListDialogViewUiState sylelinInfoListDialogViewUiState = (SylelinInfoListDialogViewUiState) obj;
                this.state.uiState.o(sylelinInfoListDialogViewUiState);
                return Unit.INSTANCE;
        }
    }
}
