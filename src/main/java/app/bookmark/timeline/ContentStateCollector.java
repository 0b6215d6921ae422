package app.bookmark.timeline;

import X7.TimelineEvent;
import X7.TimelineEventAdd;
import X7.TimelineEventRemove;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;

import Sc.Unit;
import kotlin.coroutines.Continuation;

/**
 * A stateless shared instance. Add and Remove events pass with no effect, and any other
 * TimelineEvent throws.
 */
public final class ContentStateCollector implements FlowCollector {

    public static final ContentStateCollector instance = new ContentStateCollector();

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        TimelineEvent event = (TimelineEvent) obj;
        if (event instanceof TimelineEventAdd) {
        } else if (!(event instanceof TimelineEventRemove)) {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.a;
    }
}
