/*
 * Holds a root ConstraintLayout, a title TextView and an AppCompatImageView, each final and stored
 * as passed by the one constructor.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTitleBinding {
   public final ConstraintLayout root;
   public final TextView title;
   public final AppCompatImageView imageview;

   public ImageTitleBinding(ConstraintLayout root, TextView title, AppCompatImageView imageview) {
      this.root = root;
      this.title = title;
      this.imageview = imageview;
   }
}
