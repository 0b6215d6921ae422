/*
 * Holds many dependency factories in one Function2 lambda class, with the one used picked by an
 * index fixed at construction. invoke treats its first argument as a KoinScope and its second as
 * DefinitionParams. It builds one view model or store by resolving each constructor argument from
 * that scope. In every case the first argument's class comes from DrawUtils.getKotlinClass, which
 * is also handed the scope, the parameters and the labels "$this$viewModel" and "it"; all later
 * arguments use Reflection.getOrCreateKotlinClass. factoryIndex is the only state, nothing is kept
 * between calls, and each call constructs and returns a new object.
 */
package app.di3;

import phonenumber.VerifyViewModel;

import phonenumber.PhoneNumberViewModel;

import app.account2.EmoticonPackListViewModel;
import app.account2.EmoticonPackInstallViewModel;
import app.account2.EmoticonPackSearchHistoryViewModel;
import app.account2.SearchResultViewModel;
import app.account2.KeywordSearchViewModel;
import app.account2.EmoticonManagerViewModel;

import app.sylelin.reaction.ReactionViewModel;

import app.feed2.TimelineScreenViewModel;

import app.sync2.SharedStateViewModel;
import app.sync2.TimelineViewModel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import app.dispatch.DataStore;
import app.dispatch.AppComponent;
import app.wiring.CommentRepository;
import app.user.refresh.ApiRepository;
import phonenumber.PhoneNumberRepository;
import app.search.collect.SylelinRepository;
import app.coroutine.EmitArgs;
import app.session.SessionRepository;
import app.flow2.UserShortcutRepository;
import pair.SourceLoaderPair;
import pair.SourceLoaderRecord;
import pair.SourceLoaderEntry;
import pair.SourceLoaderHolder;
import app.feed.flow.AccountPreferencesStore;
import app.repository.DataSourceBundle;
import app.repository.TimelineFlowRepository;
import app.mapping.ResourcePair;
import app.datesearch.DateSearchViewModel;
import app.flow5.ChannelRepository;
import app.loading.StoreHolderSecond;
import app.loading.StoreHolder;
import app.loading.StoreHolderAlt;
import app.loading.RepositoryStore;
import app.flow6.SylelinRepositoryHelper;
import app.flow7.ResponseViewModel;
import app.flow7.ResponseStore;
import coin.CoinRepository;
import coin.CoinBalanceRepository;
import coin.CoinTransactionRepository;
import topic.timeline.TopicTimelineViewModel;
import topic.timeline.TopicInfoViewModel;
import flow.collect.ArticleRepository;
import ui.pair.ResultPair;
import app.bookmark.list.BookmarkListViewModel;
import app.flow4.SearchRepository;
import app.bookmark.sync.BookmarkRepository;
import app.bookmark.sync.ForumMemberRepository;
import app.bookmark.sync.ForumSettingsRepository;
import app.usecase.BookmarkTagUseCase;
import app.friendlist.AnonymousTimelineViewModel;
import app.flow3.ApiClientPair;
import app.photo.browser.BrowserViewModel;
import app.reactions2.ReactionsUpdater;
import app.reactions2.ReactionDependencies;
import app.reactions2.ReactionsRepository;
import app.source.ShortcutSettingsViewModel;
import forum.ActivityViewModel;
import app.article.ForumTimelineViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.render.DrawUtils;
import app.scope.KoinScope;
import app.params.DefinitionParams;
import app.gift.plurker.PlurkerProfileViewModel;

import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository;
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;
import com.sylelin.android.kotlin.new_data_layer.timeline.repository.TimelineRepository;
import com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinDialogViewModel;
import com.sylelin.android.kotlin.ui.forum.home.ForumHomeViewModel;
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorViewModel;

/**
 * Extends Lambda so the instance carries an arity, and implements the raw Function2, so callers
 * pass and receive plain Objects; the casts inside invoke supply the real types.
 */
public final class ViewModelFactories extends Lambda implements Function2 {
    // Selects which view model this definition builds.
    public final int factoryIndex;

    /**
     * arity is handed to Lambda unchanged and is not checked against the two arguments invoke
     * takes. Because factoryIndex is final, one instance always builds the same type for its whole
     * life.
     */
    public ViewModelFactories(int arity, int factoryIndex) {
        super(arity);
        this.factoryIndex = factoryIndex;
    }

    /**
     * If obj is non-null and not a KoinScope, or obj2 is non-null and not DefinitionParams, a
     * ClassCastException is thrown before any resolve call runs. Java evaluates constructor
     * arguments left to right, so the getKotlinClass lookup always runs before the other resolves.
     * That lookup is the only place obj2 is used. Any exception thrown by resolve propagates out
     * of invoke, and no object is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case returns directly, so there is no fall-through. Example: with factoryIndex 13
        // the switch jumps to case 13 and first resolves CoinRepository through getKotlinClass. It
        // then resolves CoinBalanceRepository, CoinTransactionRepository and SavedStateHandle, in
        // that order, and returns the new ResponseViewModel built from those four.
        switch (this.factoryIndex) {
            // Case 0 looks up DataStore through getKotlinClass, then Application and
            // SavedStateHandle; all three come from the single scope passed in as obj.
            case 0:
                return new EmoticonPackListViewModel((DataStore) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", DataStore.class)), (Application) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(Application.class)), (SavedStateHandle) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SavedStateHandle.class)));
            // Case 1 has one dependency, so the getKotlinClass lookup is its only resolve call.
            case 1:
                return new SearchResultViewModel((SylelinRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", SylelinRepository.class)));
            // Case 2 makes six resolve calls. AppComponent comes first and is the one looked up
            // through getKotlinClass; DataStore, CommentRepository, ApiRepository,
            // SavedStateHandle and Application follow through Reflection.
            case 2:
                return new EmoticonPackInstallViewModel((AppComponent) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", AppComponent.class)), (DataStore) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(DataStore.class)), (CommentRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(CommentRepository.class)), (ApiRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(ApiRepository.class)), (SavedStateHandle) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SavedStateHandle.class)), (Application) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(Application.class)));
            // Cases 3 and 4 both start from DataStore; only case 3 also pulls ApiRepository.
            case 3:
                return new KeywordSearchViewModel((DataStore) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", DataStore.class)), (ApiRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(ApiRepository.class)));
            case 4:
                return new EmoticonPackSearchHistoryViewModel((DataStore) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", DataStore.class)));
            // Cases 5 and 16 resolve the same two types in the same order, PhoneNumberRepository
            // then ApiRepository, but construct different view models.
            case 5:
                return new PhoneNumberViewModel((PhoneNumberRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", PhoneNumberRepository.class)), (ApiRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(ApiRepository.class)));
            // Case 6 takes ApiRepository as its sole dependency, fetched through getKotlinClass
            // instead of Reflection.
            case 6:
                return new EmoticonManagerViewModel((ApiRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", ApiRepository.class)));
            // Case 7 makes ten resolve calls per invocation, from SessionRepository first to
            // SavedStateHandle last, so it does the most lookups of any case.
            case 7:
                return new PlurkerProfileViewModel((SessionRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", SessionRepository.class)), (UserShortcutRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(UserShortcutRepository.class)), (SylelinRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SylelinRepository.class)), (EmitArgs) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(EmitArgs.class)), (SourceLoaderPair) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SourceLoaderPair.class)), (SourceLoaderEntry) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SourceLoaderEntry.class)), (SourceLoaderHolder) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SourceLoaderHolder.class)), (SourceLoaderRecord) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SourceLoaderRecord.class)), (AccountPreferencesStore) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(AccountPreferencesStore.class)), (SavedStateHandle) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SavedStateHandle.class)));
            // The fully qualified name is needed because the simple name TimelineViewModel is
            // already imported from app.sync2 for case 11.
            case 8:
                return new app.flow.pages.TimelineViewModel((TimelineRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", TimelineRepository.class)), (AccountPreferencesStore) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(AccountPreferencesStore.class)), (DataSourceBundle) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(DataSourceBundle.class)));
            // Case 9 starts from AccountPreferencesStore and adds SessionRepository, ResourcePair
            // and UserShortcutRepository.
            case 9:
                return new DateSearchViewModel((AccountPreferencesStore) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", AccountPreferencesStore.class)), (SessionRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SessionRepository.class)), (ResourcePair) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(ResourcePair.class)), (UserShortcutRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(UserShortcutRepository.class)));
            // Cases 10 and 11 both start from ChannelRepository and then AccountPreferencesStore.
            // Case 10 adds only SessionRepository.
            case 10:
                return new SharedStateViewModel((ChannelRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", ChannelRepository.class)), (AccountPreferencesStore) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(AccountPreferencesStore.class)), (SessionRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SessionRepository.class)));
            // Case 11 adds StoreHolderSecond, StoreHolder, StoreHolderAlt, RepositoryStore and
            // SavedStateHandle after the shared pair, seven resolves in total.
            case 11:
                return new TimelineViewModel((ChannelRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", ChannelRepository.class)), (AccountPreferencesStore) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(AccountPreferencesStore.class)), (StoreHolderSecond) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(StoreHolderSecond.class)), (StoreHolder) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(StoreHolder.class)), (StoreHolderAlt) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(StoreHolderAlt.class)), (RepositoryStore) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(RepositoryStore.class)), (SavedStateHandle) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SavedStateHandle.class)));
            // Case 12 builds a ResponseStore rather than a view model, through the same path:
            // SessionRepository via getKotlinClass, then SylelinRepositoryHelper and
            // AccountPreferencesStore.
            case 12:
                return new ResponseStore((SessionRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", SessionRepository.class)), (SylelinRepositoryHelper) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SylelinRepositoryHelper.class)), (AccountPreferencesStore) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(AccountPreferencesStore.class)));
            case 13:
                return new ResponseViewModel((CoinRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", CoinRepository.class)), (CoinBalanceRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(CoinBalanceRepository.class)), (CoinTransactionRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(CoinTransactionRepository.class)), (SavedStateHandle) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SavedStateHandle.class)));
            case 14:
                return new TopicTimelineViewModel((app.feed.flow.SylelinRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", AccountPreferencesStore.class)), (SessionRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SessionRepository.class)), (ArticleRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(ArticleRepository.class)), (ResultPair) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(ResultPair.class)), (SavedStateHandle) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SavedStateHandle.class)));
            // Case 15's only dependency is SavedStateHandle, fetched through getKotlinClass rather
            // than Reflection.
            case 15:
                return new TopicInfoViewModel((SavedStateHandle) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", SavedStateHandle.class)));
            case 16:
                return new VerifyViewModel((PhoneNumberRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", PhoneNumberRepository.class)), (ApiRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(ApiRepository.class)));
            // Case 17 makes six resolve calls: AccountPreferencesStore first, then
            // SessionRepository, SearchRepository, UserShortcutRepository, BookmarkRepository and
            // BookmarkTagUseCase.
            case 17:
                return new BookmarkListViewModel((AccountPreferencesStore) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", AccountPreferencesStore.class)), (SessionRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SessionRepository.class)), (SearchRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SearchRepository.class)), (UserShortcutRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(UserShortcutRepository.class)), (BookmarkRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(BookmarkRepository.class)), (BookmarkTagUseCase) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(BookmarkTagUseCase.class)));
            // Case 18 needs just ApiClientPair and AccountPreferencesStore.
            case 18:
                return new AnonymousTimelineViewModel((ApiClientPair) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", ApiClientPair.class)), (AccountPreferencesStore) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(AccountPreferencesStore.class)));
            // Case 19 takes AccountPreferencesStore through getKotlinClass and SavedStateHandle
            // through Reflection.
            case 19:
                return new BrowserViewModel((AccountPreferencesStore) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", AccountPreferencesStore.class)), (SavedStateHandle) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SavedStateHandle.class)));
            // Case 20 makes eight resolve calls. Its SylelinRepository is the one imported from
            // app.search.collect, the same type cases 1 and 7 use.
            case 20:
                return new TimelineScreenViewModel((AccountPreferencesStore) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", AccountPreferencesStore.class)), (BookmarkRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(BookmarkRepository.class)), (ForumMemberRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(ForumMemberRepository.class)), (SylelinRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SylelinRepository.class)), (EmitArgs) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(EmitArgs.class)), (SearchRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SearchRepository.class)), (TimelineFlowRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(TimelineFlowRepository.class)), (ForumSettingsRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(ForumSettingsRepository.class)));
            // Case 21 resolves ReactionsUpdater, ReactionDependencies and ReactionsRepository, in
            // that order.
            case 21:
                return new ReactionViewModel((ReactionsUpdater) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", ReactionsUpdater.class)), (ReactionDependencies) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(ReactionDependencies.class)), (ReactionsRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(ReactionsRepository.class)));
            // Case 22 is the only case that resolves an Android Context.
            case 22:
                return new ShortcutSettingsViewModel((UserShortcutRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", UserShortcutRepository.class)), (Context) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(Context.class)));
            // Case 23 puts SavedStateHandle first, then ForumRepository, UserShortcutRepository
            // and ApiRepository.
            case 23:
                return new ActivityViewModel((SavedStateHandle) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", SavedStateHandle.class)), (ForumRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(ForumRepository.class)), (UserShortcutRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(UserShortcutRepository.class)), (ApiRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(ApiRepository.class)));
            case 24:
                // ForumRepository and UserShortcutRepository are separate types; case 23 resolves both.
                return new SendSylelinCoinDialogViewModel((ForumRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", ForumRepository.class)), (SavedStateHandle) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SavedStateHandle.class)));
            // Cases 24 through 26 and the default all start from ForumRepository obtained through
            // getKotlinClass. Case 25 then adds CommonRepository.
            case 25:
                return new ForumHomeViewModel((ForumRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", ForumRepository.class)), (CommonRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(CommonRepository.class)));
            // Case 26 and the default resolve the identical list ForumRepository,
            // TimelineRepository, SavedStateHandle, and differ only in the class constructed.
            case 26:
                return new NewArticleEditorViewModel((ForumRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", ForumRepository.class)), (TimelineRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(TimelineRepository.class)), (SavedStateHandle) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SavedStateHandle.class)));
            // Any index other than 0 through 26, including a negative one, lands here and builds a
            // ForumTimelineViewModel instead of failing, so a wrong index yields that type
            // silently.
            default:
                return new ForumTimelineViewModel((ForumRepository) ((KoinScope) obj).resolve(null, null, DrawUtils.getKotlinClass((KoinScope) obj, "$this$viewModel", (DefinitionParams) obj2, "it", ForumRepository.class)), (TimelineRepository) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(TimelineRepository.class)), (SavedStateHandle) ((KoinScope) obj).resolve(null, null, Reflection.getOrCreateKotlinClass(SavedStateHandle.class)));
        }
    }
}
