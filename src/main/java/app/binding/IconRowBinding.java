package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class IconRowBinding {
   public final LinearLayout root;
   public final ImageView icon;
   public final TextView text;

   public IconRowBinding(LinearLayout root, ImageView icon, TextView text) {
      this.root = root;
      this.icon = icon;
      this.text = text;
   }

   /**
    * Same fields as the other constructor with text and icon swapped; both overloads compile
    * because the types differ.
    */
   public IconRowBinding(LinearLayout root, TextView text, ImageView icon) {
      this.root = root;
      this.text = text;
      this.icon = icon;
   }
}
