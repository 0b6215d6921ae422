package android.support.v4.media.session;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import app.flow.ContentBase;
import app.profile.model.SylelinEntity;
import app.shortcut3.ShortcutEntity;

import com.sylelin.android.data.sylelin.ResponseSylelin;
import com.sylelin.android.ui.photo.PhotoBrowserActivity;

import java.util.List;

/**
 * Helpers the minifier gathered under this name: drawable loading and tint wrapping from androidx,
 * the reading of an emoticon pack's share code, the photo browser's start, and a shortcut's stored
 * form.
 */
public final class a_2 {
    private static final String PACK_CODE_DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private a_2() {
    }

    /** DrawableCompat.wrap: a drawable that takes tints on every API level. */
    public static Drawable F(Drawable drawable) {
        return DrawableCompat.wrap(drawable);
    }

    /** AppCompatResources.getDrawable: the drawable resource, vectors included. */
    public static Drawable n(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /**
     * The pack id in a share code: base-62 digits (0-9, A-Z, a-z), most significant first, as the
     * share links write them; "21" gives 2 * 62 + 1 = 125. Any other character throws
     * IllegalArgumentException.
     */
    public static long k(String code) {
        long id = 0L;
        for (int i = 0; i < code.length(); i++) {
            int digit = PACK_CODE_DIGITS.indexOf(code.charAt(i));
            if (digit < 0) {
                throw new IllegalArgumentException("Not a pack code: " + code);
            }
            id = id * 62 + digit;
        }
        return id;
    }

    /** Opens the photo browser on a post's photo; see PhotoBrowserActivity.start. */
    public static void C(Context context, long selectedSylelinId, int photoIndex, SylelinEntity sylelin,
            List<? extends ResponseSylelin> responses) {
        PhotoBrowserActivity.start(context, selectedSylelinId, photoIndex, sylelin, responses);
    }

    /** The entity a shortcut is stored as; see ContentBase.toEntity. */
    public static ShortcutEntity j(ContentBase shortcut) {
        return shortcut.toEntity();
    }

    /** The emoticon picker's page asking to confirm the e-mail address (app.ui.compose.EmoticonPicker.emailNotConfirmed). */
    public static void c(androidx.compose.ui.Modifier modifier, app.ui.compose.DismissClickListener listener,
            androidx.compose.runtime.Composer composer, int changed) {
        app.ui.compose.EmoticonPicker.emailNotConfirmed(modifier, listener, composer, changed);
    }
}
