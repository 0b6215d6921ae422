/*
 * Inflates the member list's search row and binds its ConstraintLayout root and the SearchView
 * inside it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylelin.android.R;

public final class SearchBarBinding {
   public final ConstraintLayout root;
   public final SearchView searchView;

   public SearchBarBinding(ConstraintLayout root, SearchView searchView) {
      this.root = root;
      this.searchView = searchView;
   }

   /** Inflates the member list's search row (layout item_member_list_search_bar). */
   public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false and adding afterwards keeps attaching optional; with
      // true, parent must be non-null.
      ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.item_member_list_search_bar, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // The SearchView is found by id without a null check, so a missing view leaves searchView
      // null.
      return new SearchBarBinding(root, root.findViewById(R.id.member_list_search));
   }
}
