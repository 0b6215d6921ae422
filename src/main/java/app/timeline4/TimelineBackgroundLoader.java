/*
 * Turns a loaded bitmap into the timeline activity's faded background. onImageLoaded passes the
 * bitmap to a BitmapProcessor along with a new loader for the same activity. onBitmapReceived
 * wraps a bitmap in a semi-transparent drawable, caches it on the activity, and shows it only when
 * a plurker's own background image is not about to replace it.
 */
package app.timeline4;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import app.ads.PlurkerTimelineBinding;

import app.consent.BitmapProcessor;

import app.editor.input2.BitmapReceiver;
import app.editor.input2.ImageLoadListener;

public final class TimelineBackgroundLoader implements BitmapReceiver, ImageLoadListener {
   public final PlurkerTimelineActivity activity;

   public TimelineBackgroundLoader(PlurkerTimelineActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onBitmapReceived(Bitmap bitmap) {
      PlurkerTimelineActivity activity = this.activity;
      BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
      // Alpha runs from 0 to 255, so 127 draws the image at just under half opacity.
      drawable.setAlpha(127);
      // This is stored before the early return, so the activity keeps the drawable even when it is
      // not shown now.
      activity.avatarDrawable = drawable;
      // A plurker's own background image takes precedence over this drawable.
      if (activity.pendingReload) {
         Plurker plurker = activity.getTopPlurker();
         if (plurker != null) {
            if (plurker.getBackgroundUrl() != null) {
               return;
            }
         }
      }

      PlurkerTimelineBinding binding = activity.viewBinding;
      BitmapDrawable avatarDrawable = activity.avatarDrawable;
      ((ImageView)binding.backgroundImage).setImageDrawable(avatarDrawable);
   }

   @Override
   public void onImageLoaded(Bitmap bitmap) {
      PlurkerTimelineActivity activity = this.activity;
      new BitmapProcessor(bitmap, new TimelineBackgroundLoader(activity)).process();
   }
}
