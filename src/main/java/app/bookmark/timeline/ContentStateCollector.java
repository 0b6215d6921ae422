/*
 * Consumes timeline add and remove events as a stateless singleton without acting on them. Any
 * other event type throws NoWhenBranchMatchedException, and every accepted event returns
 * Unit.INSTANCE.
 */
package app.bookmark.timeline;

import app.bookmark.list.TimelineEvent;
import app.bookmark.list.TimelineEventAdd;
import app.bookmark.list.TimelineEventRemove;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ContentStateCollector implements FlowCollector {

    /**
     * The collector keeps no state, so this one shared instance serves every flow.
     */
    public static final ContentStateCollector instance = new ContentStateCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        TimelineEvent event = (TimelineEvent) obj;
        if (event instanceof TimelineEventAdd) {
        } else if (!(event instanceof TimelineEventRemove)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
