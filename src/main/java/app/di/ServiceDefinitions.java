/*
 * Builds one dependency object per invoke call, with the kind of object fixed by the index given
 * at construction. Each call takes a KoinScope and a ParametersHolder, makes scope calls for the
 * constructor arguments in the order written, casts the results and returns a new instance. Cases
 * 0 to 5 build view models and pass the receiver name "$this$viewModel". Cases 6 to 28 and the
 * default pass "$this$single". Apart from the fixed index, no state is kept between calls, and
 * every branch constructs a fresh object.
 */
package app.di;

import app.bindings.ContextBindings;

import app.shortcut.ShortcutRepository;

import app.validation2.StoreConfig;
import app.validation2.DefaultDispatcherHolder;
import validation.PasswordPolicy;
import validation.PasswordValidator;

import app.conversation.ConversationRemoteSource;

import app.account4.AppBirthdayViewModel;
import app.account4.EmailViewModel;
import app.account4.NicknameViewModel;
import app.account4.PasswordViewModel;
import app.account4.BirthdayViewModel;
import app.account4.ProfileEventsViewModel;

import app.user.refresh.ApiRepository;

import app.data.IoSource;

import app.locale.SystemLanguageProvider;
import app.locale.RepositoryLocaleSource;

import app.glide.PlaceholderHandler;

import app.premium.api.PremiumGiftApi;

import app.sylelin.action.ContextBoundHolder;

import app.context3.ContextProvider;

import app.context.ContextBinding;

import app.context6.AppContextHolder;

import app.emoticon4.EmoticonLocalSource;
import app.emoticon4.EmoticonSource;
import app.emoticon4.EmoticonStore;

import app.data2.ContactStore;
import app.data2.UserStore;

import app.data.filter.EmoticonSourceImpl;

import app.emoticon.api.EmoticonPackService;

import app.reaction.ReactionApi;

import app.session.api.JwtSessionService;

import app.auth.ReactionStore;

import profile.api.ProfileApi;

import app.api.phone.PhoneNumberApi;

import phonenumber.PhoneNumberRepository;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import app.scope.KoinScope;

import app.render.DrawUtils;

import com.sylelin.android.preferences.AccountTokenStore;
import com.sylelin.android.preferences.PreferenceStub;

import android.app.Application;
import android.content.Context;

import com.sylelin.android.kotlin.new_data_layer.base.network.HeaderInterceptor;
import com.sylelin.android.kotlin.new_data_layer.common.api.CommonApiService;
import com.sylelin.android.kotlin.new_data_layer.common.data_source.CommonRemoteDataSourceImpl;
import com.sylelin.android.kotlin.new_data_layer.forum.api.ForumApiService;
import com.sylelin.android.kotlin.new_data_layer.forum.data_source.ForumRemoteDataSourceImpl;
import com.sylelin.android.kotlin.new_data_layer.timeline.api.TimelineApiService;
import com.sylelin.android.kotlin.new_data_layer.timeline.datasource.TimelineRemoteDataSourceImpl;

/**
 * A two-argument Kotlin Lambda whose body is chosen by caseIndex. One class covers thirty
 * definitions: indices 0 to 28 select a named case, and any other value selects the default.
 */
public final class ServiceDefinitions extends Lambda implements Function2 {
    // Selects which dependency definition this instance builds
    public final int caseIndex;

    /**
     * arity goes unchanged to the Kotlin Lambda base class. caseIndex is stored once and never
     * changed, so an instance with caseIndex 13 builds an EmoticonStore on every invoke.
     */
    public ServiceDefinitions(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }

    /**
     * Expects the scope as the first argument and the parameters holder as the second. Both are
     * cast without checks, so an argument of the wrong type throws ClassCastException before any
     * scope call. The result is returned as a plain Object.
     */
    @Override
    public final Object invoke(Object scopeObj, Object paramsObj) {
        // Every case returns directly, so there is no fall-through between cases. Only the block
        // matching caseIndex runs.
        switch (caseIndex) {
            // A view model needing an Application and a StoreConfig. The Application is fetched
            // first but cast only after the StoreConfig call, so a type mismatch on it shows up
            // after both scope calls.
            case 0: {
                KoinScope scope = (KoinScope) scopeObj;
                // In each case with dependencies, the first scope call goes through
                // DrawUtils.getKotlinClass with the scope, the parameters and the names
                // "$this$viewModel" and "it". Cases 4, 8, 11 and 12 pass those same names to
                // checkNotNullParameter. Later calls in the same case use
                // Reflection.getOrCreateKotlinClass directly.
                Object applicationObj = scope.a(null, null, DrawUtils.getKotlinClass(scope, "$this$viewModel", (ParametersHolder) paramsObj, "it", Application.class));
                StoreConfig config = (StoreConfig) scope.a(null, null, Reflection.getOrCreateKotlinClass(StoreConfig.class));
                Application application = (Application) applicationObj;
                return new AppBirthdayViewModel(application, config);
            }
            // Same Application lookup as case 0, paired with a ConversationRemoteSource and passed
            // to the constructor in that order.
            case 1: {
                KoinScope scope = (KoinScope) scopeObj;
                Object applicationObj = scope.a(null, null, DrawUtils.getKotlinClass(scope, "$this$viewModel", (ParametersHolder) paramsObj, "it", Application.class));
                ConversationRemoteSource remoteSource = (ConversationRemoteSource) scope.a(null, null, Reflection.getOrCreateKotlinClass(ConversationRemoteSource.class));
                Application application = (Application) applicationObj;
                return new EmailViewModel(application, remoteSource);
            }
            // Three scope calls in the order Application, DefaultDispatcherHolder,
            // ConversationRemoteSource. Both casts on Object results happen after all three calls,
            // and the arguments reach the constructor in that same order.
            case 2: {
                KoinScope scope = (KoinScope) scopeObj;
                Object applicationObj = scope.a(null, null, DrawUtils.getKotlinClass(scope, "$this$viewModel", (ParametersHolder) paramsObj, "it", Application.class));
                Object dispatcherObj = scope.a(null, null, Reflection.getOrCreateKotlinClass(DefaultDispatcherHolder.class));
                ConversationRemoteSource remoteSource = (ConversationRemoteSource) scope.a(null, null, Reflection.getOrCreateKotlinClass(ConversationRemoteSource.class));
                DefaultDispatcherHolder dispatcher = (DefaultDispatcherHolder) dispatcherObj;
                Application application = (Application) applicationObj;
                return new NicknameViewModel(application, dispatcher, remoteSource);
            }
            // sourceObj holds the PasswordValidator and rule holds the PasswordPolicy. The
            // constructor takes the validator before the policy.
            case 3: {
                KoinScope scope = (KoinScope) scopeObj;
                Object applicationObj = scope.a(null, null, DrawUtils.getKotlinClass(scope, "$this$viewModel", (ParametersHolder) paramsObj, "it", Application.class));
                Object sourceObj = scope.a(null, null, Reflection.getOrCreateKotlinClass(PasswordValidator.class));
                PasswordPolicy rule = (PasswordPolicy) scope.a(null, null, Reflection.getOrCreateKotlinClass(PasswordPolicy.class));
                PasswordValidator validationSource = (PasswordValidator) sourceObj;
                Application application = (Application) applicationObj;
                return new PasswordViewModel(application, validationSource, rule);
            }
            // Needs no dependencies, but the receiver and parameters are still checked. A null in
            // either one fails in checkNotNullParameter, with "$this$viewModel" or "it" in the
            // message, before anything is built.
            case 4: {
                KoinScope scope = (KoinScope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
                Intrinsics.checkNotNullParameter(params, "it");
                return new BirthdayViewModel();
            }
            // The only view model here without an Application; it takes an ApiRepository followed
            // by an IoSource.
            case 5: {
                KoinScope scope = (KoinScope) scopeObj;
                Object apiObj = scope.a(null, null, DrawUtils.getKotlinClass(scope, "$this$viewModel", (ParametersHolder) paramsObj, "it", ApiRepository.class));
                IoSource source = (IoSource) scope.a(null, null, Reflection.getOrCreateKotlinClass(IoSource.class));
                ApiRepository repository = (ApiRepository) apiObj;
                return new ProfileEventsViewModel(repository, source);
            }
            // First of the cases that pass "$this$single". A single scope call supplies the
            // AccountTokenStore handed to ShortcutRepository.
            case 6: {
                KoinScope scope = (KoinScope) scopeObj;
                AccountTokenStore preferences = (AccountTokenStore) scope.a(null, null,
                        DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", AccountTokenStore.class));
                return new ShortcutRepository(preferences);
            }
            case 7: {
                KoinScope scope = (KoinScope) scopeObj;
                Application application = (Application) scope.a(null, null,
                        DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", Application.class));
                return new SystemLanguageProvider(application);
            }
            // Like case 4, it only null-checks the receiver and parameters before building a
            // PreferenceStub with no arguments.
            case 8: {
                KoinScope scope = (KoinScope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                return new PreferenceStub();
            }
            // Fetches the dao, then app.data2.EmoticonStore, then UserStore. The data2 store is
            // written out in full because the imported EmoticonStore is the app.emoticon4 type
            // that case 13 builds.
            case 9: {
                KoinScope scope = (KoinScope) scopeObj;
                Object fileDaoObj = scope.a(null, null, DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", app.data2.EmoticonCustomDao.class));
                Object storeObj = scope.a(null, null, Reflection.getOrCreateKotlinClass(app.data2.EmoticonStore.class));
                UserStore userStore = (UserStore) scope.a(null, null, Reflection.getOrCreateKotlinClass(UserStore.class));
                app.data2.EmoticonStore store = (app.data2.EmoticonStore) storeObj;
                app.data2.EmoticonCustomDao dao = (app.data2.EmoticonCustomDao) fileDaoObj;
                return new EmoticonLocalSource(dao, store, userStore);
            }
            // This EmoticonSource, from app.emoticon4, is built from a ContactStore.
            case 10: {
                KoinScope scope = (KoinScope) scopeObj;
                ContactStore contactStore = (ContactStore) scope.a(null, null, DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", ContactStore.class));
                return new EmoticonSource(contactStore);
            }
            // Cases 11 and 12 follow the dependency-free pattern of case 8, returning a
            // HeaderInterceptor and a PlaceholderHandler respectively.
            case 11: {
                KoinScope scope = (KoinScope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                return new HeaderInterceptor();
            }
            case 12: {
                KoinScope scope = (KoinScope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                return new PlaceholderHandler();
            }
            // Builds the app.emoticon4.EmoticonStore from an EmoticonPackService. It is a separate
            // type from the data2 store that case 9 requests from the scope.
            case 13: {
                KoinScope scope = (KoinScope) scopeObj;
                EmoticonPackService packService = (EmoticonPackService) scope.a(null, null, DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", EmoticonPackService.class));
                return new EmoticonStore(packService);
            }
            // The Context is fetched first, then the PremiumGiftApi. Both go to ContextBindings in
            // that order, and the Context cast waits until after the second call.
            case 14: {
                KoinScope scope = (KoinScope) scopeObj;
                Object contextObj = scope.a(null, null, DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", Context.class));
                PremiumGiftApi api = (PremiumGiftApi) scope.a(null, null, Reflection.getOrCreateKotlinClass(PremiumGiftApi.class));
                Context context = (Context) contextObj;
                return new ContextBindings(context, api);
            }
            // Cases 15 to 22 each fetch one Context and wrap it. Several classes share the simple
            // name ContextHolder, so cases 15, 18, 19 and 20 spell out the package to pick the
            // right one.
            case 15: {
                KoinScope scope = (KoinScope) scopeObj;
                Context context = (Context) scope.a(null, null,
                        DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", Context.class));
                return new app.feedback.context.ContextHolder(context);
            }
            case 16: {
                KoinScope scope = (KoinScope) scopeObj;
                Context context = (Context) scope.a(null, null,
                        DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", Context.class));
                return new ContextBoundHolder(context);
            }
            case 17: {
                KoinScope scope = (KoinScope) scopeObj;
                Context context = (Context) scope.a(null, null,
                        DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", Context.class));
                return new AppContextHolder(context);
            }
            case 18: {
                KoinScope scope = (KoinScope) scopeObj;
                Context context = (Context) scope.a(null, null,
                        DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", Context.class));
                return new app.context5.ContextHolder(context);
            }
            case 19: {
                KoinScope scope = (KoinScope) scopeObj;
                Context context = (Context) scope.a(null, null,
                        DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", Context.class));
                // app.context4.ContextHolder also rejects a null Context itself through
                // checkNotNullParameter in its constructor.
                return new app.context4.ContextHolder(context);
            }
            case 20: {
                KoinScope scope = (KoinScope) scopeObj;
                Context context = (Context) scope.a(null, null,
                        DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", Context.class));
                return new app.context2.ContextHolder(context);
            }
            case 21: {
                KoinScope scope = (KoinScope) scopeObj;
                Context context = (Context) scope.a(null, null,
                        DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", Context.class));
                return new ContextProvider(context);
            }
            case 22: {
                KoinScope scope = (KoinScope) scopeObj;
                Context context = (Context) scope.a(null, null,
                        DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", Context.class));
                return new ContextBinding(context);
            }
            // Cases 23, 27 and 28 each wrap one API service in its remote data source, for forum,
            // timeline and common respectively.
            case 23: {
                KoinScope scope = (KoinScope) scopeObj;
                ForumApiService service = (ForumApiService) scope.a(null, null,
                        DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", ForumApiService.class));
                return new ForumRemoteDataSourceImpl(service);
            }
            case 24: {
                KoinScope scope = (KoinScope) scopeObj;
                ProfileApi api = (ProfileApi) scope.a(null, null, DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", ProfileApi.class));
                return new RepositoryLocaleSource(api);
            }
            // EmoticonSourceImpl from app.data.filter takes a ReactionApi, unlike the
            // app.emoticon4.EmoticonSource of case 10.
            case 25: {
                KoinScope scope = (KoinScope) scopeObj;
                ReactionApi api = (ReactionApi) scope.a(null, null, DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", ReactionApi.class));
                return new EmoticonSourceImpl(api);
            }
            // This ReactionStore, from app.auth, is built from a JwtSessionService.
            case 26: {
                KoinScope scope = (KoinScope) scopeObj;
                JwtSessionService sessionService = (JwtSessionService) scope.a(null, null, DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", JwtSessionService.class));
                return new ReactionStore(sessionService);
            }
            case 27: {
                KoinScope scope = (KoinScope) scopeObj;
                TimelineApiService service = (TimelineApiService) scope.a(null, null,
                        DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", TimelineApiService.class));
                return new TimelineRemoteDataSourceImpl(service);
            }
            case 28: {
                KoinScope scope = (KoinScope) scopeObj;
                CommonApiService service = (CommonApiService) scope.a(null, null,
                        DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", CommonApiService.class));
                return new CommonRemoteDataSourceImpl(service);
            }
            // Reached for caseIndex 29 and any other value without its own case, including
            // negatives, and builds a PhoneNumberRepository from a PhoneNumberApi.
            default: {
                KoinScope scope = (KoinScope) scopeObj;
                PhoneNumberApi api = (PhoneNumberApi) scope.a(null, null, DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) paramsObj, "it", PhoneNumberApi.class));
                return new PhoneNumberRepository(api);
            }
        }
    }
}
