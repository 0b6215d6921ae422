/*
 * Binds one article cell's rendered content to its actions. A SylelinCellContentController draws
 * into nameView and calls back here on link taps. Most links go to UrlClickActions, hashtags go to
 * the ArticleActions listener, photo taps open NewPhotoBrowser on the content's photo list, and
 * emoticon taps place a popup at the emoticon's on-screen position.
 */
package response;

import app.flow.ModuleDefinition;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.sylelin.SylelinCellContentController;
import com.sylelin.android.data.sylelin.SylelinContent;
import com.sylelin.android.data.sylelin.SylelinImageSpan;
import com.sylelin.android.data.sylelin.SylelinUrlListener;
import com.sylelin.android.data.sylelin.UrlClickActions;
import com.sylelin.android.kotlin.ui.forum.photo.NewPhotoBrowser;

import app.adapter.EmoticonPickerHolder;
import app.adapter.EmosActionDialog;
import app.analytics.AnalyticsHelper;
import app.binding.ReactionsItemBinding;
import app.forum.article.ArticleBottomSheet;
import utils.ResourceUtils;
import app.editor.input2.Size;
import app.editor.input2.ThemeColors2;

import java.util.List;

/**
 * Holder for one article cell. As a SylelinUrlListener it receives link taps from the rendered
 * content. As a Drawable.Callback it lets span drawables redraw and animate through nameView.
 */
public final class ArticleViewHolder extends RecyclerView.ViewHolder implements SylelinUrlListener, Drawable.Callback {
   /**
    * Set by ArticleMenuClickListener on each menu tap; null until the first tap.
    */
   public ArticleBottomSheet articleDialog;
   /**
    * Created on the first emoticon tap and reused for later ones.
    */
   public EmoticonPickerHolder emoticonPopup;
   public final ReactionsItemBinding binding;
   public final ArticleActions clickListener;
   public final SylelinCellContentController contentController;
   /**
    * Color value read once, at construction, from the theme key sylelinContent.background.
    */
   public final int backgroundId;

   public ArticleViewHolder(ReactionsItemBinding binding, ArticleActions clickListener) {
      super(binding.rootLayout);
      this.binding = binding;
      this.clickListener = clickListener;
      // Passes this holder, which is both the SylelinUrlListener and the Drawable.Callback that
      // nameView redraws go through.
      this.contentController = new SylelinCellContentController(binding.nameView, this);
      this.backgroundId = ThemeColors2.theme.getColor("sylelinContent.background");
      this.contentController.releaseAllResources();
   }

   /**
    * Any drawable's invalidation redraws the whole nameView, whichever drawable asked.
    */
   public final void invalidateDrawable(Drawable who) {
      this.binding.nameView.invalidate();
   }

   public final void onExternalUrlClick(Context context, String url) {
      UrlClickActions.openExternalUrl(this, context, url);
   }

   public final void onForumArticleClick(Context context, String url, Long forumId, Long articleId) {
      UrlClickActions.openForumArticle(this, context, url, forumId, articleId);
   }

   public final void onSylelinEmoticonUrlClick(String emoticonUrl) {
      FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
      // Logs a button_click event before the popup is created or placed.
      AnalyticsHelper.logEventWith(new ModuleDefinition(28), "button_click");
      if (this.emoticonPopup == null) {
         this.emoticonPopup = new EmoticonPickerHolder(this.itemView, 1, true);
      }

      // The tapped emoticon's rectangle inside nameView, taken from its span.
      SylelinImageSpan emosImageSpan = this.contentController.getEmosImageSpan(emoticonUrl);
      Rect drawRect = emosImageSpan.getDrawRect();
      int left = drawRect.left;
      int top = drawRect.top;
      int[] location = new int[]{0, 0};
      // nameView's window position is added to the span offset below to get a window coordinate.
      this.binding.nameView.getLocationInWindow(location);
      int windowY = location[1];
      // Reads the platform status_bar_height dimension; when the result is 0, the value of
      // f_2.p(24) is used instead.
      int statusBarHeight = ResourceUtils.getDimensionPixelSize("status_bar_height", "dimen", "android", Resources.getSystem());
      int offset;
      if (statusBarHeight != 0) {
         offset = statusBarHeight;
      } else {
         offset = com.bumptech.glide.f_2.p(24);
      }

      // Shifts the point up by the status bar height. For example, windowY 300, a 63 px bar and a
      // span top of 40 give point.y = 300 - 63 + 40 = 277.
      location[1] = windowY - offset;
      Point point = new Point();
      point.x = location[0] + left;
      point.y = location[1] + top;
      int width = drawRect.width();
      int height = drawRect.height();
      Size size = new Size(width, height);
      EmoticonPickerHolder popup = this.emoticonPopup;
      if (popup != null) {
         // setup gets the window point, the span's width and height, a dialog for the tapped
         // emoticon url, and a tag string.
         popup.setup(point, size, new EmosActionDialog(this.itemView.getContext(), emoticonUrl), "sylelin_cell_emoticon_add");
      }

   }

   public final void onSylelinExternalUrlClick(Context context, String url) {
      UrlClickActions.openSylelinExternalUrl(this, context, url);
   }

   /**
    * Hashtag taps go to the ArticleActions listener rather than to UrlClickActions.
    */
   public final void onSylelinHashTagClick(String hashTag) {
      this.clickListener.onSylelinHashTagClick(hashTag);
   }

   public final void onSylelinPasteUrlClick(Context context, String url) {
      UrlClickActions.openSylelinPasteUrl(this, context, url);
   }

   /**
    * index is passed unchanged with the full photo list; nothing opens when the content or its
    * photo list is null.
    */
   public final void onSylelinPhotoUrlClick(int index) {
      SylelinContent content = this.contentController.getContentObject();
      if (content != null) {
         List<String> allPhotoUrl = content.getAllPhotoUrl();
         if (allPhotoUrl != null) {
            NewPhotoBrowser.Companion companion = NewPhotoBrowser.Companion;
            Context context = this.itemView.getContext();
            companion.start(context, allPhotoUrl, index);
         }
      }

   }

   public final void onSylelinTopicUrlClick(Context context, String url, String topic) {
      UrlClickActions.openTopicUrl(this, context, url, topic);
   }

   public final void onSylelinUrlClick(Context context, long sylelinId) {
      UrlClickActions.openSylelinUrl(this, context, sylelinId);
   }

   public final void onPlurkerUrlClick(Context context, String nickName) {
      UrlClickActions.openPlurkerTimeline(this, context, nickName);
   }

   public final void scheduleDrawable(Drawable who, Runnable what, long when) {
      // Drawable.Callback supplies an absolute uptime, while postDelayed needs a delay, so the
      // current uptime is subtracted. For example, when = 10500 at uptime 10000 posts after 500
      // ms.
      this.binding.nameView.postDelayed(what, when - android.os.SystemClock.uptimeMillis());
   }

   public final void unscheduleDrawable(Drawable who, Runnable what) {
      // Removes what from nameView's queue, matching scheduleDrawable; who is ignored in both.
      this.binding.nameView.removeCallbacks(what);
   }
}
