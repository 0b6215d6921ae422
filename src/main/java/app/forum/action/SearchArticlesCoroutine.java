/*
 * Runs a forum-tab search as a resumable state machine: invoke builds a fresh instance through
 * create and starts invokeSuspend, which calls searchArticlesCoroutine once and, if that suspends,
 * finishes when resumed.
 */
package app.forum.action;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import java.util.Map;

/**
 * The forum tab's load as ForumTabController launches it: one page of results for the view
 * model's keyword (searchArticlesCoroutine), posted to its events and the tab's state.
 */
public final class SearchArticlesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    private final SearchViewModel viewModel;
    private final ForumTabController tabController;
    /**
     * 0 before the search call, 1 after it; any other value means resume without invoke.
     */
    private int label;

    public SearchArticlesCoroutine(SearchViewModel viewModel, ForumTabController tabController, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.tabController = tabController;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SearchArticlesCoroutine(viewModel, tabController, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke works on a new instance, so every launch starts at label 0.
        return ((SearchArticlesCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Set before the call so a resume after suspension lands in case 1.
                label = 1;
                // The keyword is read once here, so later keyword changes do not alter this load.
                Object outcome = SearchArticlesCoroutineKt.searchArticlesCoroutine(viewModel.forumRepository, viewModel.events,
                        (CharSequence) viewModel.keyword.d(), (Map) viewModel.tabStates, tabController, this);
                if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outcome;
                }
                break;
            }
            case 1:
                // A failure from the suspended search is rethrown here on resume.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
