/*
 * A Flow that, on each collect, wraps the downstream collector in a new WindowedCollector with
 * limit. The collector's last argument is 1 when caseIndex is 0 and 2 for any other caseIndex. It
 * then collects upstream through that collector.
 */
package app.sync2;

import app.collect.WindowedCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import app.flow.Flow3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class WindowedFlow implements Flow {
    public final int caseIndex;
    public final Flow3 upstream;
    /**
     * Passed unchanged to every WindowedCollector this flow creates.
     */
    public final int limit;

    public WindowedFlow(Flow3 upstream, int limit, int caseIndex) {
        this.caseIndex = caseIndex;
        this.upstream = upstream;
        this.limit = limit;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result;
        if (this.caseIndex != 0) {
            WindowedCollector windowed = new WindowedCollector(collector, this.limit, 2);
            result = this.upstream.collect(windowed, continuation);
            // When upstream completes without suspending, Unit is returned; otherwise the
            // COROUTINE_SUSPENDED marker is passed up so the caller suspends too.
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return Unit.INSTANCE;
            }
        } else {
            WindowedCollector windowed = new WindowedCollector(collector, this.limit, 1);
            result = this.upstream.collect(windowed, continuation);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                return Unit.INSTANCE;
            }
        }
        return result;
    }
}
