/*
 * Feeds two flows into a BookmarkAdapter, which also serves as a TimelineFragment, picked by kind.
 * Kind 0 hands each emitted list to TimelineFragment.reloadPlurks, and any other value reacts to
 * list load states. Every emission that does not throw returns Unit.INSTANCE.
 */
package app.bookmark.timeline;

import app.bookmark.list.BookmarkListAction;
import app.bookmark.list.StartLoadingAction;
import app.bookmark.list.TimelineStateEmpty;
import app.bookmark.list.TimelineStateError;
import app.bookmark.list.TimelineStateIdle;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import app.timeline3.TimelineFragment;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CollectorAdapter implements FlowCollector {

    public final BookmarkAdapter owner;

    public final int kind;

    public CollectorAdapter(BookmarkAdapter owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                // Elements are passed on unchecked, since the raw List type carries no element
                // type.
                List plurks = (List) obj;
                BookmarkAdapter adapter = this.owner;
                TimelineFragment.reloadPlurks(adapter, plurks);
                break;
            default:
                BookmarkListAction action = (BookmarkListAction) obj;
                // The start of a load needs no action here; only the end states below change the
                // view.
                if (action instanceof StartLoadingAction) {
                } else if (!Intrinsics.areEqual(action, TimelineStateEmpty.INSTANCE) &&
                        !Intrinsics.areEqual(action, TimelineStateError.INSTANCE) &&
                        !Intrinsics.areEqual(action, TimelineStateIdle.INSTANCE)) {
                    // Any other action type fails with NoWhenBranchMatchedException rather than
                    // being ignored.
                    throw new NoWhenBranchMatchedException();
                } else {
                    TimelineFragment timeline = this.owner;
                    // Empty, Error and Idle all end the load-more footer and hide the loading view
                    // in the same way.
                    timeline.finishLoadingMore();
                    timeline.hideLoading();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
