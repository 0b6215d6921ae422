/*
 * Builds the shortcut flows for a repository backed by a local ShortcutDataSource and a
 * ForumRemoteDataSource. loadCachedInfo is the common start. It reads the current account's token
 * data; if that data has a shortcut_info entry it streams through a ShortcutLoader, and otherwise
 * it chains the joined-forums flow through LoadShortcutListLambda and LoadShortcutPageLambda.
 * fetchShortcut, fetchAllShortcuts and fetchShortcutDetails each transform that flow further and
 * share the result with FlowBuilder.shareIn on the IO dispatcher.
 */
package app.flow2;

import android.support.v4.media.session.a_2;

import kotlin.jvm.internal.Intrinsics;
import app.util3.EmptyList;

import com.sylelin.android.kotlin.new_data_layer.forum.data_source.ForumRemoteDataSource;
import com.sylelin.android.preferences.AccountTokenStore;

import kotlinx.coroutines.CoroutineDispatcher;
import scheduling.Dispatchers;
import app.shortcut3.ShortcutEntity;
import app.flow.CollectableFlow;
import kotlinx.coroutines.flow.Flow;
import app.flow.FlowBuilder;
import app.flow.FlowHolder;
import app.flow.FlowTransform;
import Bd.C_2;
import app.reaction.ArityFunction;
import app.flow.ContentBase;

import org.json.JSONObject;

import scheduling.DefaultDispatcher;
import scheduling.IoDispatcher;
import app.premium.data.SourceFlow;
import app.shortcut.ShortcutDataSource;
import app.shortcut.ShortcutRepository;
import app.shortcut.ShortcutLoader;
import app.dispatch.TransformingFlow;

public final class ShortcutRepositoryImpl implements UserShortcutRepository {
    public final CollectableFlow scope;
    public final ShortcutDataSource localSource;
    public final ForumRemoteDataSource remoteSource;
    public final FlowHolder stateHelper;
    public final CoroutineDispatcher dispatcher;

    public ShortcutRepositoryImpl(ShortcutDataSource shortcutDataSource, ForumRemoteDataSource forumRemoteDataSource) {
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        IoDispatcher dispatcher = IoDispatcher.INSTANCE;
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.localSource = shortcutDataSource;
        this.remoteSource = forumRemoteDataSource;
        this.dispatcher = dispatcher;
        // scope starts from EmptyList.INSTANCE and stateHelper wraps it, so both exist before any
        // fetch method can run.
        this.scope = FlowBuilder.createScope(EmptyList.INSTANCE);
        this.stateHelper = new FlowHolder(scope);
    }

    public final Flow fetchShortcut(ContentBase shortcut) {
        // Remote shortcuts are delegated wholly to fetchShortcutDetails; only local ones take the
        // cache-tagged path below.
        if (shortcut.isRemote()) {
            return fetchShortcutDetails(shortcut);
        } else {
            ShortcutEntity entity = a_2.j(shortcut);
            Flow forumListFlow = loadCachedInfo();

            // Collects the cached flow through ShortcutCollectorSwitch variant 0 with the entity,
            // then maps each emitted list with LoadShortcutInfoLambda into an IndexedFlow of
            // ContentBase values.
            Flow sharedFlow = FlowBuilder.transform(new ShortcutCollectorSwitch(forumListFlow, entity, 0), new LoadShortcutInfoLambda(this, null));

            // CatchErrorFlow gets the original shortcut with tag 0 here, while
            // fetchShortcutDetails uses tag 1.
            FlowTransform transformFlow = new FlowTransform(sharedFlow, new CatchErrorFlow(shortcut, null, 0));
            CoroutineDispatcher dispatcher = this.dispatcher;
            return FlowBuilder.shareIn(transformFlow, dispatcher);
        }
    }

    public final Flow fetchAllShortcuts() {
        Flow forumListFlow = loadCachedInfo();
        // loadCachedInfo is called afresh on every call, so the stored-or-fetch choice reflects
        // the token state at that moment.
        C_2 action = new C_2(5, forumListFlow, this);

        ArityFunction transformer = new ArityFunction(3, null, 22);
        CoroutineDispatcher dispatcher = this.dispatcher;
        return FlowBuilder.shareIn(new FlowTransform(action, transformer), dispatcher);
    }

    public final Flow loadCachedInfo() {
        AccountTokenStore preferences = ((ShortcutRepository) this.localSource).preferences;

        JSONObject tokenData;
        boolean has;
        // Both a current token and an entry for its key in tokenData are needed. With no current
        // token, or no entry, has stays false and the joined-forums path runs.
        if (AccountTokenStore.currentToken != null
                && (tokenData = (JSONObject) preferences.tokenData.get(AccountTokenStore.currentToken.key)) != null) {
            has = tokenData.has("shortcut_info");
        } else {
            has = false;
        }
        Flow flow;
        if (has) {
            // Shortcut info is already stored for the current account
            ShortcutRepository repository = (ShortcutRepository) this.localSource;
            ShortcutLoader storedShortcuts = new ShortcutLoader(repository, null);
            flow = new SourceFlow(storedShortcuts);
        } else {
            // Fetch path: the joined forums feed LoadShortcutListLambda, which yields a
            // ListFlowSwitch in variant 0, and its output feeds LoadShortcutPageLambda, which
            // yields variant 1.
            JoinedForumsFlow forumsFlow = new JoinedForumsFlow(2, null);
            SourceFlow forumsFlow2 = new SourceFlow(forumsFlow);
            Flow forumListFlow = FlowBuilder.transform(forumsFlow2, new LoadShortcutListLambda(this, null));

            Flow shortcutsFlow = FlowBuilder.transform(forumListFlow, new LoadShortcutPageLambda(this, null));
            flow = shortcutsFlow;
        }
        return flow;
    }

    public final Flow fetchShortcutDetails(ContentBase shortcut) {
        // Checks shortcut for null, throwing before any flow is built; fetchShortcut reaches here
        // only for remote shortcuts.
        Intrinsics.checkNotNullParameter(shortcut, "shortcut");
        ShortcutEntity entity = a_2.j(shortcut);
        Flow cachedInfo = loadCachedInfo();

        // TransformingFlow gets the cached flow, this repository, the entity and the original
        // shortcut with variant 1, and ListMapper then maps its output.
        TransformingFlow transformer = new TransformingFlow(cachedInfo, this, entity, shortcut, 1);

        Flow forumDetailsFlow = FlowBuilder.transform(transformer, new ListMapper(this, null));
        CatchErrorFlow errorFlow = new CatchErrorFlow(shortcut, null, 1);
        // Errors from the chain pass through CatchErrorFlow tag 1 before the flow is shared on the
        // IO dispatcher.
        return FlowBuilder.shareIn(new FlowTransform(forumDetailsFlow, errorFlow), dispatcher);
    }
}
