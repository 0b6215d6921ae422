/*
 * Flow that wraps a SourceFlow and, when collected, routes the downstream collector through a
 * ShortcutFlowCollector built with the repository, the item list and a variant number. collect
 * returns COROUTINE_SUSPENDED when the inner collect suspends and Unit otherwise, as a suspend
 * function must. ListMapper creates it with index 0 and AltListMapper with index 1.
 */
package app.flow2;

import app.premium.data.SourceFlow;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class IndexedFlow implements Flow {
   public final int index;
   public final SourceFlow flow;
   public final ShortcutRepositoryImpl source;
   public final List items;

   public IndexedFlow(SourceFlow flow, ShortcutRepositoryImpl source, List items, int index) {
      this.index = index;
      this.flow = flow;
      this.source = source;
      this.items = items;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      // The index is handed on to the wrapping collector
      switch(this.index) {
         case 0:
            ShortcutFlowCollector firstCollector = new ShortcutFlowCollector(collector, this.source, this.items, 0);
            Object result = this.flow.collect(firstCollector, continuation);
            // Any value other than COROUTINE_SUSPENDED becomes Unit; the return then passes on
            // either COROUTINE_SUSPENDED or Unit.
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
         case 1:
            ShortcutFlowCollector secondCollector = new ShortcutFlowCollector(collector, this.source, this.items, 1);
            result = this.flow.collect(secondCollector, continuation);
            if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
               result = Unit.INSTANCE;
            }

            return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
         // Any index other than 0 or 1, negative ones included, uses variant 2.
         default:
            ShortcutFlowCollector thirdCollector = new ShortcutFlowCollector(collector, this.source, this.items, 2);
            Object otherResult = this.flow.collect(thirdCollector, continuation);
            if (otherResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
               otherResult = Unit.INSTANCE;
            }

            return otherResult == CoroutineSingletons.COROUTINE_SUSPENDED ? otherResult : Unit.INSTANCE;
      }
   }
}
