/*
 * Builds objects on request for a dependency scope. Each instance is fixed to one index, and
 * invoke takes a KoinScope and a DefinitionParams and returns a newly constructed object of the
 * type that index selects. Every constructor argument is fetched from the scope by class, in
 * constructor order, and cast to its expected type, so a mistyped dependency throws
 * ClassCastException before the object is built. The first fetch of a case passes both invoke
 * arguments, with their names, to DefinitionChecks.checkedClassOf. Cases whose constructors take
 * nothing check those two arguments through Intrinsics instead. Cases 0 to 13 name the receiver
 * "$this$single" and later cases "$this$viewModel"; apart from the index the class holds no state,
 * so one instance can be invoked repeatedly and yields a new object each time.
 */
package app.di3;

import app.params.DefinitionParams;
import app.scope.KoinScope;
import app.reactions.store.AppPreferencesStore;
import app.connection.ConnectionManager;
import app.ui.handlers.LoginViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.di2.Reflection;

import app.inject.DefinitionChecks;

import app.reactions2.ReactionDependencies;
import app.reactions2.ReactionSubscriber;
import app.reactions2.ReactionsRepository;
import app.reactions2.ReactionsHolder;
import app.reactions2.ReactionsCache;

import app.feed.flow.AccountPreferencesStore;
import app.dispatch.AppComponent;
import app.dispatch.DataStore;
import app.wiring.ComponentHolder;
import app.flow5.ChannelRepository;
import app.sylelin.load.SylelinLoader;
import app.loading.StoreHolderSecond;
import app.loading.StoreHolder;
import app.loading.StoreHolderAlt;
import app.loading.RepositoryStore;
import app.flow4.SearchRepository;
import app.bookmark.sync.BookmarkRepository;
import app.bookmark.sync.ForumMemberRepository;
import app.bookmark.sync.ForumSettingsRepository;
import app.cache.LocalCache;
import viewmodel.DataViewModel;
import app.repository.TimelineFlowRepository;
import app.repository.ItemFlowProvider;
import app.repository.CacheHolder;
import app.repository.SettingsHolder;
import app.session.SessionRepository;
import loading.LoadingRepository;
import app.search.filter.FilterViewModel;
import app.article.ForumResponseViewModel;
import app.article.SylelinDetailViewModel;
import app.sylelin.timeline.TimelineViewModel;
import app.sync4.SyncSource;
import app.response.coroutine.LoadingViewModel;
import app.sync3.MainViewModel;
import app.blocklist.RepositoryViewModel;
import app.photopicker.PhotoPickerViewModel;
import app.flow2.UserShortcutRepository;
import app.model4.ResultHolder;
import app.search.collect.SylelinRepository;
import app.cliques.CliqueViewModel;
import app.forum.action.ForumSearchResultViewModel;
import app.forum.action.SearchViewModel;
import app.store2.PreferencesProvider;
import kotlin.jvm.functions.Function2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository;
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;
import com.sylelin.android.kotlin.new_data_layer.timeline.repository.TimelineRepository;
import com.sylelin.android.kotlin.ui.forum.search.ArticleListViewModel;
import com.sylelin.android.kotlin.ui.forum.search.DefaultSearchViewModel;
import com.sylelin.android.kotlin.ui.forum.search.SearchFragmentViewModel;

public final class ModuleDefinitions2 extends Lambda implements Function2 {
    /**
     * Chooses the case that invoke runs. It is final and set once in the constructor, so an
     * instance builds the same type on every call: index 12 always yields a SylelinLoader, and 40
     * always falls to the default case.
     */
    public final int index;

    /**
     * The arity goes unchanged to Lambda, and the index is kept for dispatch in invoke.
     */
    public ModuleDefinitions2(int arity, int index) {
        super(arity);
        // No range check happens here; which values mean something is decided only by the switch
        // in invoke.
        this.index = index;
    }

    /**
     * Both parameters are raw Objects because Function2 is used without type arguments. Each case
     * casts the first to KoinScope and the second to DefinitionParams before any fetch, so passing
     * anything else throws ClassCastException at once. Every branch ends in a constructor call, so
     * the result is never null, but the caller receives it as Object and must cast it to the built
     * type, for example SearchViewModel for index 22.
     */
    @Override // app.functions.Function2
    public final Object invoke(Object p01, Object p12) {
        // A new type needs its own explicit case. An unlisted number would otherwise produce a
        // DataViewModel through default.
        switch (this.index) {
            // ReactionDependencies takes AccountPreferencesStore, fetched through the checked
            // call, then AppPreferencesStore.
            case 0:
                KoinScope $this$single = (KoinScope) p01;
                DefinitionParams it = (DefinitionParams) p12;
                // The checked fetch: DefinitionChecks.checkedClassOf receives the scope and the
                // params along with their names and supplies the class argument for get. The
                // params are read only here and are never passed on to a fetch, so values given to
                // this definition do not reach its dependencies.
                AccountPreferencesStore accountPreferencesStore = (AccountPreferencesStore) $this$single.get(null, null, DefinitionChecks.checkedClassOf($this$single, "$this$single", it, "it", AccountPreferencesStore.class));
                // Unchecked fetches name the class through Reflection.kotlinClassOf and run
                // strictly after the checked one, because Java executes statements and evaluates
                // arguments left to right; if the checked fetch throws, these never run.
                AppPreferencesStore appPreferencesStore = (AppPreferencesStore) $this$single.get(null, null, Reflection.kotlinClassOf(AppPreferencesStore.class));
                return new ReactionDependencies(accountPreferencesStore, appPreferencesStore);
            // ReactionsRepository is built from ReactionSubscriber, AppPreferencesStore and
            // AccountPreferencesStore, in that order. If the scope produces ReactionSubscriber
            // through case 2, that case fetches AppPreferencesStore as well, so one call here can
            // ask the scope for it twice.
            case 1:
                KoinScope $this$single2 = (KoinScope) p01;
                DefinitionParams it2 = (DefinitionParams) p12;
                ReactionSubscriber reactionSubscriber = (ReactionSubscriber) $this$single2.get(null, null, DefinitionChecks.checkedClassOf($this$single2, "$this$single", it2, "it", ReactionSubscriber.class));
                AppPreferencesStore appPreferencesStore2 = (AppPreferencesStore) $this$single2.get(null, null, Reflection.kotlinClassOf(AppPreferencesStore.class));
                AccountPreferencesStore accountPreferencesStore2 = (AccountPreferencesStore) $this$single2.get(null, null, Reflection.kotlinClassOf(AccountPreferencesStore.class));
                return new ReactionsRepository(reactionSubscriber, appPreferencesStore2, accountPreferencesStore2);
            // Cases 2 and 3 share their inputs: ConnectionManager through the checked fetch, then
            // AppPreferencesStore fetched inline as the second constructor argument, after the
            // local is already resolved.
            case 2:
                KoinScope $this$single3 = (KoinScope) p01;
                DefinitionParams it3 = (DefinitionParams) p12;
                ConnectionManager connectionManager = (ConnectionManager) $this$single3.get(null, null, DefinitionChecks.checkedClassOf($this$single3, "$this$single", it3, "it", ConnectionManager.class));
                return new ReactionSubscriber(connectionManager, (AppPreferencesStore) $this$single3.get(null, null, Reflection.kotlinClassOf(AppPreferencesStore.class)));
            // ReactionsCache takes the same inputs as ReactionSubscriber in case 2. Each case
            // fetches on its own, so changing one constructor's parameters leaves the other case
            // untouched.
            case 3:
                KoinScope $this$single4 = (KoinScope) p01;
                DefinitionParams it4 = (DefinitionParams) p12;
                ConnectionManager connectionManager2 = (ConnectionManager) $this$single4.get(null, null, DefinitionChecks.checkedClassOf($this$single4, "$this$single", it4, "it", ConnectionManager.class));
                return new ReactionsCache(connectionManager2, (AppPreferencesStore) $this$single4.get(null, null, Reflection.kotlinClassOf(AppPreferencesStore.class)));
            // ReactionsHolder repeats the inputs and order of case 0. The two cases are
            // independent, so each request repeats both fetches.
            case 4:
                KoinScope $this$single5 = (KoinScope) p01;
                DefinitionParams it5 = (DefinitionParams) p12;
                AccountPreferencesStore accountPreferencesStore3 = (AccountPreferencesStore) $this$single5.get(null, null, DefinitionChecks.checkedClassOf($this$single5, "$this$single", it5, "it", AccountPreferencesStore.class));
                AppPreferencesStore appPreferencesStore3 = (AppPreferencesStore) $this$single5.get(null, null, Reflection.kotlinClassOf(AppPreferencesStore.class));
                return new ReactionsHolder(accountPreferencesStore3, appPreferencesStore3);
            // ComponentHolder pairs AppComponent, the checked fetch, with DataStore fetched
            // inline; if AppComponent cannot be cast, DataStore is never requested.
            case 5:
                KoinScope $this$single6 = (KoinScope) p01;
                DefinitionParams it6 = (DefinitionParams) p12;
                AppComponent appComponent = (AppComponent) $this$single6.get(null, null, DefinitionChecks.checkedClassOf($this$single6, "$this$single", it6, "it", AppComponent.class));
                return new ComponentHolder(appComponent, (DataStore) $this$single6.get(null, null, Reflection.kotlinClassOf(DataStore.class)));
            case 6:
                KoinScope $this$single7 = (KoinScope) p01;
                DefinitionParams it7 = (DefinitionParams) p12;
                // Cases 6, 7 and 8 share one shape: ChannelRepository, then SylelinLoader.
                // SylelinLoader comes from case 12, which pulls ReactionsRepository from case 1,
                // which pulls ReactionSubscriber from case 2. So resolving any of these three
                // types can run that whole chain.
                ChannelRepository channelRepository = (ChannelRepository) $this$single7.get(null, null, DefinitionChecks.checkedClassOf($this$single7, "$this$single", it7, "it", ChannelRepository.class));
                return new StoreHolderSecond(channelRepository, (SylelinLoader) $this$single7.get(null, null, Reflection.kotlinClassOf(SylelinLoader.class)));
            case 7:
                KoinScope $this$single8 = (KoinScope) p01;
                DefinitionParams it8 = (DefinitionParams) p12;
                ChannelRepository channelRepository2 = (ChannelRepository) $this$single8.get(null, null, DefinitionChecks.checkedClassOf($this$single8, "$this$single", it8, "it", ChannelRepository.class));
                return new StoreHolder(channelRepository2, (SylelinLoader) $this$single8.get(null, null, Reflection.kotlinClassOf(SylelinLoader.class)));
            case 8:
                KoinScope $this$single9 = (KoinScope) p01;
                DefinitionParams it9 = (DefinitionParams) p12;
                ChannelRepository channelRepository3 = (ChannelRepository) $this$single9.get(null, null, DefinitionChecks.checkedClassOf($this$single9, "$this$single", it9, "it", ChannelRepository.class));
                return new StoreHolderAlt(channelRepository3, (SylelinLoader) $this$single9.get(null, null, Reflection.kotlinClassOf(SylelinLoader.class)));
            case 9:
                KoinScope $this$single10 = (KoinScope) p01;
                DefinitionParams it10 = (DefinitionParams) p12;
                // Case 15 looks this type up by the concrete class BookmarkRepository, not by an
                // interface, so the two must name the same class.
                AccountPreferencesStore accountPreferencesStore4 = (AccountPreferencesStore) $this$single10.get(null, null, DefinitionChecks.checkedClassOf($this$single10, "$this$single", it10, "it", AccountPreferencesStore.class));
                // Case 15 also fetches SearchRepository. If the scope serves BookmarkRepository
                // from this case, building a SylelinDetailViewModel requests SearchRepository
                // twice.
                SearchRepository searchRepository = (SearchRepository) $this$single10.get(null, null, Reflection.kotlinClassOf(SearchRepository.class));
                return new BookmarkRepository(accountPreferencesStore4, searchRepository);
            // Cases 10 and 11 take identical inputs, AccountPreferencesStore then
            // ChannelRepository, and differ only in the class they build: ForumMemberRepository
            // here and RepositoryStore in case 11.
            case 10:
                KoinScope $this$single11 = (KoinScope) p01;
                DefinitionParams it11 = (DefinitionParams) p12;
                AccountPreferencesStore accountPreferencesStore5 = (AccountPreferencesStore) $this$single11.get(null, null, DefinitionChecks.checkedClassOf($this$single11, "$this$single", it11, "it", AccountPreferencesStore.class));
                ChannelRepository channelRepository4 = (ChannelRepository) $this$single11.get(null, null, Reflection.kotlinClassOf(ChannelRepository.class));
                return new ForumMemberRepository(accountPreferencesStore5, channelRepository4);
            case 11:
                KoinScope $this$single12 = (KoinScope) p01;
                DefinitionParams it12 = (DefinitionParams) p12;
                AccountPreferencesStore accountPreferencesStore6 = (AccountPreferencesStore) $this$single12.get(null, null, DefinitionChecks.checkedClassOf($this$single12, "$this$single", it12, "it", AccountPreferencesStore.class));
                ChannelRepository channelRepository5 = (ChannelRepository) $this$single12.get(null, null, Reflection.kotlinClassOf(ChannelRepository.class));
                return new RepositoryStore(accountPreferencesStore6, channelRepository5);
            // SylelinLoader's checked dependency is ReactionsRepository, with
            // AccountPreferencesStore following inline. A failure while resolving
            // ReactionsRepository ends the case before AccountPreferencesStore is requested.
            case 12:
                KoinScope $this$single13 = (KoinScope) p01;
                DefinitionParams it13 = (DefinitionParams) p12;
                ReactionsRepository reactionsRepository3 = (ReactionsRepository) $this$single13.get(null, null, DefinitionChecks.checkedClassOf($this$single13, "$this$single", it13, "it", ReactionsRepository.class));
                return new SylelinLoader(reactionsRepository3, (AccountPreferencesStore) $this$single13.get(null, null, Reflection.kotlinClassOf(AccountPreferencesStore.class)));
            case 13:
                KoinScope $this$single14 = (KoinScope) p01;
                DefinitionParams it14 = (DefinitionParams) p12;
                // No dependency is fetched, so nothing passes through DefinitionChecks. Instead
                // the receiver and the params are null-checked directly, and a null one throws
                // before SessionRepository is built.
                Intrinsics.checkNotNullParameter($this$single14, "$this$single");
                Intrinsics.checkNotNullParameter(it14, "it");
                return new SessionRepository();
            // ForumResponseViewModel gets ForumRepository, TimelineRepository and CommonRepository
            // as locals and SavedStateHandle inline as the last argument, so SavedStateHandle is
            // fetched last. If that fetch throws, the three repositories have already been
            // fetched.
            case 14:
                KoinScope $this$viewModel = (KoinScope) p01;
                DefinitionParams it15 = (DefinitionParams) p12;
                ForumRepository forumRepository = (ForumRepository) $this$viewModel.get(null, null, DefinitionChecks.checkedClassOf($this$viewModel, "$this$viewModel", it15, "it", ForumRepository.class));
                TimelineRepository timelineRepository = (TimelineRepository) $this$viewModel.get(null, null, Reflection.kotlinClassOf(TimelineRepository.class));
                CommonRepository commonRepository = (CommonRepository) $this$viewModel.get(null, null, Reflection.kotlinClassOf(CommonRepository.class));
                return new ForumResponseViewModel(forumRepository, timelineRepository, commonRepository, (SavedStateHandle) $this$viewModel.get(null, null, Reflection.kotlinClassOf(SavedStateHandle.class)));
            case 15:
                KoinScope $this$viewModel16 = (KoinScope) p01;
                DefinitionParams it16 = (DefinitionParams) p12;
                // Every dependency is requested before the constructor runs: ten go into locals in
                // argument order, then SessionRepository and SavedStateHandle are fetched inline.
                // A throwing fetch leaves the rest unrequested and nothing built; for example, if
                // the SearchRepository fetch throws, ItemFlowProvider and everything after it are
                // never requested.
                AccountPreferencesStore accountPreferencesStore7 = (AccountPreferencesStore) $this$viewModel16.get(null, null, DefinitionChecks.checkedClassOf($this$viewModel16, "$this$viewModel", it16, "it", AccountPreferencesStore.class));
                SylelinRepository sylelinRepository = (SylelinRepository) $this$viewModel16.get(null, null, Reflection.kotlinClassOf(SylelinRepository.class));
                BookmarkRepository forumRepositoryImpl22 = (BookmarkRepository) $this$viewModel16.get(null, null, Reflection.kotlinClassOf(BookmarkRepository.class));
                SearchRepository searchRepository2 = (SearchRepository) $this$viewModel16.get(null, null, Reflection.kotlinClassOf(SearchRepository.class));
                app.store2.DispatcherHolder stateStore = (app.store2.DispatcherHolder) $this$viewModel16.get(null, null, Reflection.kotlinClassOf(app.store2.DispatcherHolder.class));
                ItemFlowProvider itemFlowProvider = (ItemFlowProvider) $this$viewModel16.get(null, null, Reflection.kotlinClassOf(ItemFlowProvider.class));
                TimelineFlowRepository timelineFlowRepository = (TimelineFlowRepository) $this$viewModel16.get(null, null, Reflection.kotlinClassOf(TimelineFlowRepository.class));
                CacheHolder cacheHolder = (CacheHolder) $this$viewModel16.get(null, null, Reflection.kotlinClassOf(CacheHolder.class));
                ForumSettingsRepository forumSettingsRepository = (ForumSettingsRepository) $this$viewModel16.get(null, null, Reflection.kotlinClassOf(ForumSettingsRepository.class));
                SettingsHolder settingsHolder = (SettingsHolder) $this$viewModel16.get(null, null, Reflection.kotlinClassOf(SettingsHolder.class));
                // Twelve constructor arguments, only the first of them checked. Their order must
                // follow the SylelinDetailViewModel constructor. SessionRepository comes from case
                // 13.
                return new SylelinDetailViewModel(accountPreferencesStore7, sylelinRepository, forumRepositoryImpl22, searchRepository2, stateStore, itemFlowProvider, timelineFlowRepository, cacheHolder, forumSettingsRepository, settingsHolder, (SessionRepository) $this$viewModel16.get(null, null, Reflection.kotlinClassOf(SessionRepository.class)), (SavedStateHandle) $this$viewModel16.get(null, null, Reflection.kotlinClassOf(SavedStateHandle.class)));
            // Cases 16 and 23 request the same pair, ForumRepository through the checked fetch and
            // then CommonRepository, for ArticleListViewModel here and for
            // ForumSearchResultViewModel in case 23.
            case 16:
                KoinScope $this$viewModel2 = (KoinScope) p01;
                DefinitionParams it17 = (DefinitionParams) p12;
                ForumRepository forumRepository2 = (ForumRepository) $this$viewModel2.get(null, null, DefinitionChecks.checkedClassOf($this$viewModel2, "$this$viewModel", it17, "it", ForumRepository.class));
                CommonRepository commonRepository2 = (CommonRepository) $this$viewModel2.get(null, null, Reflection.kotlinClassOf(CommonRepository.class));
                return new ArticleListViewModel(forumRepository2, commonRepository2);
            case 17:
                KoinScope $this$viewModel3 = (KoinScope) p01;
                DefinitionParams it18 = (DefinitionParams) p12;
                // Cases 17 to 20 build view models with no-argument constructors. Like case 13,
                // they fetch nothing and null-check the receiver, labelled "$this$viewModel", and
                // the params directly.
                Intrinsics.checkNotNullParameter($this$viewModel3, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it18, "it");
                return new DefaultSearchViewModel();
            case 18:
                KoinScope $this$viewModel4 = (KoinScope) p01;
                DefinitionParams it19 = (DefinitionParams) p12;
                Intrinsics.checkNotNullParameter($this$viewModel4, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it19, "it");
                return new SearchFragmentViewModel();
            case 19:
                KoinScope $this$viewModel5 = (KoinScope) p01;
                DefinitionParams it20 = (DefinitionParams) p12;
                Intrinsics.checkNotNullParameter($this$viewModel5, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it20, "it");
                return new LoginViewModel();
            case 20:
                KoinScope $this$viewModel6 = (KoinScope) p01;
                DefinitionParams it21 = (DefinitionParams) p12;
                Intrinsics.checkNotNullParameter($this$viewModel6, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it21, "it");
                return new FilterViewModel();
            case 21:
                KoinScope $this$viewModel7 = (KoinScope) p01;
                DefinitionParams it22 = (DefinitionParams) p12;
                // The checked fetch here names Application, while cases 22, 24, 26 and 28 name
                // Context.
                Application application = (Application) $this$viewModel7.get(null, null, DefinitionChecks.checkedClassOf($this$viewModel7, "$this$viewModel", it22, "it", Application.class));
                return new CliqueViewModel(application);
            case 22:
                KoinScope $this$viewModel8 = (KoinScope) p01;
                DefinitionParams it23 = (DefinitionParams) p12;
                // SearchViewModel's Context is the checked fetch. The other four dependencies are
                // fetched inline in argument order: AccountPreferencesStore, SessionRepository,
                // ResultHolder, then ForumRepository.
                Context context = (Context) $this$viewModel8.get(null, null, DefinitionChecks.checkedClassOf($this$viewModel8, "$this$viewModel", it23, "it", Context.class));
                return new SearchViewModel(context, (AccountPreferencesStore) $this$viewModel8.get(null, null, Reflection.kotlinClassOf(AccountPreferencesStore.class)), (SessionRepository) $this$viewModel8.get(null, null, Reflection.kotlinClassOf(SessionRepository.class)), (ResultHolder) $this$viewModel8.get(null, null, Reflection.kotlinClassOf(ResultHolder.class)), (ForumRepository) $this$viewModel8.get(null, null, Reflection.kotlinClassOf(ForumRepository.class)));
            case 23:
                KoinScope $this$viewModel9 = (KoinScope) p01;
                DefinitionParams it24 = (DefinitionParams) p12;
                ForumRepository forumRepository3 = (ForumRepository) $this$viewModel9.get(null, null, DefinitionChecks.checkedClassOf($this$viewModel9, "$this$viewModel", it24, "it", ForumRepository.class));
                CommonRepository commonRepository3 = (CommonRepository) $this$viewModel9.get(null, null, Reflection.kotlinClassOf(CommonRepository.class));
                return new ForumSearchResultViewModel(forumRepository3, commonRepository3);
            case 24:
                KoinScope $this$viewModel10 = (KoinScope) p01;
                DefinitionParams it25 = (DefinitionParams) p12;
                SyncSource syncSource = (SyncSource) $this$viewModel10.get(null, null, DefinitionChecks.checkedClassOf($this$viewModel10, "$this$viewModel", it25, "it", SyncSource.class));
                // Context is the second, unchecked lookup here and in case 26. The checked one is
                // SyncSource here and UserShortcutRepository there.
                return new TimelineViewModel(syncSource, (Context) $this$viewModel10.get(null, null, Reflection.kotlinClassOf(Context.class)));
            case 25:
                KoinScope $this$viewModel11 = (KoinScope) p01;
                DefinitionParams it26 = (DefinitionParams) p12;
                SessionRepository sessionRepository = (SessionRepository) $this$viewModel11.get(null, null, DefinitionChecks.checkedClassOf($this$viewModel11, "$this$viewModel", it26, "it", SessionRepository.class));
                // SessionRepository, built by case 13, is the checked lookup here. LoadingRepository and
                // AccountPreferencesStore follow in that order.
                return new LoadingViewModel(sessionRepository, (LoadingRepository) $this$viewModel11.get(null, null, Reflection.kotlinClassOf(LoadingRepository.class)), (AccountPreferencesStore) $this$viewModel11.get(null, null, Reflection.kotlinClassOf(AccountPreferencesStore.class)));
            case 26:
                KoinScope $this$viewModel12 = (KoinScope) p01;
                DefinitionParams it27 = (DefinitionParams) p12;
                UserShortcutRepository forumRepository22 = (UserShortcutRepository) $this$viewModel12.get(null, null, DefinitionChecks.checkedClassOf($this$viewModel12, "$this$viewModel", it27, "it", UserShortcutRepository.class));
                return new MainViewModel(forumRepository22, (Context) $this$viewModel12.get(null, null, Reflection.kotlinClassOf(Context.class)));
            // RepositoryViewModel needs only CommonRepository, so the checked fetch is its whole
            // dependency list.
            case 27:
                KoinScope $this$viewModel13 = (KoinScope) p01;
                DefinitionParams it28 = (DefinitionParams) p12;
                CommonRepository commonRepository4 = (CommonRepository) $this$viewModel13.get(null, null, DefinitionChecks.checkedClassOf($this$viewModel13, "$this$viewModel", it28, "it", CommonRepository.class));
                return new RepositoryViewModel(commonRepository4);
            // PhotoPickerViewModel takes Context through the checked fetch and SavedStateHandle
            // second, the same trailing position SavedStateHandle has in cases 14 and 15.
            case 28:
                KoinScope $this$viewModel14 = (KoinScope) p01;
                DefinitionParams it29 = (DefinitionParams) p12;
                Context context2 = (Context) $this$viewModel14.get(null, null, DefinitionChecks.checkedClassOf($this$viewModel14, "$this$viewModel", it29, "it", Context.class));
                return new PhotoPickerViewModel(context2, (SavedStateHandle) $this$viewModel14.get(null, null, Reflection.kotlinClassOf(SavedStateHandle.class)));
            // Negative indexes also land here, for example -1. The checked fetch names
            // PreferencesProvider, the sole dependency of DataViewModel.
            default:
                KoinScope $this$viewModel15 = (KoinScope) p01;
                DefinitionParams it30 = (DefinitionParams) p12;
                // The preferences provider (a UserSettingsStore) is handed whole to the
                // DataViewModel.
                PreferencesProvider dataSource = (PreferencesProvider) $this$viewModel15.get(null, null, DefinitionChecks.checkedClassOf($this$viewModel15, "$this$viewModel", it30, "it", PreferencesProvider.class));
                return new DataViewModel(dataSource);
        }
    }
}
