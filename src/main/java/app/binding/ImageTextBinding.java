package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding {
   public final ConstraintLayout root;
   public final TextView text;
   public final ImageView image;

   /**
    * Arguments come as image, text, root, which is not the field order.
    */
   public ImageTextBinding(ImageView image, TextView text, ConstraintLayout root) {
      this.root = root;
      this.text = text;
      this.image = image;
   }
}
