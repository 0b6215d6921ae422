package app.binding;

import android.widget.TextView;

/**
 * Binding of two TextViews: firstText is the root, secondText the name.
 */
public final class TwoTextBinding {
   public final TextView firstText;
   public final TextView secondText;

   public TwoTextBinding(TextView root, TextView name) {
      this.firstText = root;
      this.secondText = name;
   }
}
