/*
 * Suspend frame for EmoticonRepository.upsertGroup that carries the repository, three strings and
 * two ints across a suspension with the step label and resumed result; invokeSuspend stores the
 * result, sets label's sign bit and calls upsertGroup back with itself.
 */
package app.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiArgContinuation extends ContinuationImpl {
    public int label;
    public EmoticonRepository savedRepository;
    public String savedFirstText;
    public String savedSecondText;
    public String savedThirdText;
    public int savedFirstInt;
    public int savedSecondInt;
    public Object result;
    public final EmoticonRepository repository;

    public MultiArgContinuation(EmoticonRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return repository.upsertGroup(0, null, null, null, this);
    }
}
