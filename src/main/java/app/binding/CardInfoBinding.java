/*
 * Holds the views of a card layout: a root ConstraintLayout with summary and value TextViews, plus
 * a title line that only the eight-argument constructor fills. Instances come either from bind,
 * which checks the needed children of an already inflated view, or from a constructor given the
 * views directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.views.ViewFinder;

public final class CardInfoBinding {
   public final ConstraintLayout root;
   public final TextView summary;
   public final TextView value;
   /** The title line of the card (the forum rules dialog shows the chosen rule's title there). */
   public TextView titleText;

   public CardInfoBinding(ConstraintLayout root, TextView summary, TextView value) {
      this.root = root;
      this.summary = summary;
      this.value = value;
   }

   /**
    * Looks the children up in a fixed order and stops at the first null result. Example: if
    * summary is found but value is not, id still holds value's id when the loop of checks falls
    * through, so the exception names value's resource. The ConstraintLayout cast assumes the
    * passed view is the layout root.
    */
   public static CardInfoBinding bind(View view) {
      // id tracks the view looked up last, so a missing one is named in the error
      int id = 2131296431;
      TextView summary = (TextView)ViewFinder.findChildViewById(view, 2131296431);
      if (summary != null) {
         id = 2131296435;
         TextView value = (TextView)ViewFinder.findChildViewById(view, 2131296435);
         if (value != null) {
            id = 2131297483;
            if ((TextView)ViewFinder.findChildViewById(view, 2131297483) != null) {
               return new CardInfoBinding((ConstraintLayout)view, summary, value);
            }
         }
      }

      // getResourceName turns the numeric id into its full resource name for the message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * This is the only path that sets titleText, taking it from name; after bind or the
    * three-argument constructor titleText stays null.
    */
   public CardInfoBinding(ConstraintLayout root, CardView card, ImageView icon, TextView name, TextView summary, TextView label, TextView value, TextView time) {
      this.root = root;
      this.summary = summary;
      this.value = value;
      this.titleText = name;
   }
}
