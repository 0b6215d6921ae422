/*
 * Holds the suspended state of EmoticonEntityCollector.emit, namely the collector, value and item
 * saved across a suspension plus the step label and resumed result; on resumption it stores the
 * result, sets label's sign bit and calls emit again with itself.
 */
package app.dispatch;

import emoticon.EmoticonEverythingEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public FlowCollector savedCollector;
   public Object savedValue;
   public EmoticonEverythingEntity savedItem;
   public final EmoticonEntityCollector collector;

   public EmitContinuation(EmoticonEntityCollector collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return collector.emit(null, this);
   }
}
