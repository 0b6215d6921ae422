package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

/**
 * Binding with two constructors that accept different widget types and argument orders for the
 * same fields.
 */
public final class ExpandedFormBinding {
   public final LinearLayout root;
   public final LinearLayout background;
   public final LinearLayout bottom;
   /**
    * header, footer, loading and input are typed View, and top and form ViewGroup, because the
    * constructors pass different widgets, e.g. header is a LinearLayout in one and a TextView in
    * the other.
    */
   public final View header;
   public final View footer;
   public final View loading;
   public final TextView text;
   public final View input;
   public final TextView title;
   public final ViewGroup top;
   public final ViewGroup form;
   public final TextView message;
   public final TextView subtitle;

   public ExpandedFormBinding(LinearLayout root, LinearLayout background, LinearLayout bottom, LinearLayout header, LinearLayout footer, LinearLayout loading, TextView text, LinearLayout input, TextView title, LinearLayout top, LinearLayout form, TextView message, TextView subtitle) {
      this.root = root;
      this.background = background;
      this.bottom = bottom;
      this.header = header;
      this.footer = footer;
      this.loading = loading;
      this.text = text;
      this.input = input;
      this.title = title;
      this.top = top;
      this.form = form;
      this.message = message;
      this.subtitle = subtitle;
   }

   /**
    * Here root is taken from the second argument, and the order differs from the other
    * constructor; callers must follow this signature.
    */
   public ExpandedFormBinding(LinearLayout layout, LinearLayout root, TextView text, LinearLayout background, TextView title, SylelinLoadingView loading, TextView message, EditText input, HorizontalScrollView top, TextView subtitle, TextView header, RelativeLayout form, LinearLayout bottom, TextView footer) {
      this.root = root;
      this.text = text;
      this.background = background;
      this.title = title;
      this.loading = loading;
      this.message = message;
      this.input = input;
      this.top = top;
      this.subtitle = subtitle;
      this.header = header;
      this.form = form;
      this.bottom = bottom;
      this.footer = footer;
   }
}
