/*
 * Builds single objects for a Koin scope. invoke casts its first argument to KoinScope and
 * switches on the index fixed at construction. For that index, it resolves each constructor
 * dependency from the scope through get, which looks the class up by its ClassKeys key. The
 * accountStore and loader helpers fetch the two dependencies that most cases share. An index
 * outside 0 to 29 fails only when invoke runs, and every successful call constructs a new object.
 */
package app.di3;

import app.account5.AccountApi;
import app.api2.ConfirmationEmailApi;
import app.api3.FeedbackApi;
import app.bookmark.sync.ForumSettingsRepository;
import app.cache.LocalCache;
import app.context2.ItemSource;
import app.coroutine.EmitArgs;
import app.data.bridge.DelegatingRepository;
import app.data.source.LocalSourceImpl;
import app.di2.ClassKeys;
import app.emoticon.api.EmoticonsEverythingService;
import app.emoticon4.RemoteEmoticonSource;
import app.feed.flow.AccountPreferencesStore;
import app.flow10.Album;
import app.flow3.ApiClientPair;
import app.filter.PlurkerSource;
import app.flow6.SylelinRepositoryHelper;
import app.flow5.ChannelRepository;
import app.locale.DeviceConfig;
import app.mapping.ResourcePair;
import pair.SourceLoaderRecord;
import pair.SourceLoaderPair;
import pair.SourceLoaderHolder;
import pair.SourceLoaderEntry;
import app.model4.ResultHolder;
import app.network.callbacks.EmptyReactionSource;
import app.reactions.store.AppPreferencesStore;
import app.reactions2.ReactionSubscriber;
import app.reactions2.ReactionsCache;
import app.reactions2.ReactionsUpdater;
import app.repo.WrappedSource;
import app.repository.CacheHolder;
import app.repository.DataSourceBundle;
import app.repository.ItemFlowProvider;
import app.repository.SettingsHolder;
import app.repository.TimelineFlowRepository;
import app.scope.KoinScope;
import app.search.collect.SylelinRepository;
import app.store2.UserSettingsStore;
import app.sylelin.load.SylelinLoader;
import app.usecase.BookmarkTagUseCase;

import coin.CoinBalanceRepository;
import coin.CoinRepository;
import coin.CoinTransactionRepository;

import com.sylelin.android.kotlin.new_data_layer.common.data_source.CommonRemoteDataSource;
import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepositoryImpl;
import com.sylelin.android.preferences.AccountTokenStore;

import flow.collect.ArticleRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import ui.pair.ResultPair;

import validation.PasswordPolicy;
import validation.PasswordValidator;

/**
 * One Kotlin lambda class serves the single definitions that ModuleDefinition declares with it
 * (cases 23, 24 and 25); index picks what invoke builds from the scope. Its indices are a series
 * of their own, apart from ServiceDefinitions'.
 */
public final class IndexedLambda extends Lambda implements Function2 {
    // Selects which singleton definition this instance builds.
    public final int index;

    /**
     * arity goes unchanged to Lambda, and index is not range-checked here. A bad index therefore
     * passes construction and fails on the first invoke.
     */
    public IndexedLambda(int arity, int index) {
        super(arity);
        this.index = index;
    }

    /**
     * Both leading arguments are passed as null, and only the class key selects the definition.
     * The result comes back as Object, so every caller casts it to the type its constructor
     * expects.
     */
    private static Object get(KoinScope scope, Class type) {
        return scope.get(null, null, ClassKeys.keyOf(type));
    }

    /** p1 must be a KoinScope; the definition parameters in p2 are not read. */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // A p1 that is not a KoinScope throws ClassCastException here, before any case runs. A
        // missing dependency instead surfaces from inside the chosen case.
        KoinScope scope = (KoinScope) p1;
        switch (index) {
            case 0:
                return new DelegatingRepository((FeedbackApi) get(scope, FeedbackApi.class));
            case 1:
                // Cases 1, 17 and 28 take nothing from the scope, so they build their object even
                // when no dependency is registered.
                return new EmptyReactionSource();
            case 2:
                return new LocalSourceImpl((AccountApi) get(scope, AccountApi.class), (DeviceConfig) get(scope, DeviceConfig.class));
            case 3:
                return new WrappedSource((ConfirmationEmailApi) get(scope, ConfirmationEmailApi.class));
            case 4:
                return new RemoteEmoticonSource((EmoticonsEverythingService) get(scope, EmoticonsEverythingService.class));
            case 5:
                return new CommonRepositoryImpl((CommonRemoteDataSource) get(scope, CommonRemoteDataSource.class));
            case 6:
                return new UserSettingsStore((DeviceConfig) get(scope, DeviceConfig.class), (AccountTokenStore) get(scope, AccountTokenStore.class));
            case 7:
                // Arguments are resolved left to right. When several dependencies are absent, the
                // lookup for the first one in the argument list is the one that fails.
                return new EmitArgs(accountStore(scope), (SylelinRepository) get(scope, SylelinRepository.class));
            case 8:
                return new ItemFlowProvider(accountStore(scope), loader(scope));
            case 9:
                return new SettingsHolder(accountStore(scope), loader(scope));
            case 10:
                return new TimelineFlowRepository(accountStore(scope), (ReactionsCache) get(scope, ReactionsCache.class));
            case 11:
                // Cases 11 to 14 resolve the same PlurkerSource and SylelinLoader pair, in the
                // same order, but each hands it to a different holder type.
                return new SourceLoaderPair((PlurkerSource) get(scope, PlurkerSource.class), loader(scope));
            case 12:
                return new SourceLoaderEntry((PlurkerSource) get(scope, PlurkerSource.class), loader(scope));
            case 13:
                return new SourceLoaderHolder((PlurkerSource) get(scope, PlurkerSource.class), loader(scope));
            case 14:
                return new SourceLoaderRecord((PlurkerSource) get(scope, PlurkerSource.class), loader(scope));
            case 15:
                return new ResultHolder((Album) get(scope, Album.class), loader(scope));
            case 16:
                return new ApiClientPair((app.context.ContextProvider) get(scope, app.context.ContextProvider.class), accountStore(scope));
            case 17:
                return new PasswordPolicy();
            case 18:
                return new BookmarkTagUseCase((ItemSource) get(scope, ItemSource.class));
            case 19:
                return new ResourcePair(accountStore(scope), loader(scope));
            case 20:
                // Cases 20 to 22 pass the helper lookup straight to the constructor, without the
                // cast the other cases apply.
                return new CoinBalanceRepository(get(scope, SylelinRepositoryHelper.class), loader(scope));
            case 21:
                return new CoinRepository(get(scope, SylelinRepositoryHelper.class), loader(scope));
            case 22:
                return new CoinTransactionRepository(get(scope, SylelinRepositoryHelper.class), loader(scope));
            case 23:
                return new ResultPair((ArticleRepository) get(scope, ArticleRepository.class), loader(scope));
            case 24:
                return new LocalCache(accountStore(scope), loader(scope));
            case 25:
                // This is the only case that resolves three dependencies. A lookup that fails on
                // the second or third leaves the AccountPreferencesStore fetched but unused.
                return new DataSourceBundle(accountStore(scope), (ChannelRepository) get(scope, ChannelRepository.class), (ReactionSubscriber) get(scope, ReactionSubscriber.class));
            case 26:
                return new CacheHolder(accountStore(scope), (ChannelRepository) get(scope, ChannelRepository.class));
            case 27:
                return new ForumSettingsRepository(accountStore(scope), (ChannelRepository) get(scope, ChannelRepository.class));
            case 28:
                return new PasswordValidator();
            case 29:
                return new ReactionsUpdater(accountStore(scope), (AppPreferencesStore) get(scope, AppPreferencesStore.class));
            // Any index not listed falls through to this default. For example, an instance built
            // with index 30 throws "no definition at index 30" on every invoke.
            default:
                throw new IllegalStateException("no definition at index " + index);
        }
    }

    /**
     * Shared by cases 7 to 10, 16, 19, 24 to 27 and 29, so the cast to AccountPreferencesStore
     * lives in one place. If the scope holds some other type under this key, each of those cases
     * fails here.
     */
    private static AccountPreferencesStore accountStore(KoinScope scope) {
        return (AccountPreferencesStore) get(scope, AccountPreferencesStore.class);
    }

    /**
     * Shared by cases 8, 9, 11 to 15 and 19 to 24, so every one of them depends on a SylelinLoader
     * being resolvable from the same scope.
     */
    private static SylelinLoader loader(KoinScope scope) {
        return (SylelinLoader) get(scope, SylelinLoader.class);
    }
}
