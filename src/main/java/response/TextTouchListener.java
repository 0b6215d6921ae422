/*
 * Handles touches on an article cell's text. On down and on up, the event is first offered to the
 * content's spans through BitmapLoader.handleSpanTouch. If no span takes it, down marks titleView
 * as pressed and up clicks contentLayout; up and cancel also clear the pressed state.
 */
package response;

import android.text.SpannedString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ReactionsItemBinding;
import loader.BitmapLoader;

import com.sylelin.android.data.sylelin.SylelinCellContentController;

public final class TextTouchListener implements View.OnTouchListener {
   public final ArticleViewHolder holder;
   public final TextView textView;
   public final ReactionsItemBinding binding;

   public TextTouchListener(ArticleViewHolder holder, TextView textView, ReactionsItemBinding binding) {
      this.holder = holder;
      this.textView = textView;
      this.binding = binding;
   }

   public final boolean onTouch(View view, MotionEvent event) {
      ArticleViewHolder holder = this.holder;
      TextView textView = this.textView;
      ReactionsItemBinding binding = this.binding;
      int action = event.getAction();
      boolean handled = false;
      SylelinCellContentController contentController = holder.contentController;
      // The pressed state goes to the holder's own titleView, while the click goes to
      // contentLayout of the binding passed in.
      ReactionsItemBinding holderBinding = holder.binding;
      // 0 = down, 1 = up, 2 = move, 3 = cancel
      if (action != 0) {
         // Results: down false, move true, up true after a cell click but false when a span took
         // it, and cancel or any other action false.
         if (action != 1) {
            if (action != 2) {
               if (action != 3) {
                  return handled;
               }

               holderBinding.titleView.setPressed(false);
               return handled;
            }
         } else {
            holderBinding.titleView.setPressed(false);
            SpannedString spannedString = contentController.getSpannedString();
            // A span that handles the up returns early, so the cell click is skipped and the touch
            // is reported unhandled.
            if (BitmapLoader.handleSpanTouch(textView, event, spannedString)) {
               return handled;
            }

            ((ConstraintLayout)binding.contentLayout).performClick();
         }

         handled = true;
      } else {
         SpannedString spannedString = contentController.getSpannedString();
         if (!BitmapLoader.handleSpanTouch(textView, event, spannedString)) {
            holderBinding.titleView.setPressed(true);
         }
      }

      return handled;
   }
}
