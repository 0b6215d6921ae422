/*
 * Undoes any scroll of a TextView by moving it back to the origin whenever a scroll change is
 * reported.
 */
package response;

import android.view.View;
import android.widget.TextView;

public final class TextScrollResetListener implements View.OnScrollChangeListener {
   public final TextView textView;

   public TextScrollResetListener(TextView textView) {
      this.textView = textView;
   }

   public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
      // Keeps the text pinned to its top-left corner.
      View textView = this.textView;
      // Scrolls the stored textView, not the reporting view, and ignores the scroll arguments.
      textView.scrollTo(0, 0);
   }
}
