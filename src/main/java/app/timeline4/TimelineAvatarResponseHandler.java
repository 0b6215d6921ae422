/*
 * Receives a loaded image item and shows it as the timeline activity's background image, building
 * the drawable with the activity as its context.
 */
package app.timeline4;

import android.widget.ImageView;

import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

import app.ads.PlurkerTimelineBinding;

import app.image2.ImageItem;
import app.image2.ResponseListener;

public final class TimelineAvatarResponseHandler implements ResponseListener {
   public final PlurkerTimelineActivity activity;

   public TimelineAvatarResponseHandler(PlurkerTimelineActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onResponse(ImageItem item, String response) {
      PlurkerTimelineActivity activity = this.activity;
      // The binding is read when the response arrives, so the activity's current view binding gets
      // the drawable.
      PlurkerTimelineBinding binding = activity.viewBinding;
      ((ImageView)binding.backgroundImage).setImageDrawable(item.createDrawable(activity));
   }
}
