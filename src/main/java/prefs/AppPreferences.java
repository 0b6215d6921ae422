package prefs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.appcompat.widget.Toolbar;

import app.editor.input2.ThemeColors2;

import com.sylelin.android.kotlin.ui.forum.ForumActivity;

import kotlin.ResultKt;
import kotlin.math.MathKt;

/**
 * The app's shared statics: its preferences file and icon font (set by the application at start),
 * view-binding lookups, Result checks, forum navigation and toolbar theming. An instance is a
 * settings screen's row factory: it makes the view at the end of each row and answers row clicks.
 */
public abstract class AppPreferences {
    /** The SYLELIN_PREFERENCES file; prefs and sharedPreferences are the same file, set together. */
    public static SharedPreferences preferences;
    public static SharedPreferences prefs;
    public static SharedPreferences sharedPreferences;
    public static Typeface iconTypeface;

    public final int kind;
    private final SparseArray<View> itemViews = new SparseArray<>();

    protected AppPreferences(int kind) {
        this.kind = kind;
    }

    /** The view shown at the end of row position (a switch, a label), or null for none. */
    public abstract View createAccessoryView(int position);

    /** Handles a click on row position; false leaves it to the screen. */
    public boolean onItemClick(int position) {
        return false;
    }

    /** The row's view, made once and kept, so the adapter can move it between recycled rows. */
    public final View getItemView(int position) {
        View view = itemViews.get(position);
        if (view == null) {
            view = createAccessoryView(position);
            itemViews.put(position, view);
        }
        return view;
    }

    public final boolean handleClick(int position) {
        return onItemClick(position);
    }

    /** The first view with this id under rootView's children, or null (as ViewBindings does). */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }

    // The bindings name the same lookup in several ways; a missing required view is checked by them.
    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findChild(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewOrNull(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findOptionalView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T requireView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /** Throws the exception a failed kotlin.Result holds; a suspend function's resumed value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    public static long roundToLong(double value) {
        return MathKt.roundToLong(value);
    }

    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    /**
     * Opens a forum, or one of its articles and a response in it; the keys are those
     * ForumActivityViewModel reads. Any of the three may be null.
     */
    public static Intent createForumIntent(Context context, String forumName, Long articleId, Long responseId) {
        Intent intent = new Intent(context, ForumActivity.class);
        if (forumName != null) {
            intent.putExtra("forumName_suffix", forumName);
        }
        if (articleId != null) {
            intent.putExtra("articleId", articleId.longValue());
        }
        if (responseId != null) {
            intent.putExtra("responseID", responseId.longValue());
        }
        return intent;
    }

    public static Intent createIntent(Context context, String forumName, Long articleId, Long responseId) {
        return createForumIntent(context, forumName, articleId, responseId);
    }

    public static void openForum(Context context, String forumName, Long articleId, Long responseId) {
        context.startActivity(createForumIntent(context, forumName, articleId, responseId));
    }

    public static void openForumPage(Context context, String forumName, Long articleId, Long responseId) {
        openForum(context, forumName, articleId, responseId);
    }

    public static void startForumActivity(Context context, String forumName, Long articleId, Long responseId) {
        openForum(context, forumName, articleId, responseId);
    }

    public static void openForumArticle(Context context, String forumName, Long articleId, Long responseId) {
        openForum(context, forumName, articleId, responseId);
    }

    public static void startForumArticle(Context context, String forumName, Long articleId, Long responseId) {
        openForum(context, forumName, articleId, responseId);
    }

    /** Gives the toolbar the back arrow its navigation listener answers. */
    public static void setupToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
    }

    public static void setUpToolbar(Toolbar toolbar) {
        setupToolbar(toolbar);
    }

    /** Colours the toolbar, its title and its icons with the theme's header colours. */
    public static void applyToolbarColors(Toolbar toolbar) {
        int foreground = ThemeColors2.theme.getColor("header.foreground");
        toolbar.setBackgroundColor(ThemeColors2.theme.getColor("header.background"));
        toolbar.setTitleTextColor(foreground);
        toolbar.setSubtitleTextColor(foreground);
        if (toolbar.getNavigationIcon() != null) {
            toolbar.getNavigationIcon().setTintList(ColorStateList.valueOf(foreground));
        }
        if (toolbar.getOverflowIcon() != null) {
            toolbar.getOverflowIcon().setTintList(ColorStateList.valueOf(foreground));
        }
    }

    public static void styleToolbar(Toolbar toolbar) {
        applyToolbarColors(toolbar);
    }

    public static void setToolbarTitle(Toolbar toolbar) {
        applyToolbarColors(toolbar);
    }

    public static void applyToolbarStyle(Toolbar toolbar) {
        applyToolbarColors(toolbar);
    }
}
