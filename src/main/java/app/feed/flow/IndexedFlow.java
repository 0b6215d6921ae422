/*
 * Collecting this flow feeds every upstream value through a SylelinEventCollector that wraps the
 * caller's collector and the repository. The constructor's mode is turned into the collector's
 * variant number. collect returns either the suspension marker from upstream or
 * kotlin.Unit.INSTANCE. All fields are final, so one IndexedFlow instance uses the same variant on
 * every collect.
 */
package app.feed.flow;

import kotlinx.coroutines.flow.Flow;
import app.flow.FlowTransform;

/**
 * Runs upstream through a SylelinEventCollector whose variant is chosen by mode. Every call builds a
 * fresh collector around the caller's collector and this repository.
 */
public final class IndexedFlow implements Flow {

    // Selects the variant handed to SylelinEventCollector
    public final int mode;

    /**
     * Collected once per collect call; it receives the wrapping SylelinEventCollector, never the
     * caller's collector directly.
     */
    public final FlowTransform upstream;

    /**
     * Passed unchanged into each new SylelinEventCollector.
     */
    public final SylelinRepository repository;

    public IndexedFlow(FlowTransform upstream, SylelinRepository sylelinRepository, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.repository = sylelinRepository;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // Mode mapping traced through the switch: 0 gives variant 1, 1 gives 2, 2 gives 3, 3 gives
        // 4, 4 gives 5, and any other value gives 7; no mode yields 6.
        int mode = this.mode;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        FlowTransform upstream = this.upstream;
        SylelinRepository sylelinRepository = this.repository;
        switch (mode) {
            case 0: {
                Object result = upstream.collect(new SylelinEventCollector(collector, sylelinRepository, 1), continuation);
                // A suspended upstream collect hands the COROUTINE_SUSPENDED marker straight back
                // to the caller. Otherwise the switch falls through to kotlin.Unit.INSTANCE.
                if (result == coroutineSingletons) {
                    return result;
                }
                break;
            }
            case 1: {
                Object result = upstream.collect(new SylelinEventCollector(collector, sylelinRepository, 2), continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                break;
            }
            case 2: {
                Object result = upstream.collect(new SylelinEventCollector(collector, sylelinRepository, 3), continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                break;
            }
            case 3: {
                Object result = upstream.collect(new SylelinEventCollector(collector, sylelinRepository, 4), continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                break;
            }
            case 4: {
                Object result = upstream.collect(new SylelinEventCollector(collector, sylelinRepository, 5), continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                break;
            }
            // Covers every mode outside 0 to 4, negative values included, so both -1 and 9 collect
            // with variant 7.
            default: {
                Object result = upstream.collect(new SylelinEventCollector(collector, sylelinRepository, 7), continuation);
                if (result == coroutineSingletons) {
                    return result;
                }
                break;
            }
        }
        // Reached only when upstream.collect did not return COROUTINE_SUSPENDED; any other value
        // that upstream returned is dropped here.
        return kotlin.Unit.INSTANCE;
    }
}
