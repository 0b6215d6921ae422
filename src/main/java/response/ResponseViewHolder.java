/*
 * Binds one forum response row and handles the link taps in its rich-text content. The constructor
 * ties a SylelinCellContentController to the content TextView (binding.topEdge) and passes this
 * holder as its listener, so every URL, hashtag, photo and emoticon tap comes back to one of the
 * on…Click methods here. bind() fills only the info block: posted time, an ownership label and an
 * optional edited line. The Drawable.Callback methods route invalidation and scheduled animation
 * frames to that same content TextView. The date format is shared across binds, and the emoticon
 * popup is created on first use and then reused.
 */
package response;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsHelper;
import app.forum.article.MemberActionsHolder;
import app.forum.article.SylelinContentCell;
import app.forum.articles.ForumArticleKey;
import app.binding.ShapeAppearanceHolder;
import app.blocklist.DispatchListener;
import app.adapter.EmosActionDialog;
import app.adapter.EmoticonPickerHolder;
import app.flow.ModuleDefinition;
import forum.ForumNavigator;
import app.response2.ResponseActionHandler;
import prefs.AppPreferences;
import utils.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;
import app.editor.input2.Size;
import app.editor.input2.ThemeColors2;

import com.bumptech.glide.GlideTrace;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.sylelin.SylelinCellContentController;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.data.sylelin.SylelinImageSpan;
import com.sylelin.android.data.sylelin.SylelinUrlListener;
import com.sylelin.android.data.sylelin.UrlClickActions;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ResponseEnumType;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.PermissionEntity;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.kotlin.ui.forum.photo.NewPhotoBrowser;
import com.sylelin.android.kotlin.ui.forum.search.SearchFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public final class ResponseViewHolder extends RecyclerView.ViewHolder implements SylelinUrlListener, Drawable.Callback {

    /**
     * Generated view binding whose fields are cast to concrete widgets: topLeftCorner is the row
     * root, topEdge the content text, leftEdge the info block and topLeftCornerSize the edited
     * label.
     */
    @NotNull
    public final ShapeAppearanceHolder binding;

    @NotNull
    public final ResponseActionHandler clickListener;

    @NotNull
    public final SylelinCellContentController contentController;

    @NotNull
    public final DispatchListener expandCallback;

    /**
     * Forum name and article id of the page already on screen, used to ignore links that would
     * reopen it.
     */
    @NotNull
    public final ForumArticleKey preventOpenSameResponsePageModule;

    /**
     * Formats both the posted and the last-edited times in bind, in the device's default locale.
     */
    @NotNull
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * Both colors are read once when the holder is built, so a later theme change does not reach
     * an existing holder.
     */
    public final int backgroundColor = ThemeColors2.theme.getThemeColor("responses.background");
    public final int foregroundColor = ThemeColors2.theme.getThemeColor("sylelinContent.foreground");
    public SylelinContentCell contentCell;
    public MemberActionsHolder memberActions;
    /**
     * Null until the first emoticon tap, then kept and reused by later taps.
     */
    public EmoticonPickerHolder emoticonPopup;

    public ResponseViewHolder(@NotNull ShapeAppearanceHolder binding, @NotNull ResponseActionHandler clickListener, @NotNull DispatchListener expandCallback, @NotNull ForumArticleKey preventOpenSameResponsePageModule) {
        super((LinearLayout) binding.topLeftCorner);
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(expandCallback, "expandCallback");
        Intrinsics.checkNotNullParameter(preventOpenSameResponsePageModule, "preventOpenSameResponsePageModule");
        this.binding = binding;
        this.clickListener = clickListener;
        this.expandCallback = expandCallback;
        this.preventOpenSameResponsePageModule = preventOpenSameResponsePageModule;
        // The controller renders the response text and reports taps on its links to this holder,
        // which it takes as its URL listener.
        this.contentController = new SylelinCellContentController((TextView) binding.topEdge, this);
        this.contentController.releaseAllResources();
    }

    /**
     * When z10 is false, the info block and edited label are hidden and no text is written.
     * Otherwise both times and the label are set and the block is shown again, which undoes an
     * earlier hide on a recycled row.
     */
    public final void bind(boolean z10, @NotNull ResponseEntity r) {
        if (!z10) {
            ((ConstraintLayout) this.binding.leftEdge).setVisibility(8);
            ((TextView) this.binding.topLeftCornerSize).setVisibility(8);
            return;
        }
        Resources res = this.itemView.getResources();

        PermissionEntity permission = r.getPermission();
        // A missing permission or a null editable flag both count as not editable, since only an
        // exact TRUE passes.
        boolean editable = permission != null ? Intrinsics.areEqual(permission.getEditable(), Boolean.TRUE) : false;
        boolean zAreEqual = false;
        if (editable) {
            Plurker user = User.INSTANCE.getUser();
            // The author id is compared with the signed-in user's boxed id. When nobody is signed
            // in, the comparison is against null.
            zAreEqual = Intrinsics.areEqual(r.getUserId(), user != null ? Long.valueOf(user.id) : null);
        }
        // Label choice: an editable response by the current user gets one string, and a
        // non-deleted response by someone else gets another. Every other case stays empty, for
        // example a deleted response, or the user's own response that is not editable.
        String memberInInfoArea = "";
        if (zAreEqual) {
            memberInInfoArea = res.getString(2131886413);
        } else if (r.getType() != ResponseEnumType.DELETED) {
            Plurker user = User.INSTANCE.getUser();
            if (!Intrinsics.areEqual(r.getUserId(), user != null ? Long.valueOf(user.id) : null)) {
                memberInInfoArea = res.getString(2131886714);
            }
        }
        Intrinsics.checkNotNull(memberInInfoArea);
        TextView textView3 = (TextView) this.binding.topRightCornerSize;
        Format format = this.dateFormat;
        Long posted2 = r.getPosted();
        String str2;
        // posted is treated as epoch milliseconds. DateFormat.format throws
        // IllegalArgumentException on a null value, and that is caught here, leaving the time
        // blank.
        try {
            str2 = format.format(posted2);
        } catch (Exception e12) {
            e12.printStackTrace();
            str2 = "";
        }
        textView3.setText(str2);
        ((TextView) this.binding.bottomRightCornerSize).setText(memberInInfoArea);
        TextView textView2 = (TextView) this.binding.topLeftCornerSize;
        // When a last-edited time exists, the label is shown even if formatting fails, with an
        // empty time inside the format string.
        if (r.getLastEdited() != null) {
            Long lastEdited = r.getLastEdited();
            String str = "";
            try {
                str = format.format(lastEdited);
            } catch (Exception e11) {
                e11.printStackTrace();
            }
            textView2.setText(res.getString(2131886424, str));
            textView2.setVisibility(0);
        } else {
            textView2.setVisibility(8);
        }
        ((ConstraintLayout) this.binding.leftEdge).setVisibility(0);
    }

    /**
     * Animated spans inside the content call this, and the whole content TextView is redrawn so
     * the new frame appears.
     */
    @Override // android.graphics.drawable.Drawable.Callback
    public void invalidateDrawable(@NotNull Drawable drawable) {
        Intrinsics.checkNotNullParameter(drawable, "who");
        ((TextView) this.binding.topEdge).invalidate();
    }

    @Override
    public void onExternalUrlClick(@NotNull Context context, @NotNull String url) {
        UrlClickActions.openExternalUrl(this, context, url);
    }

    /**
     * The taps are compared by forum name and article id only; j11 plays no part. With forum "x"
     * and article 5 open, a link ("x", 5, 7) is ignored, while ("x", 6, null) opens normally.
     */
    @Override
    public void onForumArticleClick(@NotNull Context context, @NotNull String forum, @Nullable Long j10, @Nullable Long j11) {
        Intrinsics.checkNotNullParameter(context, "context");
        ForumArticleKey openedPage = this.preventOpenSameResponsePageModule;
        if (Intrinsics.areEqual(openedPage.forumName, forum) && j10 != null && openedPage.articleId == j10.longValue()) {
            return;
        }
        int option = ForumActivity.DEFAULT_INDEX;
        Context context2 = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        AppPreferences.openForumArticle(context2, forum, j10, j11);
    }

    /**
     * Logs a button click event, then anchors the emoticon popup on the tapped span. drawRect is
     * relative to the TextView, so the view's window position is added and the status bar height
     * is removed. Example: with the view at (0, 300), a 72px status bar and the span at (40, 10),
     * the point is (40, 238). A URL with no matching span throws at the non-null check.
     */
    @Override
    public void onSylelinEmoticonUrlClick(@NotNull String imgURL) {
        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
        AnalyticsHelper.logEventWith(new ModuleDefinition(29), "button_click");
        if (this.emoticonPopup == null) {
            this.emoticonPopup = new EmoticonPickerHolder(this.itemView, 1, true);
        }
        SylelinImageSpan emosImageSpan = this.contentController.getEmosImageSpan(imgURL);
        Intrinsics.checkNotNullExpressionValue(emosImageSpan, "getEmosImageSpan(...)");
        Rect drawRect = emosImageSpan.getDrawRect();
        int i10 = drawRect.left;
        int i11 = drawRect.top;
        int[] iArr = new int[2];
        ((TextView) this.binding.topEdge).getLocationInWindow(iArr);
        int windowY = iArr[1];
        int statusBarHeight = ResourceUtils.getDimensionPixelSize("status_bar_height", "dimen", "android", Resources.getSystem());
        // Falls back to 24dp when the system status bar height is unavailable
        iArr[1] = windowY - (statusBarHeight == 0 ? GlideTrace.dpToPx(24) : statusBarHeight);
        Point point = new Point();
        point.x = iArr[0] + i10;
        point.y = iArr[1] + i11;
        Size size = new Size(drawRect.width(), drawRect.height());
        EmoticonPickerHolder emoticonPickerHolder = this.emoticonPopup;
        if (emoticonPickerHolder != null) {
            emoticonPickerHolder.setup(point, size, new EmosActionDialog(this.itemView.getContext(), imgURL), "response_cell_emoticon_add");
        }
    }

    @Override
    public void onSylelinExternalUrlClick(@NotNull Context context, @NotNull String url) {
        UrlClickActions.openSylelinExternalUrl(this, context, url);
    }

    /**
     * Opens a search fragment for the tag. Nothing happens when the fragment has no navigator, and
     * the cast requires that navigator to be a ForumActivity.
     */
    @Override
    public void onSylelinHashTagClick(@NotNull String hashTag) {
        Intrinsics.checkNotNullParameter(hashTag, "hashTag");
        ForumNavigator navigator = this.clickListener.fragment.navigator;
        if (navigator != null) {
            SearchFragment fragment = SearchFragment.Companion.newInstance(hashTag);
            ((ForumActivity) navigator).showFragment(fragment);
        }
    }

    @Override
    public void onSylelinPasteUrlClick(@NotNull Context context, @NotNull String url) {
        UrlClickActions.openSylelinPasteUrl(this, context, url);
    }

    /**
     * i10 is the index of the tapped photo in the content's full photo list, which the browser
     * starts on. With no content object or no list, the tap does nothing.
     */
    @Override
    public void onSylelinPhotoUrlClick(int i10) {
        List<String> allPhotoUrl;
        SylelinContent contentObject = this.contentController.getContentObject();
        if (contentObject == null || (allPhotoUrl = contentObject.getAllPhotoUrl()) == null) {
            return;
        }
        NewPhotoBrowser.Companion companion = NewPhotoBrowser.Companion;
        Context context = this.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        companion.start(context, allPhotoUrl, i10);
    }

    @Override
    public void onSylelinTopicUrlClick(@NotNull Context context, @NotNull String topicUrl, @NotNull String topicKeyword) {
        UrlClickActions.openTopicUrl(this, context, topicUrl, topicKeyword);
    }

    @Override
    public void onSylelinUrlClick(@NotNull Context context, long j10) {
        UrlClickActions.openSylelinUrl(this, context, j10);
    }

    @Override
    public void onPlurkerUrlClick(@NotNull Context context, @NotNull String plurkerKeyword) {
        UrlClickActions.openPlurkerTimeline(this, context, plurkerKeyword);
    }

    /**
     * Drawable gives an absolute uptime, but postDelayed wants a delay. For example, with when =
     * 1500 and now = 1000, the runnable is posted 500 ms ahead.
     */
    @Override // android.graphics.drawable.Drawable.Callback
    public void scheduleDrawable(@NotNull Drawable drawable, @NotNull Runnable what, long j10) {
        Intrinsics.checkNotNullParameter(drawable, "who");
        Intrinsics.checkNotNullParameter(what, "what");
        ((TextView) this.binding.topEdge).postDelayed(what, j10 - android.os.SystemClock.uptimeMillis());
    }

    /**
     * Removes a pending frame runnable from the content TextView's queue, so a cancelled animation
     * step never runs.
     */
    @Override // android.graphics.drawable.Drawable.Callback
    public void unscheduleDrawable(@NotNull Drawable drawable, @NotNull Runnable what) {
        Intrinsics.checkNotNullParameter(drawable, "who");
        Intrinsics.checkNotNullParameter(what, "what");
        ((TextView) this.binding.topEdge).removeCallbacks(what);
    }
}
