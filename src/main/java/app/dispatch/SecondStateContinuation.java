/*
 * Suspend frame for EmoticonRepository.insertEmoticonAt that saves the repository and one value
 * across a suspension; on resumption it records the result, sets label's sign bit and re-enters
 * insertEmoticonAt with itself.
 */
package app.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStateContinuation extends ContinuationImpl {
   public EmoticonRepository savedRepository;
   public Object savedValue;
   public Object result;
   public int label;
   public final EmoticonRepository repository;

   public SecondStateContinuation(EmoticonRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return repository.insertEmoticonAt(null, null, this);
   }
}
