/*
 * Wraps an upstream flow so that each collection passes through an intermediate collector chosen
 * by kind, then reports completion as Unit. The three untyped fields carry that collector's
 * arguments and are cast on every collect, so their types must match kind. Kind 0 builds an
 * EmoticonEntityCollector from a repository, a Long and an Integer, and any other kind builds a
 * ForwardingCollector from a shortcut repository, a shortcut entity and content.
 */
package app.dispatch;

import app.flow.ContentBase;
import app.flow.ForwardingCollector;
import app.flow2.ShortcutRepositoryImpl;
import app.premium.data.SourceFlow;
import app.shortcut3.ShortcutEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
   // selects which of the two transformations this instance performs
   public final int kind;
   public final Flow upstream;
   public final Object first;
   public final Object second;
   public final Object third;

   public TransformingFlow(Flow upstream, Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.upstream = upstream;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      switch (kind) {
         case 0: {
            Integer index = (Integer) this.third;
            EmoticonRepository repository = (EmoticonRepository) this.first;
            Long item = (Long) this.second;
            EmoticonEntityCollector entityCollector = new EmoticonEntityCollector(collector, repository, item, index);
            Object outcome = upstream.collect(entityCollector, continuation);
            // COROUTINE_SUSPENDED is passed back so the caller suspends; any other outcome means
            // upstream finished, and Unit is returned in its place.
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
         default: {
            ShortcutEntity entity = (ShortcutEntity) this.second;
            ContentBase content = (ContentBase) this.third;
            ShortcutRepositoryImpl shortcuts = (ShortcutRepositoryImpl) this.first;
            ForwardingCollector forwarding = new ForwardingCollector(collector, shortcuts, entity, content, 2);
            Object outcome = upstream.collect(forwarding, continuation);
            return outcome != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : outcome;
         }
      }
   }
}
