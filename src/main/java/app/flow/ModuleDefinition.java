/*
 * Acts as a Kotlin Function1 whose invoke picks one branch by the index fixed at construction, so
 * one class stands in for many unrelated lambdas. Most branches take a dependency-injection module
 * and fill it with definitions. Singletons go through DrawUtils.createAndConfigure and are often
 * also filed under a secondary type in module.mappings. View models are added as factories through
 * module.register. The other branches configure a kotlinx.serialization Json builder, add elements
 * to a serial descriptor, render one JSON entry as text, or write a view_id and sometimes a
 * timestamp to an event builder.
 */
package app.flow;

import events.EventBuilder;

import companion.BirthdayCompanion;

import android.content.SharedPreferences;

import app.sylelin.load.SylelinLoader;
import app.session.SessionRepository;
import app.account2.EmoticonPackListViewModel;
import app.account2.EmoticonManagerViewModel;
import app.account2.EmoticonPackInstallViewModel;
import app.account2.FeedViewModel;
import app.account2.KeywordSearchViewModel;
import app.account2.EmoticonPackSearchHistoryViewModel;
import app.account2.SearchResultViewModel;
import app.account4.AppBirthdayViewModel;
import app.account4.BirthdayViewModel;
import app.account4.EmailViewModel;
import app.account4.NicknameViewModel;
import app.account4.PasswordViewModel;
import app.account4.ProfileEventsViewModel;
import forum.ActivityViewModel;
import app.account5.AccountApi;
import app.api.extra.ExtraApi;
import app.api.phone.PhoneNumberApi;
import app.api2.ConfirmationEmailApi;
import app.api3.FeedbackApi;
import app.cache.LocalCache;
import app.article.ForumResponseViewModel;
import app.article.ForumTimelineViewModel;
import app.bindings.BindingSource;
import app.bindings.ContextBindings;
import app.blocklist.RepositoryViewModel;
import app.bookmark.list.BookmarkListViewModel;
import app.bookmark.sync.BookmarkRepository;
import app.bookmark.sync.ForumMemberRepository;
import app.bookmark.sync.ForumSettingsRepository;
import app.reactions.store.AppPreferencesStore;
import app.reactions.store.ConcurrentCache;
import app.cliques.CliqueViewModel;
import coin.CoinBalanceRepository;
import coin.CoinRepository;
import coin.CoinTransactionRepository;
import app.connection.ConnectionManager;
import app.context3.ContextOwner;
import app.context2.ItemSource;
import app.context3.ContextProvider;
import app.context4.CommentRemoteSource;
import app.context5.ProfileRemoteSource;
import app.context6.AppContextHolder;
import app.context6.SylelinRemoteSource;
import app.data.source.ConversationRepositoryImpl;
import app.conversation.ConversationRemoteSource;
import app.coroutine.EmitArgs;
import app.data.IoRepository;
import app.data.IoSource;
import app.data.bridge.BridgeSource;
import app.data.bridge.DelegatingRepository;
import app.data.filter.EmoticonSource;
import app.data.filter.EmoticonSourceImpl;
import app.data.source.LocalSource;
import app.data.source.LocalSourceImpl;
import viewmodel.DataViewModel;
import com.google.gson.Gson;
import app.data2.ContactStore;
import app.data2.EmoticonCustomDao;
import app.data2.UserStore;
import app.di.ServiceDefinitions;
import kotlin.jvm.internal.Intrinsics;
import app.di2.Reflection;
import app.di2.TypeKey;
import app.di3.DefinitionFactory;
import app.di3.IndexedLambda;
import app.di3.ModuleDefinitions;
import app.di3.ModuleDefinitions2;
import app.di3.ViewModelFactories;
import app.dispatch.AppComponent;
import app.dispatch.DataStore;
import app.dispatch.DispatcherHolder;
import app.dispatch.EmoticonRepository;
import app.emoticon.DependencyProvider;
import app.emoticon.api.EmoticonPackService;
import app.emoticon.api.EmoticonsEverythingService;
import app.emoticon4.EmoticonLocalDataSource;
import app.emoticon4.ScrollAwareFabHolder;
import app.emoticon4.EmoticonLocalSource;
import app.emoticon4.EmoticonStore;
import app.emoticon4.RemoteEmoticonSource;
import app.emoticon4.StaticEmoticonStore;
import validation.PasswordPolicy;
import app.feed.flow.AccountPreferencesStore;
import app.feed.flow.SylelinRepository;
import phonenumber.PhoneNumberRepository;
import app.feed2.TimelineScreenViewModel;
import app.feedback.context.ChatRemoteSource;
import app.filter.PlurkerSource;
import app.filter.PlurkerSyncHandler;
import flow.collect.ArticleRepository;
import flow.collect.DefaultRepository;
import app.flow.pages.TimelineViewModel;
import app.flow10.EmitterContext;
import app.flow10.Album;
import app.flow2.UserShortcutRepository;
import app.flow2.ShortcutRepositoryImpl;
import app.flow3.ApiClientPair;
import app.flow4.ItemFlowProvider;
import app.flow4.SearchRepository;
import app.flow5.CacheStore;
import app.flow5.ChannelRepository;
import app.flow6.SylelinRepositoryHelper;
import app.flow6.StateFlowHolder;
import app.flow7.ResponseStore;
import app.flow7.ResponseViewModel;
import app.flow8.DispatchedSource;
import app.flow8.Source;
import app.forum.action.ForumSearchResultViewModel;
import app.forum.action.SearchViewModel;
import app.usecase.BookmarkTagUseCase;
import app.friendlist.AnonymousTimelineViewModel;
import app.gift.plurker.PlurkerProfileViewModel;
import app.glide.PlaceholderHandler;
import app.glide.ScrollEventSink;
import retrofit2.converter.gson.GsonConverterFactory;
import app.loading.RepositoryStore;
import app.loading.StoreHolder;
import app.loading.StoreHolderAlt;
import app.loading.StoreHolderSecond;
import app.context.ContextBinding;
import app.auth.AuthDataSource;
import app.auth.ReactionStore;
import app.locale.DeviceConfig;
import app.locale.SystemLanguageProvider;
import app.locale.LocaleSource;
import app.locale.RepositoryLocaleSource;
import app.ui.handlers.LoginViewModel;
import app.mapping.ResourcePair;
import app.message.MessageRepository;
import app.message.MessageSource;
import pair.SourceLoaderRecord;
import pair.SourceLoaderHolder;
import pair.SourceLoaderPair;
import pair.SourceLoaderEntry;
import app.model4.ResultHolder;
import app.network.callbacks.EmptyReactionSource;
import app.network.callbacks.NetworkCallback;
import phonenumber.PhoneNumberViewModel;
import phonenumber.VerifyViewModel;
import app.photo.browser.BrowserViewModel;
import app.photopicker.PhotoPickerViewModel;
import app.sylelin.action.ContactService;
import app.sylelin.action.ContextBoundHolder;
import app.sylelin.reaction.ReactionViewModel;
import app.premium.api.PremiumGiftApi;
import app.premium.data.DefaultDataRepository;
import app.premium.data.RepositorySource;
import profile.api.ProfileApi;
import app.reaction.ReactionApi;
import app.reactions.offline.OfflineQueueSource;
import app.reactions.offline.ReactionRepository;
import app.reactions2.ReactionDependencies;
import app.reactions2.ReactionSubscriber;
import app.reactions2.ReactionsCache;
import app.reactions2.ReactionsHolder;
import app.reactions2.ReactionsRepository;
import app.reactions2.ReactionsStore;
import app.reactions2.ReactionsUpdater;
import app.register.RegisterBirthdayFragment;
import instance.DrawUtils;
import app.repo.SourceContract;
import app.repo.WrappedSource;
import app.repository.CacheHolder;
import app.repository.DataSourceBundle;
import validation.PasswordValidator;
import app.repository.SettingsHolder;
import app.repository.TimelineFlowRepository;
import app.response.coroutine.LoadingViewModel;
import app.search.collect.SearchFlowRepository;
import app.datesearch.DateSearchViewModel;
import app.search.filter.FilterViewModel;
import app.session.api.JwtSessionService;
import app.shortcut.ShortcutRepository;
import app.shortcut.ShortcutDataSource;
import app.source.ShortcutSettingsViewModel;
import app.store2.PreferencesProvider;
import app.store2.UserSettingsStore;
import app.sync.SyncContext;
import loading.LoadingRepository;
import app.sync2.SharedStateViewModel;
import app.sync3.MainViewModel;
import app.sync4.DataRepository;
import app.sync4.SyncSource;
import topic.timeline.TopicInfoViewModel;
import topic.timeline.TopicTimelineViewModel;
import ui.pair.ResultPair;
import app.user.refresh.ApiRepository;
import app.user.refresh.UserSession;
import app.util3.CollectionUtils;
import app.validation2.DefaultDispatcherHolder;
import app.validation2.StoreConfig;
import app.viewmodel.ItemListViewModel;
import app.viewmodel.SylelinDetailViewModel;
import app.wiring.CommentRepository;
import app.wiring.ComponentHolder;


import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.db.AppDatabase;
import com.sylelin.android.kotlin.db.UserDatabase;
import com.sylelin.android.kotlin.new_data_layer.base.network.HeaderInterceptor;
import com.sylelin.android.kotlin.new_data_layer.base.network.NetworkResponseAdapterFactory;
import com.sylelin.android.kotlin.new_data_layer.base.network.Oauth1SigningInterceptor;
import com.sylelin.android.kotlin.new_data_layer.base.network.OauthKeyModel;
import com.sylelin.android.kotlin.new_data_layer.base.network.SerializationResponseCallAdapterFactory;
import com.sylelin.android.kotlin.new_data_layer.common.api.CommonApiService;
import com.sylelin.android.kotlin.new_data_layer.common.data_source.CommonRemoteDataSource;
import com.sylelin.android.kotlin.new_data_layer.common.data_source.CommonRemoteDataSourceImpl;
import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository;
import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepositoryImpl;
import com.sylelin.android.kotlin.new_data_layer.forum.api.ForumApiService;
import com.sylelin.android.kotlin.new_data_layer.forum.data_source.ForumRemoteDataSource;
import com.sylelin.android.kotlin.new_data_layer.forum.data_source.ForumRemoteDataSourceImpl;
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepositoryImpl;
import com.sylelin.android.kotlin.new_data_layer.timeline.api.TimelineApiService;
import com.sylelin.android.kotlin.new_data_layer.timeline.datasource.TimelineRemoteDataSource;
import com.sylelin.android.kotlin.new_data_layer.timeline.datasource.TimelineRemoteDataSourceImpl;
import com.sylelin.android.kotlin.new_data_layer.timeline.repository.TimelineRepository;
import com.sylelin.android.kotlin.new_data_layer.timeline.repository.TimelineRepositoryImpl;
import com.sylelin.android.kotlin.response.view.ResponseEditorActivity;
import com.sylelin.android.kotlin.ui.forum.abuse.AbuseReportManagementViewModel;
import com.sylelin.android.kotlin.ui.forum.coins.SendSylelinCoinDialogViewModel;
import com.sylelin.android.kotlin.ui.forum.forum_list.ForumListViewModel;
import com.sylelin.android.kotlin.ui.forum.home.ForumHomeViewModel;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListViewModel;
import com.sylelin.android.kotlin.ui.forum.member_list.role_list.RoleListViewModel;
import com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorViewModel;
import com.sylelin.android.kotlin.ui.forum.search.ArticleListViewModel;
import com.sylelin.android.kotlin.ui.forum.search.DefaultSearchViewModel;
import com.sylelin.android.kotlin.ui.forum.search.SearchFragmentViewModel;
import com.sylelin.android.preferences.AccountTokenStore;
import com.sylelin.android.preferences.PreferenceStub;

import retrofit2.Retrofit;
import definition.Definition;
import org.koin.core.definition.Kind;
import descriptors.SerialDescriptorBuilder;
import kotlin.jvm.functions.Function1;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import instance.DefinitionRegistration;
import instance.FactoryRegistration;
import instance.Registration;
import json.ElementDefinition;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.Json;
import json.internal.Printer;
import kotlin.Unit;
import modules.Module;
import qualifier.NamedQualifier;
import registry.Scopes;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

// Dependency module definitions and small callbacks, selected by lambdaIndex.
public final class ModuleDefinition implements Function1 {

	/**
	 * The value picks the branch that invoke runs. Indices 0 to 28 each have their own case, except
	 * 1, 2, 15 and 16 (library lambdas that nothing constructs, kept in ModuleDefinitionInternals).
	 * Any other value, including a negative one, reaches the default branch, which logs the same
	 * emoticon-add event as cases 28 and 14.
	 */
	public final int lambdaIndex;

	/**
	 * Stores the index and nothing else. No range check is done here, so a bad value only shows up
	 * when invoke runs. Because lambdaIndex is final, an instance behaves as one fixed lambda for
	 * its whole life. For example, new ModuleDefinition(15) can be built. The switch has no case
	 * 15, so its invoke casts the argument to EventBuilder and writes the emoticon-add view_id,
	 * exactly as indices 14 and 28 do.
	 */
	public ModuleDefinition(int i) {
		this.lambdaIndex = i;
	}

	/**
	 * Registers 22 singleton definitions, each under its implementation class plus one secondary
	 * type. When createdAtStart is set, all 22 registrations also go into module.registrations.
	 * Each block puts one entry into module.mappings. The providers are ServiceDefinitions indices
	 * 13 to 29 and IndexedLambda indices 0 to 4, each used exactly once. The parameter is typed
	 * Object because invoke passes its argument through unchanged.
	 */
	private final Object defineRemoteDataSources(Object moduleObject) {
		// Module.of turns the raw argument into a Module. The check below throws, with the
		// receiver name "$this$module" in its message, if that result is null, so no block below
		// runs without a module.
		Module module = Module.of(moduleObject);
		Intrinsics.checkNotNullParameter(module, "$this$module");
		// The kind and scope are read once and shared by all blocks. Every definition here is a
		// root-scope singleton with a null name qualifier, so within this method two definitions
		// differ only by type.
		Kind singleton = Kind.Singleton;
		NamedQualifier root = Scopes.root;
		// Both locals are first assigned inside the first block. Java's definite-assignment rule
		// makes every later block depend on that block running first. Moving or deleting it
		// without carrying both assignments along will not compile.
		boolean createdAtStart;
		HashMap mappings;

		{
			// The provider is stored in the Definition together with its index. Blocks in this
			// method use ServiceDefinitions 13 to 29 out of numeric order and never repeat an
			// index. A new block needs an index whose provider yields that block's primary type.
			ServiceDefinitions provider = new ServiceDefinitions(2, 23);
			TypeKey primaryType = Reflection.classOf(ForumRemoteDataSourceImpl.class);
			// Definition takes the scope qualifier, the primary type, an optional name qualifier
			// (null here), the provider and the kind. DrawUtils.createAndConfigure also receives
			// the module and returns a DefinitionRegistration. The lines below edit that
			// registration's definition field in place.
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			// createdAtStart is read from the module once, after the first registration exists,
			// and this cached value serves all 22 blocks. A change to module.createdAtStart during
			// this method would not reach the later blocks.
			createdAtStart = module.createdAtStart;
			// The registration goes into module.registrations only when the module is flagged
			// createdAtStart. Otherwise that collection does not receive it.
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(ForumRemoteDataSource.class);
			Definition definition = registration.definition;
			// The result of CollectionUtils.plus, applied to the old secondaryTypes and the new
			// type, is written back into the definition. Here ForumRemoteDataSourceImpl gains
			// ForumRemoteDataSource.
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			// The mapping key is computed from three inputs: the secondary type, the definition's
			// scope qualifier and its name qualifier. Every block here has the root scope and a
			// null qualifier, so keys in this method differ only through the secondary type.
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			// The key is checked before use. A null key throws here, and the put below never
			// happens.
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			// The map is cached from the module in this first block and reused by all 21 later
			// blocks of the method.
			mappings = module.mappings;
			// HashMap.put replaces any earlier entry with an equal key. If two definitions end up
			// with the same secondary type, scope and qualifier, the key points to the one
			// registered later. Within this method all 22 secondary types are distinct classes.
			mappings.put(mappingKey, registration);
		}

		{
			// From here on, each block repeats the first block's steps with a new provider index
			// and new types. It reads the cached createdAtStart and mappings rather than the
			// module's fields. TimelineRemoteDataSourceImpl is built by index 27 and filed under
			// TimelineRemoteDataSource.
			ServiceDefinitions provider = new ServiceDefinitions(2, 27);
			TypeKey primaryType = Reflection.classOf(TimelineRemoteDataSourceImpl.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(TimelineRemoteDataSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ServiceDefinitions provider = new ServiceDefinitions(2, 28);
			TypeKey primaryType = Reflection.classOf(CommonRemoteDataSourceImpl.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(CommonRemoteDataSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			// Index 29 is ServiceDefinitions' last branch, the PhoneNumberRepository; it has no
			// interface, so the class is its own secondary type.
			ServiceDefinitions provider = new ServiceDefinitions(2, 29);
			TypeKey primaryType = Reflection.classOf(PhoneNumberRepository.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			// The secondary type equals the primary type here. The mapping key is therefore built
			// from PhoneNumberRepository itself and points back to its own registration.
			TypeKey secondaryType = Reflection.classOf(PhoneNumberRepository.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			// The next five blocks use IndexedLambda with indices 0 to 4. The provider's class
			// differs, but it is passed to Definition the same way, and the rest of each block is
			// unchanged.
			IndexedLambda provider = new IndexedLambda(2, 0);
			TypeKey primaryType = Reflection.classOf(DelegatingRepository.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(BridgeSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 1);
			// EmptyReactionSource is filed under NetworkCallback, so the mapping key built for
			// NetworkCallback points to this registration.
			TypeKey primaryType = Reflection.classOf(EmptyReactionSource.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(NetworkCallback.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 2);
			TypeKey primaryType = Reflection.classOf(LocalSourceImpl.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(LocalSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 3);
			TypeKey primaryType = Reflection.classOf(WrappedSource.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(SourceContract.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 4);
			// RemoteEmoticonSource gets StaticEmoticonStore as its secondary type. Index 4 is the
			// last IndexedLambda index used in this method.
			TypeKey primaryType = Reflection.classOf(RemoteEmoticonSource.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(StaticEmoticonStore.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ServiceDefinitions provider = new ServiceDefinitions(2, 13);
			// This EmoticonStore is app.emoticon4.EmoticonStore. Branch 19 defines
			// app.data2.EmoticonStore, a different class with the same simple name, so the two are
			// separate definitions.
			TypeKey primaryType = Reflection.classOf(EmoticonStore.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(ScrollAwareFabHolder.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ServiceDefinitions provider = new ServiceDefinitions(2, 14);
			TypeKey primaryType = Reflection.classOf(ContextBindings.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(BindingSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ServiceDefinitions provider = new ServiceDefinitions(2, 15);
			// Four distinct classes named ContextHolder are registered in this method: from
			// app.feedback.context, app.context5, app.context4 and app.context2. None is imported,
			// so each is written with its full package. Each is paired with a different secondary
			// type: ChatRemoteSource, ProfileRemoteSource, CommentRemoteSource and ItemSource.
			TypeKey primaryType = Reflection.classOf(app.feedback.context.ContextHolder.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(ChatRemoteSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ServiceDefinitions provider = new ServiceDefinitions(2, 16);
			TypeKey primaryType = Reflection.classOf(ContextBoundHolder.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(ContactService.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ServiceDefinitions provider = new ServiceDefinitions(2, 17);
			TypeKey primaryType = Reflection.classOf(AppContextHolder.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(SylelinRemoteSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ServiceDefinitions provider = new ServiceDefinitions(2, 18);
			TypeKey primaryType = Reflection.classOf(app.context5.ContextHolder.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(ProfileRemoteSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ServiceDefinitions provider = new ServiceDefinitions(2, 19);
			TypeKey primaryType = Reflection.classOf(app.context4.ContextHolder.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(CommentRemoteSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ServiceDefinitions provider = new ServiceDefinitions(2, 20);
			TypeKey primaryType = Reflection.classOf(app.context2.ContextHolder.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(ItemSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ServiceDefinitions provider = new ServiceDefinitions(2, 21);
			// This is the imported app.context3.ContextProvider, used as a primary type. The fully
			// qualified app.context.ContextProvider further down is a different class, used as a
			// secondary type.
			TypeKey primaryType = Reflection.classOf(ContextProvider.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(ContextOwner.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ServiceDefinitions provider = new ServiceDefinitions(2, 26);
			// ReactionStore, built by index 26, sits ahead of the blocks for 22, 24 and 25. Block
			// order affects only the order of additions, not which index builds which type.
			TypeKey primaryType = Reflection.classOf(ReactionStore.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(AuthDataSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			// Each block's index is the ServiceDefinitions case that builds its primary type:
			// ContextBinding is 22, RepositoryLocaleSource 24, EmoticonSourceImpl 25 and
			// ReactionStore 26. Index 23 is taken by the first block of this method.
			ServiceDefinitions provider = new ServiceDefinitions(2, 22);
			TypeKey primaryType = Reflection.classOf(ContextBinding.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			// Written in full because the simple name ContextProvider refers to the imported
			// app.context3 class. ContextBinding is filed under this other class instead.
			TypeKey secondaryType = Reflection.classOf(app.context.ContextProvider.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ServiceDefinitions provider = new ServiceDefinitions(2, 24);
			TypeKey primaryType = Reflection.classOf(RepositoryLocaleSource.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(LocaleSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ServiceDefinitions provider = new ServiceDefinitions(2, 25);
			// Both types come from app.data.filter. Branch 20 registers
			// app.emoticon4.EmoticonSource, a separate class, as a primary type.
			TypeKey primaryType = Reflection.classOf(EmoticonSourceImpl.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(EmoticonSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}
		// Unit.INSTANCE is what a Kotlin module lambda returns, and invoke hands it straight back
		// as its own result.
		return Unit.INSTANCE;
	}

	/**
	 * Registers 26 singleton definitions, each with one secondary type, in the same shape as
	 * defineRemoteDataSources: createdAtStart and mappings are captured in the first block and
	 * reused. The providers are ModuleDefinitions 15 to 29, DefinitionFactory 0 to 8 and
	 * IndexedLambda 5 and 6, each used once. The LoadingRepository and app.store2.DispatcherHolder
	 * blocks name the same class as both primary and secondary type.
	 */
	private final Object defineRepositories(Object moduleObject) {
		Module module = Module.of(moduleObject);
		Intrinsics.checkNotNullParameter(module, "$this$module");
		Kind singleton = Kind.Singleton;
		NamedQualifier root = Scopes.root;
		boolean createdAtStart;
		HashMap mappings;

		{
			// ForumRepositoryImpl comes first because its block assigns createdAtStart and
			// mappings, which every later block in this method reads.
			ModuleDefinitions provider = new ModuleDefinitions(25);
			TypeKey primaryType = Reflection.classOf(ForumRepositoryImpl.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			createdAtStart = module.createdAtStart;
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(ForumRepository.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			// The map is cached here and used by the 25 later blocks of the method.
			mappings = module.mappings;
			mappings.put(mappingKey, registration);
		}

		{
			ModuleDefinitions provider = new ModuleDefinitions(17);
			TypeKey primaryType = Reflection.classOf(DefaultDataRepository.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(RepositorySource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ModuleDefinitions provider = new ModuleDefinitions(22);
			TypeKey primaryType = Reflection.classOf(DataRepository.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(SyncSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ModuleDefinitions provider = new ModuleDefinitions(23);
			TypeKey primaryType = Reflection.classOf(UserSession.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(ApiRepository.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ModuleDefinitions provider = new ModuleDefinitions(24);
			TypeKey primaryType = Reflection.classOf(ShortcutRepositoryImpl.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(UserShortcutRepository.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ModuleDefinitions provider = new ModuleDefinitions(26);
			TypeKey primaryType = Reflection.classOf(ConversationRepositoryImpl.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(ConversationRemoteSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ModuleDefinitions provider = new ModuleDefinitions(27);
			TypeKey primaryType = Reflection.classOf(MessageRepository.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(MessageSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ModuleDefinitions provider = new ModuleDefinitions(28);
			TypeKey primaryType = Reflection.classOf(EmoticonRepository.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(AppComponent.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ModuleDefinitions provider = new ModuleDefinitions(29);
			// This is the imported app.dispatch.DispatcherHolder. app.store2.DispatcherHolder,
			// registered further down with ModuleDefinitions 20, is a different class with its own
			// definition.
			TypeKey primaryType = Reflection.classOf(DispatcherHolder.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(DataStore.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			// The provider switches to DefinitionFactory here, indices 0 to 8 in order. Indices 9
			// to 20 of that family are used by defineApiServices, branch 26 and defineViewModels.
			DefinitionFactory provider = new DefinitionFactory(0);
			TypeKey primaryType = Reflection.classOf(SearchFlowRepository.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			// Spelled in full because the simple name SylelinRepository refers to the
			// app.feed.flow class imported at the top. That class is registered as a primary type
			// a few blocks later.
			TypeKey secondaryType = Reflection.classOf(app.search.collect.SylelinRepository.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			DefinitionFactory provider = new DefinitionFactory(1);
			TypeKey primaryType = Reflection.classOf(TimelineRepositoryImpl.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(TimelineRepository.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			DefinitionFactory provider = new DefinitionFactory(2);
			TypeKey primaryType = Reflection.classOf(PlurkerSyncHandler.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(PlurkerSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			// SylelinRepository is the definition's own type, and AccountPreferencesStore is added
			// as its secondary type.
			DefinitionFactory provider = new DefinitionFactory(3);
			TypeKey primaryType = Reflection.classOf(SylelinRepository.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(AccountPreferencesStore.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			DefinitionFactory provider = new DefinitionFactory(4);
			TypeKey primaryType = Reflection.classOf(EmitterContext.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(Album.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			DefinitionFactory provider = new DefinitionFactory(5);
			TypeKey primaryType = Reflection.classOf(DefaultRepository.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(ArticleRepository.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			DefinitionFactory provider = new DefinitionFactory(6);
			TypeKey primaryType = Reflection.classOf(DispatchedSource.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(Source.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			DefinitionFactory provider = new DefinitionFactory(7);
			TypeKey primaryType = Reflection.classOf(ItemFlowProvider.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(SearchRepository.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			DefinitionFactory provider = new DefinitionFactory(8);
			TypeKey primaryType = Reflection.classOf(StateFlowHolder.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(SylelinRepositoryHelper.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			// ModuleDefinitions resumes here with 15 and 16, then 18 to 21. Index 17 and indices
			// 22 to 29 went to the first nine blocks of the method.
			ModuleDefinitions provider = new ModuleDefinitions(15);
			TypeKey primaryType = Reflection.classOf(LoadingRepository.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			// The primary type is reused as the secondary type, so the mapping key is derived from
			// the definition's own class. The app.store2.DispatcherHolder block below does the
			// same.
			TypeKey secondaryType = Reflection.classOf(LoadingRepository.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ModuleDefinitions provider = new ModuleDefinitions(16);
			TypeKey primaryType = Reflection.classOf(CacheStore.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(ChannelRepository.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ModuleDefinitions provider = new ModuleDefinitions(18);
			TypeKey primaryType = Reflection.classOf(IoRepository.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(IoSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ModuleDefinitions provider = new ModuleDefinitions(19);
			TypeKey primaryType = Reflection.classOf(ConcurrentCache.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(AppPreferencesStore.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ModuleDefinitions provider = new ModuleDefinitions(20);
			// Written in full to keep it apart from the imported app.dispatch.DispatcherHolder
			// registered earlier with ModuleDefinitions 29.
			TypeKey primaryType = Reflection.classOf(app.store2.DispatcherHolder.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(app.store2.DispatcherHolder.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			ModuleDefinitions provider = new ModuleDefinitions(21);
			TypeKey primaryType = Reflection.classOf(ReactionRepository.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(OfflineQueueSource.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			// IndexedLambda 5 and 6 close the method. Indices 0 to 4 belong to
			// defineRemoteDataSources, and 7 to 29 belong to defineApiServices.
			IndexedLambda provider = new IndexedLambda(2, 5);
			TypeKey primaryType = Reflection.classOf(CommonRepositoryImpl.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(CommonRepository.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 6);
			TypeKey primaryType = Reflection.classOf(UserSettingsStore.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(PreferencesProvider.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			mappings.put(mappingKey, registration);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Registers 39 root-scope singleton definitions. Only the ComponentHolder block adds a
	 * secondary type and a mapping. Every other definition is registered under its own class alone
	 * and leaves module.mappings unchanged, so no mappings local is kept. The providers are
	 * DefinitionFactory 9 to 12, IndexedLambda 7 to 29 and ModuleDefinitions2 0 to 11, each used
	 * once.
	 */
	private final Object defineApiServices(Object moduleObject) {
		Module module = Module.of(moduleObject);
		Intrinsics.checkNotNullParameter(module, "$this$module");
		Kind singleton = Kind.Singleton;
		NamedQualifier root = Scopes.root;
		// Assigned in the DefaultDispatcherHolder block and reused by the 38 blocks after it,
		// which therefore must stay after that block.
		boolean createdAtStart;

		{
			DefinitionFactory provider = new DefinitionFactory(9);
			// These blocks keep the result as a plain Registration because nothing reads its
			// definition afterwards. Only blocks that add a secondary type need the
			// DefinitionRegistration field.
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(DefaultDispatcherHolder.class), null, provider, singleton), module);
			createdAtStart = module.createdAtStart;
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			DefinitionFactory provider = new DefinitionFactory(10);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(StoreConfig.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			DefinitionFactory provider = new DefinitionFactory(11);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(SyncContext.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			DefinitionFactory provider = new DefinitionFactory(12);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ReactionsStore.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			// IndexedLambda indices here are 17 and 28 first, then 7-16, 18-27 and 29. Index 17 is
			// used out of order by PasswordPolicy, and 28 by PasswordValidator.
			IndexedLambda provider = new IndexedLambda(2, 17);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(PasswordPolicy.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 28);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(PasswordValidator.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			// This is the only block in the method that edits its definition. ComponentHolder
			// gains CommentRepository as a secondary type. Because the method caches no map, the
			// mapping goes straight into module.mappings.
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 5);
			TypeKey primaryType = Reflection.classOf(ComponentHolder.class);
			DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
			TypeKey secondaryType = Reflection.classOf(CommentRepository.class);
			Definition definition = registration.definition;
			definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
			String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
			Intrinsics.checkNotNullParameter(mappingKey, "mapping");
			module.mappings.put(mappingKey, registration);
		}

		{
			// ModuleDefinitions2 6 to 11 follow in order. Indices 0 to 4 appear at the end of this
			// method, 12 and 13 in branch 26, and 14 to 29 in defineViewModels, so each index from
			// 0 to 29 is used once in this class.
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 6);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(StoreHolderSecond.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 7);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(StoreHolder.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 8);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(StoreHolderAlt.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 9);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(BookmarkRepository.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 10);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ForumMemberRepository.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 11);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(RepositoryStore.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 7);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(EmitArgs.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 8);
			// Written in full because the simple name ItemFlowProvider would mean
			// app.flow4.ItemFlowProvider, which defineRepositories registers. The two are separate
			// definitions.
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(app.repository.ItemFlowProvider.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 9);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(SettingsHolder.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 10);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(TimelineFlowRepository.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 11);
			// The four pair.SourceLoader types take IndexedLambda 11 to 14 in the order Pair,
			// Entry, Holder, Record. Each is its own singleton with no secondary key.
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(SourceLoaderPair.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 12);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(SourceLoaderEntry.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 13);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(SourceLoaderHolder.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 14);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(SourceLoaderRecord.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 15);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ResultHolder.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 16);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ApiClientPair.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 18);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(BookmarkTagUseCase.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 19);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ResourcePair.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 20);
			// The three coin types use IndexedLambda 20, 21 and 22 in order, each registered only
			// under its own class.
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(CoinBalanceRepository.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 21);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(CoinRepository.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 22);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(CoinTransactionRepository.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 23);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ResultPair.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 24);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(LocalCache.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 25);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(DataSourceBundle.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 26);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(CacheHolder.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 27);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ForumSettingsRepository.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			IndexedLambda provider = new IndexedLambda(2, 29);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ReactionsUpdater.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			// ModuleDefinitions2 0 to 4 are placed last, after IndexedLambda 29. When
			// createdAtStart is true, these five singletons are the final additions this method
			// makes to module.registrations.
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 0);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ReactionDependencies.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 1);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ReactionsRepository.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 2);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ReactionSubscriber.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 3);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ReactionsCache.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 4);
			Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ReactionsHolder.class), null, provider, singleton), module);
			if (createdAtStart) {
				module.registrations.add(registration);
			}
		}
		return Unit.INSTANCE;
	}

	/**
	 * Registers 51 factory definitions rather than singletons. Unlike the singleton methods, it
	 * never reads createdAtStart, adds no secondary types and leaves module.mappings alone. Each
	 * block wraps its Definition in a FactoryRegistration and passes it to module.register. The
	 * providers are DefinitionFactory 14 to 20, ViewModelFactories 0 to 27 and ModuleDefinitions2
	 * 14 to 29, each used once.
	 */
	private final Object defineViewModels(Object moduleObject) {
		Module module = Module.of(moduleObject);
		Intrinsics.checkNotNullParameter(module, "$this$module");
		// Kind.Factory is Koin's kind for definitions that are created anew on each request, as
		// opposed to the Kind.Singleton used by the other module methods.
		Kind factoryKind = Kind.Factory;
		NamedQualifier root = Scopes.root;

		{
			DefinitionFactory provider = new DefinitionFactory(14);
			Definition definition = new Definition(root, Reflection.classOf(AbuseReportManagementViewModel.class), null, provider, factoryKind);
			// module.register is called directly, so factories skip DrawUtils.createAndConfigure.
			// Nothing here adds them to module.registrations, whatever createdAtStart holds.
			module.register(new FactoryRegistration(definition));
		}

		{
			DefinitionFactory provider = new DefinitionFactory(15);
			Definition definition = new Definition(root, Reflection.classOf(ForumListViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			DefinitionFactory provider = new DefinitionFactory(16);
			Definition definition = new Definition(root, Reflection.classOf(MemberListViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			DefinitionFactory provider = new DefinitionFactory(17);
			Definition definition = new Definition(root, Reflection.classOf(RoleListViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			DefinitionFactory provider = new DefinitionFactory(18);
			Definition definition = new Definition(root, Reflection.classOf(FeedViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			DefinitionFactory provider = new DefinitionFactory(19);
			Definition definition = new Definition(root, Reflection.classOf(SylelinDetailViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			DefinitionFactory provider = new DefinitionFactory(20);
			Definition definition = new Definition(root, Reflection.classOf(ItemListViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 24);
			// Three distinct TimelineViewModel classes are registered in this method. This block
			// registers app.sylelin.timeline's with ModuleDefinitions2 24. The imported
			// app.flow.pages class uses ViewModelFactories 8, and the app.sync2 class uses
			// ViewModelFactories 11. They are separate types, so each has its own factory.
			Definition definition = new Definition(root, Reflection.classOf(app.sylelin.timeline.TimelineViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			// ViewModelFactories indices appear in the order 5, 16 and 22 to 27, then 0 to 4, 6 to
			// 15 and 17 to 21, covering 0 to 27 once each. A new factory needs an index whose
			// provider builds the requested class.
			ViewModelFactories provider = new ViewModelFactories(2, 5);
			Definition definition = new Definition(root, Reflection.classOf(PhoneNumberViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 16);
			Definition definition = new Definition(root, Reflection.classOf(VerifyViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 22);
			Definition definition = new Definition(root, Reflection.classOf(ShortcutSettingsViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 23);
			Definition definition = new Definition(root, Reflection.classOf(ActivityViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 24);
			Definition definition = new Definition(root, Reflection.classOf(SendSylelinCoinDialogViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 25);
			Definition definition = new Definition(root, Reflection.classOf(ForumHomeViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 26);
			Definition definition = new Definition(root, Reflection.classOf(NewArticleEditorViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 27);
			Definition definition = new Definition(root, Reflection.classOf(ForumTimelineViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 14);
			// ModuleDefinitions2 14 to 23 run in order here. Index 24 is used above for the
			// timeline view model, and 25 to 29 follow.
			Definition definition = new Definition(root, Reflection.classOf(ForumResponseViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 15);
			// app.article.SylelinDetailViewModel is a different class from the imported
			// app.viewmodel.SylelinDetailViewModel, which is registered earlier with
			// DefinitionFactory 19. Both get factories.
			Definition definition = new Definition(root, Reflection.classOf(app.article.SylelinDetailViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 16);
			Definition definition = new Definition(root, Reflection.classOf(ArticleListViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 17);
			Definition definition = new Definition(root, Reflection.classOf(DefaultSearchViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 18);
			Definition definition = new Definition(root, Reflection.classOf(SearchFragmentViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 19);
			Definition definition = new Definition(root, Reflection.classOf(LoginViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 20);
			Definition definition = new Definition(root, Reflection.classOf(FilterViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 21);
			Definition definition = new Definition(root, Reflection.classOf(CliqueViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 22);
			Definition definition = new Definition(root, Reflection.classOf(SearchViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 23);
			Definition definition = new Definition(root, Reflection.classOf(ForumSearchResultViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 25);
			Definition definition = new Definition(root, Reflection.classOf(LoadingViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 26);
			Definition definition = new Definition(root, Reflection.classOf(MainViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 27);
			Definition definition = new Definition(root, Reflection.classOf(RepositoryViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 28);
			Definition definition = new Definition(root, Reflection.classOf(PhotoPickerViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ModuleDefinitions2 provider = new ModuleDefinitions2(2, 29);
			Definition definition = new Definition(root, Reflection.classOf(DataViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 0);
			Definition definition = new Definition(root, Reflection.classOf(EmoticonPackListViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 1);
			Definition definition = new Definition(root, Reflection.classOf(SearchResultViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 2);
			Definition definition = new Definition(root, Reflection.classOf(EmoticonPackInstallViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 3);
			Definition definition = new Definition(root, Reflection.classOf(KeywordSearchViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 4);
			Definition definition = new Definition(root, Reflection.classOf(EmoticonPackSearchHistoryViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 6);
			Definition definition = new Definition(root, Reflection.classOf(EmoticonManagerViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 7);
			Definition definition = new Definition(root, Reflection.classOf(PlurkerProfileViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 8);
			Definition definition = new Definition(root, Reflection.classOf(TimelineViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 9);
			Definition definition = new Definition(root, Reflection.classOf(DateSearchViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 10);
			Definition definition = new Definition(root, Reflection.classOf(SharedStateViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 11);
			Definition definition = new Definition(root, Reflection.classOf(app.sync2.TimelineViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 12);
			// ResponseStore is registered as a factory like the view models around it, not as a
			// singleton.
			Definition definition = new Definition(root, Reflection.classOf(ResponseStore.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 13);
			Definition definition = new Definition(root, Reflection.classOf(ResponseViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 14);
			Definition definition = new Definition(root, Reflection.classOf(TopicTimelineViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 15);
			Definition definition = new Definition(root, Reflection.classOf(TopicInfoViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 17);
			Definition definition = new Definition(root, Reflection.classOf(BookmarkListViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 18);
			Definition definition = new Definition(root, Reflection.classOf(AnonymousTimelineViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 19);
			Definition definition = new Definition(root, Reflection.classOf(BrowserViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 20);
			Definition definition = new Definition(root, Reflection.classOf(TimelineScreenViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}

		{
			ViewModelFactories provider = new ViewModelFactories(2, 21);
			Definition definition = new Definition(root, Reflection.classOf(ReactionViewModel.class), null, provider, factoryKind);
			module.register(new FactoryRegistration(definition));
		}
		return Unit.INSTANCE;
	}

	/**
	 * Dispatches on lambdaIndex and returns that branch's result. Module, Json-builder, descriptor
	 * and event branches return Unit.INSTANCE, case 6 returns a String, and case 0 returns its
	 * argument. The argument's expected type depends on the index. Indices 9, 17 to 21 and 23 to
	 * 27 take a module source. Indices 4 and 22 take a JsonBuilder, 3 and 5 a class descriptor
	 * builder, and 6 a Map.Entry. Every other index takes an EventBuilder. In branches that cast,
	 * a wrong type throws ClassCastException.
	 */
	@Override
	public final Object invoke(Object obj) {
		// Cached once so every branch that finishes with Unit returns this same object.
		Unit unit = Unit.INSTANCE;

		// Cases are listed from high to low, but a Java switch jumps straight to the matching
		// label. Every case ends in a return, so there is no fall-through, and reordering the
		// labels changes nothing.
		switch (this.lambdaIndex) {
			case 28:
				{
					// The cast comes before the null check. Null passes the cast and is then
					// rejected by checkNotNullParameter, while an object of another type throws
					// ClassCastException here.
					EventBuilder eventBuilder = (EventBuilder) obj;
					Intrinsics.checkNotNullParameter(eventBuilder, "$this$logEvent");
					// The timestamp is System.currentTimeMillis at the moment invoke runs, in
					// milliseconds since the Unix epoch, not when this lambda object was created.
					eventBuilder.putTimestamp(System.currentTimeMillis());
					// Cases 28 and 14 and the default branch write the identical pair of values,
					// so events from these indices cannot be told apart.
					eventBuilder.putString("view_id", "sylelin_cell_emoticon_add");
				}
				return unit;
			case 27:
				return defineViewModels(obj);
			case 26:
				{
					// Mixes one factory and two singletons in a single module.
					// AccountManagerController is added as a factory through module.register
					// before any singleton exists, so it does not depend on the createdAtStart
					// value captured below.
					Module module = Module.of(obj);
					Intrinsics.checkNotNullParameter(module, "$this$module");
					DefinitionFactory accountProvider = new DefinitionFactory(13);
					Kind factoryKind = Kind.Factory;
					NamedQualifier root = Scopes.root;
					// DefinitionFactory 13 builds the controller. It is the only DefinitionFactory
					// index used outside the three helper methods.
					Definition accountDefinition = new Definition(root, Reflection.classOf(AccountManagerController.class), null, accountProvider, factoryKind);
					module.register(new FactoryRegistration(accountDefinition));
					Kind singleton = Kind.Singleton;
					boolean createdAtStart;

					{
						ModuleDefinitions2 provider = new ModuleDefinitions2(2, 12);
						// The two singletons here use ModuleDefinitions2 12 and 13. They are the
						// only indices of that family not used by defineApiServices or
						// defineViewModels.
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(SylelinLoader.class), null, provider, singleton), module);
						// createdAtStart is captured in the SylelinLoader block and reused by the
						// SessionRepository block. The SylelinLoader block must stay before it.
						createdAtStart = module.createdAtStart;
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ModuleDefinitions2 provider = new ModuleDefinitions2(2, 13);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(SessionRepository.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}
				}
				return unit;
			case 25:
				return defineApiServices(obj);
			case 24:
				return defineRepositories(obj);
			case 23:
				return defineRemoteDataSources(obj);
			case 22:
				{
					JsonBuilder builder = (JsonBuilder) obj;
					Intrinsics.checkNotNullParameter(builder, "$this$Json");
					// Unknown JSON keys are skipped instead of failing decoding, so a payload with
					// extra fields still decodes.
					builder.setIgnoreUnknownKeys(true);
					// Lenient mode lets the parser accept input that strict JSON rejects, such as
					// unquoted strings and keys.
					builder.setLenient(true);
					// Properties that still hold their default value are written into the encoded
					// output. With this set to false they would be left out.
					builder.setEncodeDefaults(true);
					// Output is compact, written on one line with no indentation.
					builder.setPrettyPrint(false);
					// A JSON null for a non-null property, or an unknown enum value, is replaced
					// by the property's default when the property has one, instead of failing.
					builder.setCoerceInputValues(true);
				}
				return unit;
			case 21:
				{
					// Builds the networking definitions as root-scope singletons. They include two
					// named Retrofit instances, their call adapter and converter factories, Gson
					// and Json, two named OkHttpClients, interceptors, an OAuth key model and a
					// connection manager. Most come from ModuleDefinitions 2 to 14.
					// HeaderInterceptor and PlaceholderHandler use ServiceDefinitions 11 and 12.
					Module module = Module.of(obj);
					Intrinsics.checkNotNullParameter(module, "$this$module");
					Kind singleton = Kind.Singleton;
					NamedQualifier root = Scopes.root;
					boolean createdAtStart;

					{
						// Retrofit is defined twice in this branch, told apart only by the
						// names "gson" and "serialization". Code that needs a Retrofit must
						// ask for one of those two names.
						NamedQualifier gsonQualifier = new NamedQualifier("gson");
						ModuleDefinitions provider = new ModuleDefinitions(6);
						// The name qualifier is part of the definition, so this Retrofit and the
						// one below share a type but not a qualifier. ModuleDefinitions 6 builds
						// the "gson" one.
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(Retrofit.class), gsonQualifier, provider, singleton), module);
						// Captured in the gson Retrofit block and reused by the 14 blocks after it
						// in this branch. That block must therefore stay first.
						createdAtStart = module.createdAtStart;
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						NamedQualifier serializationQualifier = new NamedQualifier("serialization");
						ModuleDefinitions provider = new ModuleDefinitions(10);
						// ModuleDefinitions 10 builds the "serialization" Retrofit. Indices 11 to
						// 14 then provide the two call adapter factories, GsonConverterFactory and
						// Gson.
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(Retrofit.class), serializationQualifier, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ModuleDefinitions provider = new ModuleDefinitions(11);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(NetworkResponseAdapterFactory.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ModuleDefinitions provider = new ModuleDefinitions(12);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(SerializationResponseCallAdapterFactory.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ModuleDefinitions provider = new ModuleDefinitions(13);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(GsonConverterFactory.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ModuleDefinitions provider = new ModuleDefinitions(14);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(Gson.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ModuleDefinitions provider = new ModuleDefinitions(2);
						// Json carries no name qualifier, so this branch defines a single Json
						// singleton, built by ModuleDefinitions 2.
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(Json.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						// OkHttpClient is likewise defined twice, as "oauth" and "websocket".
						// Without distinct names the two definitions would have the same type and
						// qualifier.
						NamedQualifier oauthQualifier = new NamedQualifier("oauth");
						ModuleDefinitions provider = new ModuleDefinitions(3);
						// ModuleDefinitions 3 builds the "oauth" client, and 4 builds the
						// "websocket" client in the block below.
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(OkHttpClient.class), oauthQualifier, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						NamedQualifier websocketQualifier = new NamedQualifier("websocket");
						ModuleDefinitions provider = new ModuleDefinitions(4);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(OkHttpClient.class), websocketQualifier, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ModuleDefinitions provider = new ModuleDefinitions(5);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(HttpLoggingInterceptor.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ModuleDefinitions provider = new ModuleDefinitions(7);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(Oauth1SigningInterceptor.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ModuleDefinitions provider = new ModuleDefinitions(8);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(OauthKeyModel.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ModuleDefinitions provider = new ModuleDefinitions(9);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ConnectionManager.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ServiceDefinitions provider = new ServiceDefinitions(2, 11);
						// HeaderInterceptor is the only ServiceDefinitions-built type in this
						// branch without a secondary type, so its result is kept as a plain
						// Registration.
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(HeaderInterceptor.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ServiceDefinitions provider = new ServiceDefinitions(2, 12);
						// PlaceholderHandler is the one block in this branch that files a
						// secondary type, ScrollEventSink. The branch caches no map, so it writes
						// into module.mappings directly.
						TypeKey primaryType = Reflection.classOf(PlaceholderHandler.class);
						DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
						TypeKey secondaryType = Reflection.classOf(ScrollEventSink.class);
						Definition definition = registration.definition;
						definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
						String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
						Intrinsics.checkNotNullParameter(mappingKey, "mapping");
						module.mappings.put(mappingKey, registration);
					}
				}
				return unit;
			case 20:
				{
					// Registers local-storage singletons: SharedPreferences, AccountTokenStore and
					// User first, then five ServiceDefinitions-built types, four of which gain
					// secondary types. createdAtStart is captured in the SharedPreferences block.
					// mappings is captured later, in the ShortcutRepository block, the first block
					// that needs it.
					Module module = Module.of(obj);
					Intrinsics.checkNotNullParameter(module, "$this$module");
					Kind singleton = Kind.Singleton;
					NamedQualifier root = Scopes.root;
					boolean createdAtStart;
					HashMap mappings;

					{
						ProviderDefinitions provider = new ProviderDefinitions(29);
						// SharedPreferences comes from ProviderDefinitions 29, the only
						// ProviderDefinitions index in this branch. AccountTokenStore and User use
						// ModuleDefinitions 0 and 1.
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(SharedPreferences.class), null, provider, singleton), module);
						createdAtStart = module.createdAtStart;
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ModuleDefinitions provider = new ModuleDefinitions(0);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(AccountTokenStore.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ModuleDefinitions provider = new ModuleDefinitions(1);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(User.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ServiceDefinitions provider = new ServiceDefinitions(2, 6);
						TypeKey primaryType = Reflection.classOf(ShortcutRepository.class);
						DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
						TypeKey secondaryType = Reflection.classOf(ShortcutDataSource.class);
						Definition definition = registration.definition;
						definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
						String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
						Intrinsics.checkNotNullParameter(mappingKey, "mapping");
						// The map is first assigned here. The ShortcutRepository block must
						// therefore stay ahead of the SystemLanguageProvider, EmoticonLocalSource
						// and emoticon4 EmoticonSource blocks that read it.
						mappings = module.mappings;
						mappings.put(mappingKey, registration);
					}

					{
						ServiceDefinitions provider = new ServiceDefinitions(2, 7);
						TypeKey primaryType = Reflection.classOf(SystemLanguageProvider.class);
						DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
						TypeKey secondaryType = Reflection.classOf(DeviceConfig.class);
						Definition definition = registration.definition;
						definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
						String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
						Intrinsics.checkNotNullParameter(mappingKey, "mapping");
						mappings.put(mappingKey, registration);
					}

					{
						ServiceDefinitions provider = new ServiceDefinitions(2, 8);
						// PreferenceStub gets no secondary type, so unlike its neighbours it adds
						// nothing to mappings.
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(PreferenceStub.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ServiceDefinitions provider = new ServiceDefinitions(2, 9);
						TypeKey primaryType = Reflection.classOf(EmoticonLocalSource.class);
						DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
						// EmoticonLocalSource is filed under EmoticonLocalDataSource as its secondary
						// type.
						TypeKey secondaryType = Reflection.classOf(EmoticonLocalDataSource.class);
						Definition definition = registration.definition;
						definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
						String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
						Intrinsics.checkNotNullParameter(mappingKey, "mapping");
						mappings.put(mappingKey, registration);
					}

					{
						ServiceDefinitions provider = new ServiceDefinitions(2, 10);
						TypeKey primaryType = Reflection.classOf(app.emoticon4.EmoticonSource.class);
						DefinitionRegistration registration = DrawUtils.createAndConfigure(new Definition(root, primaryType, null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
						// app.emoticon4.EmoticonSource is filed under app.emoticon4.ReportTask.
						// Neither is imported, and EmoticonSource alone would name the imported
						// app.data.filter class, so both are spelled in full.
						TypeKey secondaryType = Reflection.classOf(app.emoticon4.ReportTask.class);
						Definition definition = registration.definition;
						definition.secondaryTypes = CollectionUtils.plus((Collection) definition.secondaryTypes, secondaryType);
						String mappingKey = com.bumptech.glide.f_2.y(secondaryType, definition.scopeQualifier, definition.qualifier);
						Intrinsics.checkNotNullParameter(mappingKey, "mapping");
						mappings.put(mappingKey, registration);
					}
				}
				return unit;
			case 19:
				{
					// Registers AppDatabase and app.data2.EmoticonStore as singletons through
					// ProviderDefinitions 23 and 24.
					Module module = Module.of(obj);
					Intrinsics.checkNotNullParameter(module, "$this$module");
					Kind singleton = Kind.Singleton;
					NamedQualifier root = Scopes.root;
					boolean createdAtStart;

					{
						ProviderDefinitions provider = new ProviderDefinitions(23);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(AppDatabase.class), null, provider, singleton), module);
						// createdAtStart is captured in the AppDatabase block and reused by the
						// static emoticon DAO block.
						createdAtStart = module.createdAtStart;
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(24);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(app.data2.EmoticonStore.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}
				}
				return unit;
			case 18:
				{
					// Registers UserDatabase and three stores through ProviderDefinitions 25 to
					// 28, in order. createdAtStart is captured in the UserDatabase block, which
					// therefore has to remain first.
					Module module = Module.of(obj);
					Intrinsics.checkNotNullParameter(module, "$this$module");
					Kind singleton = Kind.Singleton;
					NamedQualifier root = Scopes.root;
					boolean createdAtStart;

					{
						ProviderDefinitions provider = new ProviderDefinitions(25);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(UserDatabase.class), null, provider, singleton), module);
						createdAtStart = module.createdAtStart;
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(26);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(EmoticonCustomDao.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(27);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(UserStore.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(28);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ContactStore.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}
				}
				return unit;
			case 17:
				{
					// Registers 14 API service singletons through ProviderDefinitions 8 to 21,
					// each used once. ForumApiService, with index 14, comes first because its
					// block assigns createdAtStart. Indices 19, 20 and 21 follow, then 8 to 13 and
					// 15 to 18. None has a secondary type, so module.mappings is not touched.
					Module module = Module.of(obj);
					Intrinsics.checkNotNullParameter(module, "$this$module");
					Kind singleton = Kind.Singleton;
					NamedQualifier root = Scopes.root;
					boolean createdAtStart;

					{
						ProviderDefinitions provider = new ProviderDefinitions(14);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ForumApiService.class), null, provider, singleton), module);
						createdAtStart = module.createdAtStart;
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(19);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(TimelineApiService.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(20);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(CommonApiService.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(21);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(PhoneNumberApi.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(8);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(FeedbackApi.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(9);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ExtraApi.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(10);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(AccountApi.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(11);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ConfirmationEmailApi.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(12);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(EmoticonsEverythingService.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(13);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(EmoticonPackService.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(15);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(PremiumGiftApi.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(16);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ProfileApi.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(17);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(ReactionApi.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}

					{
						ProviderDefinitions provider = new ProviderDefinitions(18);
						Registration registration = DrawUtils.createAndConfigure(new Definition(root, Reflection.classOf(JwtSessionService.class), null, provider, singleton), module);
						if (createdAtStart) {
							module.registrations.add(registration);
						}
					}
				}
				return unit;
			case 14:
				{
					// Identical in effect to case 28 and the default branch: same cast, same
					// check, a timestamp and the same view_id.
					EventBuilder builder = (EventBuilder) obj;
					Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
					builder.putTimestamp(System.currentTimeMillis());
					builder.putString("view_id", "sylelin_cell_emoticon_add");
				}
				return unit;
			case 13:
				{
					// Same timestamp-plus-view_id shape as case 28, with its own view_id value.
					EventBuilder builder = (EventBuilder) obj;
					int flag = ResponseEditorActivity.DEFAULT_FLAG;
					Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
					builder.putTimestamp(System.currentTimeMillis());
					builder.putString("view_id", "sylelin_editor_email_verification_hint_already_verified");
				}
				return unit;
			case 12:
				{
					// Same shape as case 13, differing only in the view_id value written.
					EventBuilder builder = (EventBuilder) obj;
					int flag = ResponseEditorActivity.DEFAULT_FLAG;
					Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
					builder.putTimestamp(System.currentTimeMillis());
					builder.putString("view_id", "email_verification_alert_verify_now");
				}
				return unit;
			case 11:
				{
					// Only the view_id is written, with no timestamp. Case 7 writes exactly the
					// same single value, so events from indices 7 and 11 cannot be told apart.
					EventBuilder builder = (EventBuilder) obj;
					Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
					builder.putString("view_id", "add_reaction_button");
				}
				return unit;
			case 10:
				{
					// Timestamp plus its own view_id, in the same shape as the emoticon-add event.
					EventBuilder builder = (EventBuilder) obj;
					Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
					builder.putTimestamp(System.currentTimeMillis());
					builder.putString("view_id", "sylelin_editor_image");
				}
				return unit;
			case 9:
				{
					// Registers six factories through ServiceDefinitions 0 to 5 in order, the
					// lowest indices of that family. As factories, they do not depend on
					// createdAtStart and are not added to module.mappings.
					Module module = Module.of(obj);
					Intrinsics.checkNotNullParameter(module, "$this$module");
					Kind factoryKind = Kind.Factory;
					NamedQualifier root = Scopes.root;

					{
						ServiceDefinitions provider = new ServiceDefinitions(2, 0);
						Definition definition = new Definition(root, Reflection.classOf(AppBirthdayViewModel.class), null, provider, factoryKind);
						module.register(new FactoryRegistration(definition));
					}

					{
						ServiceDefinitions provider = new ServiceDefinitions(2, 1);
						Definition definition = new Definition(root, Reflection.classOf(EmailViewModel.class), null, provider, factoryKind);
						module.register(new FactoryRegistration(definition));
					}

					{
						ServiceDefinitions provider = new ServiceDefinitions(2, 2);
						Definition definition = new Definition(root, Reflection.classOf(NicknameViewModel.class), null, provider, factoryKind);
						module.register(new FactoryRegistration(definition));
					}

					{
						ServiceDefinitions provider = new ServiceDefinitions(2, 3);
						Definition definition = new Definition(root, Reflection.classOf(PasswordViewModel.class), null, provider, factoryKind);
						module.register(new FactoryRegistration(definition));
					}

					{
						ServiceDefinitions provider = new ServiceDefinitions(2, 4);
						Definition definition = new Definition(root, Reflection.classOf(BirthdayViewModel.class), null, provider, factoryKind);
						module.register(new FactoryRegistration(definition));
					}

					{
						ServiceDefinitions provider = new ServiceDefinitions(2, 5);
						Definition definition = new Definition(root, Reflection.classOf(ProfileEventsViewModel.class), null, provider, factoryKind);
						module.register(new FactoryRegistration(definition));
					}
				}
				return unit;
			case 8:
				{
					// Only the view_id is written, with no timestamp, unlike the emoticon and
					// editor events.
					EventBuilder builder = (EventBuilder) obj;
					BirthdayCompanion companion = RegisterBirthdayFragment.Companion;
					Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
					builder.putString("view_id", "register_button");
				}
				return unit;
			case 7:
				{
					EventBuilder builder = (EventBuilder) obj;
					Intrinsics.checkNotNullParameter(builder, "$this$logEvent");
					builder.putString("view_id", "add_reaction_button");
				}
				return unit;
			case 6:
				{
					// Turns one key/value entry into text: the key through Printer.printQuoted,
					// then a colon, then the value's toString. The key must be a String and the
					// value a JsonElement, or the casts throw ClassCastException. A null entry
					// fails the "<destruct>" check. This branch returns the String rather than
					// Unit.
					Map.Entry entry = (Map.Entry) obj;
					Intrinsics.checkNotNullParameter(entry, "<destruct>");
					String key = (String) entry.getKey();
					JsonElement value = (JsonElement) entry.getValue();
					// A new StringBuilder is made for each call, so entries never share text. For
					// key k and a value whose toString is 42, the result is the printQuoted form
					// of k followed by :42.
					StringBuilder sb = new StringBuilder();
					Printer.printQuoted(sb, key);
					sb.append(':');
					sb.append(value);
					String result = sb.toString();
					return result;
				}
			case 5:
				{
					// Adds five elements to the descriptor, named JsonPrimitive, JsonNull,
					// JsonLiteral, JsonObject and JsonArray in that order. They are backed by
					// ElementDefinitions around DependencyProvider 11 to 15 respectively. Each
					// name is paired with the next index, so names and indices must stay aligned
					// when editing.
					kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder builder = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) obj;
					Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
					DependencyProvider factory = new DependencyProvider(11);
					SerialDescriptorBuilder.element(builder, "JsonPrimitive", new ElementDefinition(factory));
					DependencyProvider factory1 = new DependencyProvider(12);
					SerialDescriptorBuilder.element(builder, "JsonNull", new ElementDefinition(factory1));
					DependencyProvider factory2 = new DependencyProvider(13);
					SerialDescriptorBuilder.element(builder, "JsonLiteral", new ElementDefinition(factory2));
					DependencyProvider factory3 = new DependencyProvider(14);
					SerialDescriptorBuilder.element(builder, "JsonObject", new ElementDefinition(factory3));
					DependencyProvider factory4 = new DependencyProvider(15);
					SerialDescriptorBuilder.element(builder, "JsonArray", new ElementDefinition(factory4));
				}
				return unit;
			case 4:
				{
					// A minimal Json configuration: only ignoreUnknownKeys is set. Unlike case 22,
					// the builder keeps the kotlinx defaults for leniency, default encoding,
					// pretty printing and input coercion.
					JsonBuilder builder = (JsonBuilder) obj;
					Intrinsics.checkNotNullParameter(builder, "$this$Json");
					builder.setIgnoreUnknownKeys(true);
				}
				return unit;
			case 3:
				// Only checks that the descriptor builder is non-null under the name "<this>" and
				// adds nothing to it. The cast throws ClassCastException for any other type.
				Intrinsics.checkNotNullParameter((kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) obj, "<this>");
				return unit;
			case 0:
				// Returns the argument unchanged, with no cast and no null check, so null in gives
				// null out.
				return obj;
			default:
				{
					// Casting and null handling match case 28: null fails the check, and an object
					// of another type fails the cast.
					EventBuilder eventBuilder = (EventBuilder) obj;
					Intrinsics.checkNotNullParameter(eventBuilder, "$this$logEvent");
					eventBuilder.putTimestamp(System.currentTimeMillis());
					eventBuilder.putString("view_id", "sylelin_cell_emoticon_add");
				}
				return unit;
		}
	}
}
