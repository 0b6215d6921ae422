/*
 * Holds a row's root ConstraintLayout, a TextView and an ImageView, stored as passed with no
 * lookup or checks.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextRowBinding {
   public final ConstraintLayout root;
   public final TextView text;
   public final ImageView image;

   public ImageTextRowBinding(ImageView image, TextView text, ConstraintLayout root) {
      this.root = root;
      this.text = text;
      this.image = image;
   }
}
