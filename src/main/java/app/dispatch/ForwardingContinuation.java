/*
 * Resumes a paused saveEmoticonGroup call. Each resumption records the result, flags the label and
 * calls saveEmoticonGroup again on the same repository, passing itself.
 */
package app.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ForwardingContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public EmoticonRepository state;
    /**
     * Set once in the constructor and used by every resumption.
     */
    public final EmoticonRepository machine;

    public ForwardingContinuation(EmoticonRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.machine = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.machine.saveEmoticonGroup(null, this);
    }
}
