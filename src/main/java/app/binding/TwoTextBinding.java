package app.binding;

import android.widget.TextView;

/**
 * Binding where the root itself is a TextView, plus a name TextView.
 */
public final class TwoTextBinding {
   public final TextView root;
   public final TextView name;

   public TwoTextBinding(TextView root, TextView name) {
      this.root = root;
      this.name = name;
   }
}
