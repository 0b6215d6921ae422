/*
 * Suspend lambda that turns a list of ShortcutEntity values into a new Flow. create makes a fresh
 * instance for the same repository and stores the list as input, and invoke runs that instance at
 * once. invokeSuspend maps each entity through ContentBase.fromEntity and asks the local source
 * for shortcutsFlow of the raw list. It wraps that flow, the repository and the mapped list in an
 * IndexedFlow with variant 2. ShortcutRepositoryImpl.fetchShortcut passes it to
 * FlowBuilder.transform.
 */
package app.flow2;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import app.shortcut3.ShortcutEntity;
import app.flow2.IndexedFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.ContentBase;
import app.premium.data.SourceFlow;
import app.shortcut.ShortcutRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import prefs.AppPreferences;

public final class LoadShortcutInfoLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final ShortcutRepositoryImpl repository;

    public LoadShortcutInfoLambda(ShortcutRepositoryImpl shortcutRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = shortcutRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadShortcutInfoLambda lambda = new LoadShortcutInfoLambda(repository, continuation);
        lambda.input = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The List cast happens here, so a non-list input throws ClassCastException before the
        // body runs.
        return ((LoadShortcutInfoLambda) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppPreferences.throwOnFailure(result);
        List shortcuts = (List) this.input;
        // collectionSizeOrDefault uses the input's size, or 10 when the input is not a Collection,
        // so a list input never needs to regrow.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shortcuts, 10));
        Iterator iterator = shortcuts.iterator();
        while (iterator.hasNext()) {
            // Each element is cast to ShortcutEntity; a list holding anything else throws
            // ClassCastException partway through the loop.
            list.add(ContentBase.fromEntity((ShortcutEntity) iterator.next()));
        }
        ShortcutRepositoryImpl shortcutRepository = this.repository;
        // The raw entity list goes to shortcutsFlow, while the mapped list goes to IndexedFlow.
        SourceFlow flow = ((ShortcutRepository) shortcutRepository.localSource).shortcutsFlow(shortcuts);
        return new IndexedFlow(flow, shortcutRepository, list, 2);
    }
}
