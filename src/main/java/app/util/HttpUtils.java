package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import app.api.QualifiersOrRegistrationRequest;
import app.model5.OnFinishListener;

import com.sylelin.android.MainActivity;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.modules.SerializersModule;

/**
 * Shared helpers: the links, clipboard and sharing of forum articles, the push token's
 * registration, reopening the main screen, and a few Kotlin enum and serialization lookups.
 */
public class HttpUtils {
    private static final String SITE = "https://www.sylelin.com";

    public static <E extends Enum<E>> EnumEntries<E> enumEntries(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }

    /** The serializer of a Java type in module, or null where it has none. */
    public static KSerializer<Object> lookupSerializer(SerializersModule module, Type type, boolean failOnMissing) {
        return SerializersKt.serializerOrNull(module, type);
    }

    /** The class a (possibly generic) type stands for, e.g. List for List<String>. */
    public static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return rawClass(((ParameterizedType) type).getRawType());
        }
        if (type instanceof WildcardType) {
            return rawClass(((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawClass(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        throw new IllegalArgumentException("type is not a class, parameterized type, wildcard or array: " + type);
    }

    public static void copyTextToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", text));
    }

    /** An article's address: its forum, then its id in base 36 as the site writes plurk ids. */
    public static String articleLink(long articleId, String forumName) {
        return SITE + "/f/" + forumName + "/p/" + Long.toString(articleId, 36);
    }

    public static void copyForumLink(long articleId, Context context, String forumName) {
        copyTextToClipboard(context, articleLink(articleId, forumName));
    }

    /** Offers the article's address to the apps that share text. */
    public static void shareForumLink(long articleId, Context context, String forumName) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, articleLink(articleId, forumName));
        context.startActivity(Intent.createChooser(send, null));
    }

    /**
     * Registers the device's push token with the server, with the device id, the app's version and
     * whether the user lets the app show notifications.
     */
    public static void showNotificationSettings(Context context, String token) {
        QualifiersOrRegistrationRequest request = new QualifiersOrRegistrationRequest(context, (OnFinishListener) null);
        request.value = token;
        request.handler = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        request.qualifiersJson = version;
        request.callback = NotificationManagerCompat.from(context).areNotificationsEnabled() ? "enabled" : "disabled";
        request.execute();
    }

    /** Starts the main screen afresh, on tab tabIndex when one is given. */
    public static void openMainActivity(Context context, Integer tabIndex) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (tabIndex != null) {
            intent.putExtra("tab_index", tabIndex.intValue());
        }
        context.startActivity(intent);
    }
}
