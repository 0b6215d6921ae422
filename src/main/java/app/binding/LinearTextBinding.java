package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding with a LinearLayout root plus title and summary TextViews.
 */
public final class LinearTextBinding {
   public final LinearLayout root;
   public final TextView title;
   public final TextView summary;

   public LinearTextBinding(LinearLayout root, TextView title, TextView summary) {
      this.root = root;
      this.title = title;
      this.summary = summary;
   }
}
