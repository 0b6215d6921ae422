/*
 * Adapts a SourceFlow into a Flow whose collect sends every item through a new
 * SylelinEventCollector that wraps the downstream collector and the repository. The mode fixed at
 * construction only picks that collector's last argument.
 */
package app.feed.flow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import app.premium.data.SourceFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Wraps a source flow so each item goes through a SylelinEventCollector.
 */
public final class FilteredFlow implements Flow {
    public final SourceFlow flow;
    public final SylelinRepository repository;
    public final int mode;

    public FilteredFlow(SourceFlow sourceFlow, SylelinRepository sylelinRepository, int n) {
        this.mode = n;
        this.flow = sourceFlow;
        this.repository = sylelinRepository;
    }

    @Override 
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Mode 0 gives the collector 0 and any other value gives 6, so observeTimeline, which
        // passes 1, gets 6.
        switch (mode) {
            case 0:
                Object result = this.flow.collect(new SylelinEventCollector(flowCollector, this.repository, 0), continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the caller suspends too; any
                // finished result becomes Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                Object result2 = this.flow.collect(new SylelinEventCollector(flowCollector, this.repository, 6), continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
