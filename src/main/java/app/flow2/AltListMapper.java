/*
 * Suspend lambda that maps a list to an IndexedFlow with index 1 around the shortcutsFlow of the
 * repository's localSource for that list. create copies the lambda with the list as input, invoke
 * builds a copy and runs it at once, and invokeSuspend returns without suspending. It differs from
 * ListMapper only in that index, which selects the ShortcutFlowCollector variant.
 */
package app.flow2;

import java.util.List;

import app.shortcut.ShortcutRepository;
import app.premium.data.SourceFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AltListMapper extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object input;
   public final ShortcutRepositoryImpl source;

   public AltListMapper(ShortcutRepositoryImpl source, Continuation completion) {
      super(2, completion);
      this.source = source;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      AltListMapper mapper = new AltListMapper(this.source, completion);
      mapper.input = value;
      return (Continuation)mapper;
   }

   @Override
   public final Object invoke(Object list, Object completion) {
      // Each call builds a fresh instance, so input is never shared between calls.
      return ((AltListMapper)this.create((List)list, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kd.a_2.U(result);
      List items = (List)this.input;
      ShortcutRepositoryImpl repository = this.source;
      // Throws ClassCastException if localSource is not a ShortcutRepository.
      SourceFlow flow = ((ShortcutRepository)repository.localSource).shortcutsFlow(items);
      return (Object)(new IndexedFlow(flow, repository, items, 1));
   }
}
