/*
 * Holds a ConstraintLayout root and its title and subtitle text views, assigned once by the
 * constructor and exposed as final fields.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintTitleBinding {
   public final ConstraintLayout rootLayout;
   public final TextView titleView;
   public final TextView subtitleView;

   public ConstraintTitleBinding(ConstraintLayout rootLayout, TextView titleView, TextView subtitleView) {
      this.rootLayout = rootLayout;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }
}
