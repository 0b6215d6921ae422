/*
 * The label field records which suspension point was reached. On resumption invokeSuspend stores
 * the incoming result, marks label with its sign bit while the other bits keep the step, and calls
 * refreshGroup again with the saved int.
 */
package app.dispatch;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend frame for EmoticonRepository.refreshGroup. It keeps the repository and one int across a
 * suspension.
 */
public final class FirstStepContinuation extends ContinuationImpl {
   public EmoticonRepository savedRepository;
   public int savedInt;
   public Object result;
   public int label;
   public final EmoticonRepository repository;

   public FirstStepContinuation(EmoticonRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.repository.refreshGroup(this.savedInt, this.getCompletion());
   }
}
