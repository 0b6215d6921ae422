package app.forum.action;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * One collector per result stream: kind 0 handles SYLELIN, 1 handles IMAGE, and any other kind
 * handles MYSELF. Results are forwarded only while the owner's searchType matches, so a stream for
 * another category never replaces the shown list.
 */
public final class ResultsFilterCollector implements FlowCollector {
    public final int kind;
    public final SearchResultFragment owner;

    public ResultsFilterCollector(SearchResultFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // The cast runs before the category check, so a non-List emission throws even when it
        // would have been ignored.
        List<?> list = (List) obj;
        SearchResultFragment owner = this.owner;
        switch (kind) {
            case 0:
                if (owner.searchType == SearchCategory.SYLELIN) {
                    SearchResultFragment.onResultsLoaded(owner, list);
                }
                return Unit.INSTANCE;
            case 1:
                if (owner.searchType == SearchCategory.IMAGE) {
                    SearchResultFragment.onResultsLoaded(owner, list);
                }
                return Unit.INSTANCE;
            default:
                if (owner.searchType == SearchCategory.MYSELF) {
                    SearchResultFragment.onResultsLoaded(owner, list);
                }
                return Unit.INSTANCE;
        }
    }
}
