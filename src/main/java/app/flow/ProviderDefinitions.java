/*
 * Builds one dependency-injection singleton per instance, picked by the index fixed at
 * construction. Indices 8 to 21 return Retrofit service proxies, 23 to 28 return Room databases
 * and their DAOs, and 29 returns a SharedPreferences file. invoke casts its first argument to
 * KoinScope and resolves everything it needs from that scope; it never reads the second argument.
 * The DAO cases look their database up in the same scope, so that database must already be
 * registered there. Any index without a case, such as 22 or 30, throws.
 */
package app.flow;

import android.content.Context;

import androidx.room.Room;

import app.account5.AccountApi;
import app.api.extra.ExtraApi;
import app.api.phone.PhoneNumberApi;
import app.api2.ConfirmationEmailApi;
import app.api3.FeedbackApi;
import app.di2.ClassKeys;
import app.emoticon.api.EmoticonPackService;
import app.emoticon.api.EmoticonsEverythingService;
import app.premium.api.PremiumGiftApi;
import app.reaction.ReactionApi;
import app.scope.KoinScope;
import app.session.api.JwtSessionService;

import com.sylelin.android.kotlin.db.AppDatabase;
import com.sylelin.android.kotlin.db.UserDatabase;
import com.sylelin.android.kotlin.new_data_layer.common.api.CommonApiService;
import com.sylelin.android.kotlin.new_data_layer.forum.api.ForumApiService;
import com.sylelin.android.kotlin.new_data_layer.timeline.api.TimelineApiService;

import profile.api.ProfileApi;

import qualifier.NamedQualifier;

import retrofit2.Retrofit;
import kotlin.jvm.functions.Function2;

/**
 * Builds the singletons of the API, database and preferences modules (ModuleDefinition cases 17
 * to 20), chosen by index. p1 must be a KoinScope; the parameters in p2 are not read.
 */
public final class ProviderDefinitions implements Function2<Object, Object, Object> {

    // Selects which singleton definition this instance builds.
    public final int index;

    /**
     * The index never changes after construction, so each registered definition needs its own
     * instance.
     */
    public ProviderDefinitions(int index) {
        this.index = index;
    }

    /**
     * The API services come from one of the two Retrofit singletons: "gson" for the services whose
     * DTOs are Gson-mapped, "serialization" for those whose DTOs are kotlinx-serializable.
     */
    private static Object service(KoinScope scope, String retrofitName, Class service) {
        // Looks up the Retrofit instance registered under the name qualifier, passing no
        // parameters. Retrofit.create then builds a proxy that implements the given interface.
        Retrofit retrofit = (Retrofit) scope.get(new NamedQualifier(retrofitName), null, ClassKeys.keyOf(Retrofit.class));
        return retrofit.create(service);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Throws ClassCastException if the caller passes anything other than a KoinScope.
        KoinScope scope = (KoinScope) p1;
        switch (index) {
            case 8:
                return service(scope, "gson", FeedbackApi.class);
            case 9:
                return service(scope, "gson", ExtraApi.class);
            case 10:
                return service(scope, "gson", AccountApi.class);
            case 11:
                return service(scope, "gson", ConfirmationEmailApi.class);
            case 12:
                return service(scope, "serialization", EmoticonsEverythingService.class);
            case 13:
                return service(scope, "serialization", EmoticonPackService.class);
            case 14:
                return service(scope, "gson", ForumApiService.class);
            case 15:
                return service(scope, "serialization", PremiumGiftApi.class);
            case 16:
                return service(scope, "serialization", ProfileApi.class);
            case 17:
                return service(scope, "serialization", ReactionApi.class);
            case 18:
                return service(scope, "serialization", JwtSessionService.class);
            case 19:
                return service(scope, "gson", TimelineApiService.class);
            case 20:
                return service(scope, "gson", CommonApiService.class);
            case 21:
                return service(scope, "gson", PhoneNumberApi.class);
            case 23:
                // Room finds AppDatabase_Impl by name.
                return Room.databaseBuilder(a.a_2.k(scope), AppDatabase.class, "app_database").build();
            case 24:
                // Resolves AppDatabase from the scope instead of building it, so the DAO comes
                // from whatever instance the scope holds.
                return ((AppDatabase) scope.get(null, null, ClassKeys.keyOf(AppDatabase.class))).staticEmoticonDao();
            case 25:
                // Unlike case 23, the user database registers migrations before build.
                return Room.databaseBuilder(a.a_2.k(scope), UserDatabase.class, "user_database")
                        .addMigrations(UserDatabase.version)
                        .build();
            case 26:
                // Cases 26 to 28 each resolve UserDatabase from the scope again and return a
                // different DAO from it.
                return ((UserDatabase) scope.get(null, null, ClassKeys.keyOf(UserDatabase.class))).customEmoticonDao();
            case 27:
                return ((UserDatabase) scope.get(null, null, ClassKeys.keyOf(UserDatabase.class))).customEmoticonGroupDao();
            case 28:
                return ((UserDatabase) scope.get(null, null, ClassKeys.keyOf(UserDatabase.class))).emoticonPackSearchHistoryDao();
            case 29:
                // The same preferences file the application opens for prefs.AppPreferences.
                return a.a_2.k(scope).getSharedPreferences("SYLELIN_PREFERENCES", Context.MODE_PRIVATE);
            default:
                // An unmatched index ends here; index 22, for example, throws with the message "no
                // definition at index 22".
                throw new IllegalStateException("no definition at index " + index);
        }
    }
}
