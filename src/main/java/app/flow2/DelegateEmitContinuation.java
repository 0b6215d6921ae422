/*
 * Continuation for CacheUpdateCollector.emit: on resume it stores the result, sets the sign bit of
 * label so emit knows it is resuming rather than starting, and calls emit again.
 */
package app.flow2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateEmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CacheUpdateCollector owner;

   public DelegateEmitContinuation(CacheUpdateCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object emitted = this.owner.emit(null, this);
      return emitted;
   }
}
