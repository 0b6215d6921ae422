package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding exposing a root ConstraintLayout and one title TextView.
 */
public final class TextPairBinding {
   public final ConstraintLayout root;
   public final TextView title;

   public TextPairBinding(ConstraintLayout root, TextView title) {
      this.root = root;
      this.title = title;
   }
}
