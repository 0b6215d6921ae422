/*
 * Inflates the abuse report list's filter header and binds its ConstraintLayout root and one
 * TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.R;

public final class TextPairBinding {
   public final ConstraintLayout root;
   public final TextView title;

   public TextPairBinding(ConstraintLayout root, TextView title) {
      this.root = root;
      this.title = title;
   }

   /** Inflates the abuse report list's filter header (layout item_abuse_report_header). */
   public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The cast assumes the layout's top view is a ConstraintLayout; parent must be non-null when
      // attachToParent is true.
      ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_abuse_report_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The title field takes the view with id abuse_report_header_filter, unchecked, so it may be
      // null.
      return new TextPairBinding(root, root.findViewById(R.id.abuse_report_header_filter));
   }
}
