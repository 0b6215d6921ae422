/*
 * Handles link clicks in content shown by a ForumSylelinFragment, acting as that fragment's
 * SylelinUrlListener. External, paste, topic, item and timeline links go straight to
 * UrlClickActions with this listener. Forum article, emoticon, hashtag and photo links use the
 * fragment's view models, content controller, toolbar and navigator. Emoticon and photo clicks
 * need contentController initialised and the fragment attached, or the uninitialised-property
 * check or requireContext throws.
 */
package app.response2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.sylelin.SylelinCellContentController;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.data.sylelin.SylelinImageSpan;
import com.sylelin.android.data.sylelin.SylelinUrlListener;
import com.sylelin.android.data.sylelin.UrlClickActions;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.kotlin.ui.forum.photo.NewPhotoBrowser;
import com.sylelin.android.kotlin.ui.forum.search.SearchFragment;

import java.util.List;

import app.adapter.EmoticonPickerHolder;
import app.adapter.EmosActionDialog;
import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;
import app.editor.input2.Size;
import app.flow.ModuleDefinition;
import prefs.AppPreferences;
import app.render.DrawUtils;
import forum.ForumNavigator;

public final class ForumUrlListener implements SylelinUrlListener {

    public final ForumSylelinFragment fragment;

    public ForumUrlListener(ForumSylelinFragment forumSylelinFragment) {
        this.fragment = forumSylelinFragment;
    }

    @Override
    public final void onExternalUrlClick(Context context, String str) {
        UrlClickActions.openExternalUrl(this, context, str);
    }

    @Override
    public final void onForumArticleClick(Context context, String str, Long articleId, Long responseId) {
        Intrinsics.checkNotNullParameter(context, "context");
        ForumSylelinFragment forumSylelinFragment = this.fragment;
        // The article already on screen is not opened again
        if (Intrinsics.areEqual(forumSylelinFragment.getForumInfoViewModel().forumKey, str)) {
            long currentArticleId = forumSylelinFragment.getSylelinViewModel().articleId;
            // Both the forum key and the article id must match. A null articleId never counts as
            // the current article, so such a link always opens.
            if (articleId != null && currentArticleId == articleId.longValue()) {
                return;
            }
        }
        Context contextRequireContext = forumSylelinFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // str is the forum key compared above. articleId and responseId pass through unchanged,
        // and either may be null.
        AppPreferences.startForumArticle(contextRequireContext, str, articleId, responseId);
    }

    @Override
    public final void onSylelinEmoticonUrlClick(String str) {
        FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
        // The event is logged before the picker is built.
        AnalyticsHelper.logEventWith(new ModuleDefinition(14), "button_click");
        ForumSylelinFragment forumSylelinFragment = this.fragment;
        EmoticonPickerHolder emoticonPickerHolder = new EmoticonPickerHolder(forumSylelinFragment.getView(), 1, true);
        SylelinCellContentController sylelinCellContentController = forumSylelinFragment.contentController;
        // If the fragment has not set contentController, UninitializedPropertyAccessException is
        // thrown; the throw null after it is never reached.
        if (sylelinCellContentController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentController");
            throw null;
        }
        // The span's drawn rectangle supplies both the offset and the size of the picker anchor.
        SylelinImageSpan emosImageSpan = sylelinCellContentController.getEmosImageSpan(str);
        Intrinsics.checkNotNullExpressionValue(emosImageSpan, "getEmosImageSpan(...)");
        Rect drawRect = emosImageSpan.getDrawRect();
        View androidxAppcompatWidgetToolbar = forumSylelinFragment.getBinding().toolbar;
        int[] iArr = new int[2];
        // The toolbar's window coordinates become the origin, and the span rectangle offsets are
        // added to them below.
        androidxAppcompatWidgetToolbar.getLocationInWindow(iArr);
        Point point = new Point(iArr[0], iArr[1]);
        int y = point.y;
        // Reads the platform status_bar_height dimension from the system resources. A result of 0
        // is treated as no value.
        int statusBarHeight = DrawUtils.getDimensionPixelSizeByName("status_bar_height", "dimen", "android", Resources.getSystem());
        // Falls back to a fixed height when the system gives none
        point.y = y - (statusBarHeight == 0 ? com.bumptech.glide.f_2.p(24) : statusBarHeight);
        // Worked example: toolbar at (0, 200), status bar 60, rect left 30, top 40, size 50x50.
        // That gives an anchor at (30, 180) with size 50x50.
        emoticonPickerHolder.setup(new Point(point.x + drawRect.left, point.y + drawRect.top), new Size(drawRect.width(), drawRect.height()), new EmosActionDialog(forumSylelinFragment.requireContext(), str), "sylelin_cell_emoticon_add");
    }

    @Override
    public final void onSylelinExternalUrlClick(Context context, String str) {
        UrlClickActions.openSylelinExternalUrl(this, context, str);
    }

    @Override
    public final void onSylelinHashTagClick(String hashTag) {
        Intrinsics.checkNotNullParameter(hashTag, "hashTag");
        ForumSylelinFragment forumSylelinFragment = this.fragment;
        // With no navigator the hashtag click does nothing. Otherwise the navigator is cast to
        // ForumActivity, which must hold or the cast throws, and a search for the tag is shown.
        ForumNavigator forumActivity = forumSylelinFragment.navigator;
        if (forumActivity != null) {
            SearchFragment fragment = SearchFragment.Companion.newInstance(hashTag);
            ((ForumActivity) forumActivity).showFragment(fragment);
        }
    }

    @Override
    public final void onSylelinPasteUrlClick(Context context, String str) {
        UrlClickActions.openSylelinPasteUrl(this, context, str);
    }

    @Override
    public final void onSylelinPhotoUrlClick(int index) {
        ForumSylelinFragment forumSylelinFragment = this.fragment;
        SylelinCellContentController sylelinCellContentController = forumSylelinFragment.contentController;
        if (sylelinCellContentController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contentController");
            throw null;
        }
        SylelinContent contentObject = sylelinCellContentController.getContentObject();
        // index is passed unchanged as the starting photo. Nothing opens when there is no content
        // object or no photo list.
        if (contentObject != null) {
            List<String> allPhotoUrl = contentObject.getAllPhotoUrl();
            if (allPhotoUrl != null) {
                NewPhotoBrowser.Companion companion = NewPhotoBrowser.Companion;
                Context contextRequireContext = forumSylelinFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                companion.start(contextRequireContext, allPhotoUrl, index);
            }
        }
    }

    @Override
    public final void onSylelinTopicUrlClick(Context context, String str, String str2) {
        UrlClickActions.openTopicUrl(this, context, str, str2);
    }

    @Override
    public final void onSylelinUrlClick(Context context, long sylelinId) {
        UrlClickActions.openSylelinUrl(this, context, sylelinId);
    }

    @Override
    public final void onPlurkerUrlClick(Context context, String str) {
        UrlClickActions.openPlurkerTimeline(this, context, str);
    }
}
