/*
 * Acts as one Koin factory function: each instance carries an index, and invoke switches on it to
 * build one object for the injection graph. Dependencies come from the KoinScope passed as the
 * first argument. The cases fall into groups: shared user state, OkHttp clients and interceptors,
 * OAuth signing with its key model, two Retrofit builds that differ in call adapter and converter,
 * Gson and JSON setup, and repositories wired from data sources. Dependencies are fetched with
 * scope.get by type key, and a NamedQualifier is used only where several bindings share a type.
 */
package app.di3;

import app.sylelin.action.ContactService;

import app.auth.AuthDataSource;

import app.flow8.Source;

import app.data.IoRepository;
import app.data.bridge.BridgeSource;
import app.data.filter.EmoticonSource;

import app.di2.ClassKeys;

import app.dispatch.DispatcherHolder;
import app.dispatch.EmoticonRepository;

import app.emoticon4.EmoticonLocalDataSource;
import app.emoticon4.ScrollAwareFabHolder;
import app.emoticon4.EmoticonStore;
import app.emoticon4.StaticEmoticonStore;

import app.flow.ModuleDefinition;

import app.flow2.ShortcutRepositoryImpl;

import app.flow5.CacheStore;

import app.glide.ScrollEventSink;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.locale.DeviceConfig;
import app.locale.LocaleSource;

import app.network.callbacks.NetworkCallback;
import app.network.json.JsonConverterFactory;

import app.premium.data.DefaultDataRepository;

import app.render.DrawUtils;

import app.shortcut.ShortcutDataSource;

import app.shortcut4.CallbackDispatcher;

import app.sync4.DataRepository;

import app.user.refresh.UserSession;

import app.util2.AppUtilKt;


import binding.ActivityPhotoSelectorBinding;

import app.reactions.store.ConcurrentCache;

import loading.LoadingRepository;
import app.sylelin.load.SylelinLoader;

import kotlinx.coroutines.CoroutineScope;

import app.data.source.ConversationRepositoryImpl;

import app.data.source.LocalSource;



import jsonconfig.JsonFactory;

import kotlinx.serialization.json.Json;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;

import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

import org.koin.core.parameter.ParametersHolder;

import app.bindings.BindingSource;

import qualifier.NamedQualifier;

import app.reactions.offline.ReactionRepository;


import app.scope.KoinScope;

import kotlinx.serialization.StringFormat;

import app.message.MessageRepository;

import app.repo.SourceContract;

import app.connection.ConnectionManager;

import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.db.UserDatabase;
import com.sylelin.android.kotlin.new_data_layer.base.network.HeaderInterceptor;
import com.sylelin.android.kotlin.new_data_layer.base.network.NetworkResponseAdapterFactory;
import com.sylelin.android.kotlin.new_data_layer.base.network.Oauth1SigningInterceptor;
import com.sylelin.android.kotlin.new_data_layer.base.network.OauthKeyModel;
import com.sylelin.android.kotlin.new_data_layer.base.network.SerializationResponseCallAdapterFactory;
import com.sylelin.android.kotlin.new_data_layer.forum.data_source.ForumRemoteDataSource;
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepositoryImpl;
import com.sylelin.android.preferences.AccountTokenStore;
import com.sylelin.android.preferences.PreferenceStub;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 so one class can serve as the definition lambda for every binding; the
 * second argument is read only by case 13.
 */
public final class ModuleDefinitions implements Function2<Object, Object, Object> {

    // Selects which singleton definition this instance builds.
    public final int index;

    /**
     * The index is fixed here, so an instance always builds the same kind of object; any index
     * outside 0 to 28 reaches the default branch.
     */
    public ModuleDefinitions(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a KoinScope; anything else fails this cast with
        // ClassCastException before any case runs.
        KoinScope scope = (KoinScope) p1;
        switch (index) {
            // Cases 0 and 1 hand back AccountTokenStore.getInstance() and User.INSTANCE as they
            // are, so these bindings construct nothing themselves.
            case 0:
                return AccountTokenStore.getInstance();
            case 1:
                return User.INSTANCE;
            case 2:
                // The JSON format comes from JsonFactory given a ModuleDefinition built with index
                // 22; the scope is not consulted in this case.
                return JsonFactory.create(new ModuleDefinition(22));
            case 3:
                {
                    // Starts from a new client's builder, so interceptors added to other clients
                    // built here do not carry over.
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                    Interceptor signing = (Interceptor) scope.get(
                            null,
                            null,
                            ClassKeys.keyOf(Oauth1SigningInterceptor.class)
                    );
                    // OkHttp runs application interceptors in the order they were added. Requests
                    // therefore pass the signing interceptor first, then the header interceptor,
                    // and the logging interceptor sees them last with both changes applied.
                    List<Interceptor> interceptors = builder.interceptors();
                    interceptors.add(signing);
                    interceptors.add(
                            (Interceptor) scope.get(
                                    null,
                                    null,
                                    ClassKeys.keyOf(HeaderInterceptor.class)
                            )
                    );
                    interceptors.add(
                            (Interceptor) scope.get(
                                    null,
                                    null,
                                    ClassKeys.keyOf(HttpLoggingInterceptor.class)
                            )
                    );
                    return builder.build();
                }
            case 4:
                {
                    // A plain client whose only interceptor is the logging one: no signing and no
                    // extra headers.
                    OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
                    Interceptor logging = (Interceptor) scope.get(
                            null,
                            null,
                            ClassKeys.keyOf(HttpLoggingInterceptor.class)
                    );
                    builder.interceptors().add(logging);
                    return builder.build();
                }
            case 5:
                // Constructed with OkHttp's default level; no level is set in this case.
                return new HttpLoggingInterceptor();
            case 6:
                {
                    // Sets up Retrofit over the client bound under the name "oauth", with
                    // NetworkResponseAdapterFactory for call results and the Gson converter for
                    // bodies. Both factory lists are cast to ArrayList before adding, so they must
                    // be ArrayLists at runtime.
                    RetrofitBuilder binding = new RetrofitBuilder();
                    binding.client = (OkHttpClient) scope.get(
                            new NamedQualifier("oauth"),
                            null,
                            ClassKeys.keyOf(OkHttpClient.class)
                    );
                    CallAdapter.Factory adapter = (CallAdapter.Factory) scope.get(
                            null,
                            null,
                            ClassKeys.keyOf(NetworkResponseAdapterFactory.class)
                    );
                    ((ArrayList) binding.callAdapterFactories).add(adapter);
                    Converter.Factory converter = (Converter.Factory) scope.get(
                            null,
                            null,
                            ClassKeys.keyOf(GsonConverterFactory.class)
                    );
                    ((ArrayList) binding.converterFactories).add(converter);
                    // configure() runs only after both factory lists are filled, and build() after
                    // that; the object build() returns is the binding.
                    binding.configure();
                    Object result = binding.build();
                    return result;
                }
            case 7:
                // Signing gets its OauthKeyModel from the scope by type. Case 8 builds an
                // OauthKeyModel whose token parts are suppliers rather than fixed strings.
                return new Oauth1SigningInterceptor(
                        (OauthKeyModel) scope.get(
                                null,
                                null,
                                ClassKeys.keyOf(OauthKeyModel.class)
                        ),
                        null,
                        0L,
                        6,
                        null
                );
            case 8:
                // Both OauthTokenProvider arguments capture this scope: index 0 supplies the token
                // key and index 1 the token secret. Each provider reads
                // AccountTokenStore.currentToken when it is invoked, so a token set after this
                // model is built is still picked up. When no token is present, both providers
                // yield empty strings.
                return new OauthKeyModel(
                        "YOUR_OAUTH_CONSUMER_KEY",
                        "YOUR_OAUTH_CONSUMER_SECRET",
                        new OauthTokenProvider(scope, 0),
                        new OauthTokenProvider(scope, 1)
                );
            case 9:
                // Needs the CoroutineScope named "appScope" and the client named "websocket". Both
                // names must match their declarations.
                return new ConnectionManager(
                        (CoroutineScope) scope.get(
                                new NamedQualifier("appScope"),
                                null,
                                ClassKeys.keyOf(CoroutineScope.class)
                        ),
                        (OkHttpClient) scope.get(
                                new NamedQualifier("websocket"),
                                null,
                                ClassKeys.keyOf(OkHttpClient.class)
                        )
                );
            case 10:
                {
                    // Same shape as case 6 over the "oauth" client, but call results go through
                    // SerializationResponseCallAdapterFactory and bodies through kotlinx JSON
                    // instead of Gson.
                    RetrofitBuilder binding = new RetrofitBuilder();
                    binding.client = (OkHttpClient) scope.get(
                            new NamedQualifier("oauth"),
                            null,
                            ClassKeys.keyOf(OkHttpClient.class)
                    );
                    CallAdapter.Factory adapter = (CallAdapter.Factory) scope.get(
                            null,
                            null,
                            ClassKeys.keyOf(SerializationResponseCallAdapterFactory.class)
                    );
                    ((ArrayList) binding.callAdapterFactories).add(adapter);
                    // Looked up under Json's key but held as StringFormat. JsonConverterFactory
                    // casts the dispatcher target back to Json, so this must resolve to a
                    // Json.
                    StringFormat mapper = (StringFormat) scope.get(null, null, ClassKeys.keyOf(Json.class));
                    // Every request body this converter writes is labelled with this
                    // application/json media type.
                    MediaType json = AppUtilKt.toMediaType("application/json");
                    // CallbackDispatcher wraps the mapper with the argument 16.
                    // JsonConverterFactory reads the dispatcher's target to get the serializers
                    // module, so the mapper must be the Json instance.
                    JsonConverterFactory converter = new JsonConverterFactory(
                            json,
                            new CallbackDispatcher(
                                    16,
                                    mapper
                            )
                    );
                    ((ArrayList) binding.converterFactories).add(converter);
                    binding.configure();
                    Object result = binding.build();
                    return result;
                }
            case 11:
                // Both call adapter factories take the ScrollEventSink binding. The serialization
                // one in case 12 also gets Json, the same type case 10 fetches its mapper under.
                return new NetworkResponseAdapterFactory(
                        (ScrollEventSink) scope.get(null, null, ClassKeys.keyOf(ScrollEventSink.class))
                );
            case 12:
                return new SerializationResponseCallAdapterFactory(
                        (ScrollEventSink) scope.get(null, null, ClassKeys.keyOf(ScrollEventSink.class)),
                        (Json) scope.get(null, null, ClassKeys.keyOf(Json.class))
                );
            case 13:
                {
                    // This is the only case that uses p2: it is cast to ParametersHolder and
                    // passed, with the scope and Gson.class, to DrawUtils.getKotlinClass to form
                    // the lookup key. p2 must therefore be a ParametersHolder or null.
                    Gson engine = (Gson) scope.get(
                            null,
                            null,
                            DrawUtils.getKotlinClass(scope, "$this$single", (ParametersHolder) p2, "it", Gson.class)
                    );
                    // The converter uses the Gson bound for that key. Case 14 builds a lenient
                    // Gson.
                    return GsonConverterFactory.create(engine);
                }
            case 14:
                {
                    GsonBuilder builder = new GsonBuilder();
                    // Lenient mode lets Gson accept JSON that strict parsing would reject.
                    builder.setLenient();
                    Object result = builder.create();
                    return result;
                }
            case 15:
                // LoadingRepository and the stores that follow each take their sources by type
                // with no qualifier, so each relies on a single unnamed binding for that type.
                return new LoadingRepository(
                        (Source) scope.get(null, null, ClassKeys.keyOf(Source.class)),
                        (SylelinLoader) scope.get(null, null, ClassKeys.keyOf(SylelinLoader.class))
                );
            case 16:
                return new CacheStore(
                        (ContactService) scope.get(null, null, ClassKeys.keyOf(ContactService.class))
                );
            case 17:
                return new DefaultDataRepository(
                        (BindingSource) scope.get(null, null, ClassKeys.keyOf(BindingSource.class))
                );
            case 18:
                // Looked up under SourceContract's key but cast to ContactService, so the object
                // bound for SourceContract must also be a ContactService or this throws
                // ClassCastException. Case 27 fetches the same key as a SourceContract.
                return new IoRepository(
                        (ContactService) scope.get(null, null, ClassKeys.keyOf(SourceContract.class))
                );
            case 19:
                return new ConcurrentCache(
                        (EmoticonSource) scope.get(null, null, ClassKeys.keyOf(EmoticonSource.class))
                );
            case 20:
                // Builds app.store2.DispatcherHolder, not the app.dispatch.DispatcherHolder the
                // default branch builds; the two share a simple name.
                return new app.store2.DispatcherHolder(
                        (LocaleSource) scope.get(null, null, ClassKeys.keyOf(LocaleSource.class))
                );
            case 21:
                return new ReactionRepository((AuthDataSource) scope.get(null, null, ClassKeys.keyOf(AuthDataSource.class)));
            case 22:
                // Three dependencies are resolved by type in constructor order: bridge source,
                // network callback, then device config.
                return new DataRepository(
                        (BridgeSource) scope.get(null, null, ClassKeys.keyOf(BridgeSource.class)),
                        (NetworkCallback) scope.get(null, null, ClassKeys.keyOf(NetworkCallback.class)),
                        (DeviceConfig) scope.get(null, null, ClassKeys.keyOf(DeviceConfig.class))
                );
            case 23:
                // The first argument comes from a.a_2.k(scope); only the account controller is
                // fetched by type here.
                return new UserSession(
                        a.a_2.k(scope),
                        (AccountManagerController) scope.get(null, null, ClassKeys.keyOf(AccountManagerController.class))
                );
            case 24:
                // ShortcutRepositoryImpl and case 25's ForumRepositoryImpl both read
                // ForumRemoteDataSource from the scope under the same key.
                return new ShortcutRepositoryImpl(
                        (ShortcutDataSource) scope.get(null, null, ClassKeys.keyOf(ShortcutDataSource.class)),
                        (ForumRemoteDataSource) scope.get(null, null, ClassKeys.keyOf(ForumRemoteDataSource.class))
                );
            case 25:
                // The dispatcher is the repository's default (IO).
                return new ForumRepositoryImpl(
                        (ForumRemoteDataSource) scope.get(null, null, ClassKeys.keyOf(ForumRemoteDataSource.class))
                );
            case 26:
                // Unlike case 25, the IO dispatcher is passed in explicitly here.
                return new ConversationRepositoryImpl(
                        (LocalSource) scope.get(null, null, ClassKeys.keyOf(LocalSource.class)),
                        kotlinx.coroutines.Dispatchers.getIO()
                );
            case 27:
                return new MessageRepository(
                        (SourceContract) scope.get(null, null, ClassKeys.keyOf(SourceContract.class))
                );
            case 28:
                // Takes six dependencies. AccountTokenStore and User are looked up by type, the
                // same types cases 0 and 1 return.
                return new EmoticonRepository(
                        (UserDatabase) scope.get(null, null, ClassKeys.keyOf(UserDatabase.class)),
                        (StaticEmoticonStore) scope.get(null, null, ClassKeys.keyOf(StaticEmoticonStore.class)),
                        (EmoticonLocalDataSource) scope.get(null, null, ClassKeys.keyOf(EmoticonLocalDataSource.class)),
                        (AccountTokenStore) scope.get(null, null, ClassKeys.keyOf(AccountTokenStore.class)),
                        (PreferenceStub) scope.get(null, null, ClassKeys.keyOf(PreferenceStub.class)),
                        (User) scope.get(null, null, ClassKeys.keyOf(User.class))
                );
            // Any index not matched above, including negatives and values past 28, lands here, so
            // an out-of-range index builds this DispatcherHolder rather than throwing.
            default:
                return new DispatcherHolder(
                        (app.emoticon4.EmoticonSource) scope.get(null, null, ClassKeys.keyOf(app.emoticon4.EmoticonSource.class)),
                        (ScrollAwareFabHolder) scope.get(null, null, ClassKeys.keyOf(ScrollAwareFabHolder.class))
                );
        }
    }
}
