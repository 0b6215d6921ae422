/*
 * Continuation for a ReactionErrorCollector.emit call. On each resume it stores the incoming
 * result, sets the high bit of labelBits and calls emit again, passing itself along.
 */
package app.article;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.sylelin.reaction.ReactionErrorCollector;

public final class ObserveContinuation extends ContinuationImpl {
    public final ReactionErrorCollector source;
    public Object lastValue;
    public Object result;
    public int labelBits;

    public ObserveContinuation(ReactionErrorCollector source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        labelBits |= Integer.MIN_VALUE;
        // A new key object is built on every resume, so each call back into emit receives its own
        // instance and not one shared across resumes.
        Sc.m_2 keys = new Sc.m_2(null);
        return source.emit(keys, this);
    }
}
