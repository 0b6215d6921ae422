/*
 * Inflates a row of layout search_history_action_item and binds its root, an ImageView and a
 * TextView found by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.R;

public final class ImageTextBinding {
   public final ConstraintLayout root;
   public final TextView text;
   public final ImageView image;

   public ImageTextBinding(ImageView image, TextView text, ConstraintLayout root) {
      this.root = root;
      this.text = text;
      this.image = image;
   }

   /** A row of layout search_history_action_item (a text and an image), its views bound. */
   public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false and adding the view afterwards means parent is only
      // touched for layout parameters unless attaching is asked for; with true, parent must be
      // non-null.
      View root = inflater.inflate(R.layout.search_history_action_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The text field takes the view with id chevron; findViewById results are not checked here,
      // so a missing id leaves a null field instead of throwing.
      return new ImageTextBinding((ImageView) root.findViewById(R.id.image_view), (TextView) root.findViewById(R.id.chevron), (ConstraintLayout) root);
   }
}
