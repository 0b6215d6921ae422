package loader;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.sylelin.android.SylelinApplication;
import com.sylelin.android.api.ApiParams;
import com.sylelin.android.api.TimelineApi;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.profile.Profile;
import com.sylelin.android.kotlin.plurkinfolist.view.SylelinInfoListActivity;
import com.sylelin.android.preferences.SylelinPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.profile.model.PlurkerBirthdayEntity;
import app.profile.model.ProfileStatus;
import app.profile.model.UserAccount;
import forum.ForumRoleModel;
import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * The app's shared small helpers: lazy values, the content font size, the push registration id,
 * the cached locale data, span hit tests, pictures and a few model conversions.
 */
public final class BitmapLoader {
    /** Content text is 15sp times the user's font scale (FontSizeSetting). */
    public static final float CONTENT_TEXT_SP = 15.0f;

    private BitmapLoader() {
    }

    // Lazy values (LazyHolder: the stdlib's lazy of the given mode, synchronized by default)

    public static <T> LazyHolder<T> lazy(Function0<? extends T> initializer) {
        return new LazyHolder<>(LazyThreadSafetyMode.SYNCHRONIZED, initializer);
    }

    public static <T> LazyHolder<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return new LazyHolder<>(mode, initializer);
    }

    /** The value a provider hands out, which must not be null. */
    public static <T> T load(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    // Settings kept in the SYLELIN_PREFERENCES file

    private static SharedPreferences preferences() {
        return SylelinPreferences.getSylelinPreferences(SylelinApplication.instance);
    }

    /** The size of post and response text, in sp. */
    public static float getFontSize() {
        return CONTENT_TEXT_SP * preferences().getFloat("SYLELIN_CONTENT_FONT_SCALE", 1.0f);
    }

    public static float getTextSize() {
        return getFontSize();
    }

    public static float contentTextSize() {
        return getFontSize();
    }

    public static float getScale() {
        return getFontSize();
    }

    /** The push registration id the server knows this device by, or "" before registration. */
    public static String getRegistrationId() {
        return preferences().getString("REGISTRATION_ID", "");
    }

    public static String getToken() {
        return getRegistrationId();
    }

    public static String defaultTitle() {
        return getRegistrationId();
    }

    /** Whether the qualifiers and colours of a language were fetched and cached. */
    public static boolean fileExists(String language) {
        return preferences().contains("LOCALE_" + language);
    }

    /** The cached qualifiers JSON of a language (getQualifiers' answer), or null. */
    public static String readFile(String language) {
        return preferences().getString("LOCALE_" + language, null);
    }

    public static String loadString(String language) {
        return readFile(language);
    }

    public static boolean isNullOrEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    // Text

    /** Whether the touch is on a clickable span (a link) of text shown in textView. */
    public static boolean hitsClickableSpan(TextView textView, MotionEvent event, Spanned text) {
        Layout layout = textView.getLayout();
        if (layout == null || text == null) {
            return false;
        }
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        return text.getSpans(offset, offset, ClickableSpan.class).length != 0;
    }

    public static boolean handleSpanTouch(TextView textView, MotionEvent event, Spanned text) {
        return hitsClickableSpan(textView, event, text);
    }

    // Pictures

    /** A new picture in the shared Pictures collection to write into; the type follows the extension. */
    public static Uri createMediaUri(Context context, String name, String extension) {
        String mimeType = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType != null ? mimeType : "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static Uri createImageUri(Context context, String name, String extension) {
        return createMediaUri(context, name, extension);
    }

    /** The picture at uri, scaled down to maxWidth pixels wide when it is wider; null when unreadable. */
    public static Bitmap loadBitmap(Context context, Uri uri, int maxWidth) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null || bitmap.getWidth() <= maxWidth) {
            return bitmap;
        }
        int height = Math.round(bitmap.getHeight() * (maxWidth / (float) bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, maxWidth, Math.max(1, height), true);
    }

    // Screens and requests

    /** Opens a post's info list (who favorited, replurked, reacted...) on page, reactionsPage selecting one reaction. */
    public static void openSylelin(Context context, long sylelinId, ForumRoleModel page, String reactionsPage) {
        Intent intent = new Intent(context, SylelinInfoListActivity.class);
        intent.putExtra("extra_sylelin_id", sylelinId);
        intent.putExtra("extra_page", page);
        intent.putExtra("extra_reactions_page", reactionsPage);
        context.startActivity(intent);
    }

    /** The paste named by params' paste_id, as the paste service's JSON answer. */
    public static String requestPaste(ApiParams params) {
        return TimelineApi.getPaste(params);
    }

    // Models

    /** The account shown on a profile, from a user record (the reverse of Plurker.from). */
    public static UserAccount toUserAccount(Plurker plurker) {
        Profile profile = plurker.profile;
        ProfileStatus status = profile == null ? null : new ProfileStatus(profile.id, profile.friendsCount, profile.fansCount,
                profile.allowPrivateMsg, profile.privacy, profile.sylelinCount, profile.profileViewCount, profile.areFriends,
                profile.isFan, profile.isFollowing, profile.isFollowingReplurk, profile.friendStatus, profile.isBlocked,
                profile.hasReadPermission);
        PlurkerBirthdayEntity birthday = plurker.plurkerBirthday == null ? null
                : new PlurkerBirthdayEntity(plurker.plurkerBirthday.year, plurker.plurkerBirthday.month, plurker.plurkerBirthday.day);
        ArrayList<String> badges = plurker.badges == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(plurker.badges));
        return new UserAccount(plurker.id, plurker.nickName, plurker.displayName, plurker.nameColor, plurker.avatar,
                plurker.bigImageUrl, plurker.isAllowSendMessage, plurker.gender, plurker.countryId, plurker.location,
                plurker.region, plurker.city, plurker.relationship, plurker.birthdayPrivacy, birthday, plurker.fullName,
                plurker.karma, plurker.recruited, plurker.backgroundId, plurker.friendsCount, plurker.fansCount,
                plurker.sylelinCount, plurker.responseCount, plurker.email, plurker.emailConfirmed,
                plurker.phoneNumberWithCountryCode, plurker.phoneVerified, plurker.about, plurker.aboutHtml, badges, status,
                plurker.premium, plurker.verified, plurker.joinDate);
    }

    public static UserAccount fromPlurker(Plurker plurker) {
        return toUserAccount(plurker);
    }
}
