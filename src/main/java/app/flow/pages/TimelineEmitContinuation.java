/*
 * Saved state for a suspended ResultUnwrappingCollectorB.emit call. On resumption it stores the
 * result, flags the label, and re-enters emit with a new Sc.m_2 over null, passing itself as the
 * continuation.
 */
package app.flow.pages;

/**
 * 時間流發射延續
 */
public final class TimelineEmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {


    public final ResultUnwrappingCollectorB flow;


    public int resumeLabel;


    public Object result;


    public Object pendingA;


    public Object pendingB;


    public TimelineEmitContinuation(ResultUnwrappingCollectorB resultUnwrappingCollectorB, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = resultUnwrappingCollectorB;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so label 2 becomes 0x80000002 and the
        // low bits are kept.
        this.resumeLabel |= Integer.MIN_VALUE;
        Sc.m_2 outcome = new Sc.m_2(null);
        return this.flow.emit(outcome, this);
    }
}
