/*
 * Holds a LinearLayout row with an icon and a text. The two constructors take the same views in
 * opposite orders and fill the same fields, so overload resolution by argument type picks the one
 * matching a caller's order.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class IconRowBinding {
   public final LinearLayout root;
   public final ImageView iconView;
   public final TextView textView;

   public IconRowBinding(LinearLayout root, ImageView icon, TextView text) {
      this.root = root;
      this.iconView = icon;
      this.textView = text;
   }

   public IconRowBinding(LinearLayout root, TextView text, ImageView icon) {
      this.root = root;
      this.textView = text;
      this.iconView = icon;
   }
}
