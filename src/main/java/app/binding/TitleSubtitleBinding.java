/*
 * Inflates a title-and-subtitle layout and holds its LinearLayout root and two text views, failing
 * at once if either text view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import prefs.AppPreferences;

public final class TitleSubtitleBinding {
   public final LinearLayout rootLayout;
   public final TextView titleView;
   public final TextView subtitleView;

   public TitleSubtitleBinding(LinearLayout rootLayout, TextView titleView, TextView subtitleView) {
      this.rootLayout = rootLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   /**
    * Inflates the layout without attaching it to parent, then looks up the title and then the
    * subtitle; the root must be a LinearLayout.
    */
   public static TitleSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      View view = inflater.inflate(2131493211, parent, false);
      int id = 2131296340;
      TextView titleView = (TextView)AppPreferences.findChildViewById(view, 2131296340);
      if (titleView != null) {
         id = 2131297506;
         TextView subtitleView = (TextView)AppPreferences.findChildViewById(view, 2131297506);
         if (subtitleView != null) {
            return new TitleSubtitleBinding((LinearLayout)view, titleView, subtitleView);
         }
      }

      // id holds the lookup that returned null, so a missing subtitle reports the subtitle's
      // resource name.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
