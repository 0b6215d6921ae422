/*
 * Adapts an upstream SourceFlow into a Flow. collect wraps the downstream collector and the
 * StateFlowHolder in a TopSylelinTabCollector, then has the upstream collect into that wrapper on
 * the caller's continuation.
 */
package app.flow6;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import app.premium.data.SourceFlow;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

/**
 * kind picks the TopSylelinTabCollector mode: 0, 1, and any other value becomes 2.
 */
public final class MappedFlow implements Flow {
    public final int kind;
    public final SourceFlow upstream;
    public final StateFlowHolder transform;

    /**
     * Arguments arrive as upstream, transform, kind. kind is stored without any check and is read
     * only in collect.
     */
    public MappedFlow(SourceFlow sourceFlow, StateFlowHolder stateFlowHolder, int i2) {
        this.kind = i2;
        this.upstream = sourceFlow;
        this.transform = stateFlowHolder;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The branches differ only in the mode passed to the wrapper. For example, kind 7 takes
        // the default branch and builds mode 2.
        switch (this.kind) {
            case 0: {
                TopSylelinTabCollector reportTask = new TopSylelinTabCollector(collector, this.transform, 0);
                Object objCollect = this.upstream.collect(reportTask, continuation);
                // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends. Any
                // completed result is replaced with Unit.
                if (objCollect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect = Unit.INSTANCE;
                }
                return objCollect;
            }
            case 1: {
                TopSylelinTabCollector reportTask2 = new TopSylelinTabCollector(collector, this.transform, 1);
                Object objCollect2 = this.upstream.collect(reportTask2, continuation);
                if (objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect2 = Unit.INSTANCE;
                }
                return objCollect2;
            }
            default: {
                TopSylelinTabCollector reportTask3 = new TopSylelinTabCollector(collector, this.transform, 2);
                Object objCollect3 = this.upstream.collect(reportTask3, continuation);
                if (objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    objCollect3 = Unit.INSTANCE;
                }
                return objCollect3;
            }
        }
    }
}
