/*
 * Inflates a member list section header (root LinearLayout with a title and a summary TextView) or
 * wraps views passed directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.android.R;

public final class LinearTextBinding {
   public final LinearLayout root;
   public final TextView title;
   public final TextView summary;

   public LinearTextBinding(LinearLayout root, TextView title, TextView summary) {
      this.root = root;
      this.title = title;
      this.summary = summary;
   }

   /** Inflates a member list section header (layout item_member_list_header). */
   public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The root cast assumes the layout's top view is a LinearLayout.
      LinearLayout root = (LinearLayout) inflater.inflate(R.layout.item_member_list_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The generic findViewById infers TextView from the constructor; a missing id gives a null
      // field, not an error.
      return new LinearTextBinding(root, root.findViewById(R.id.member_list_header_title),
            root.findViewById(R.id.member_list_header_more));
   }
}
