/*
 * Keeps a timeline row's inner content view sized to the pager controller's container: bind
 * captures the first child of the row's FrameLayout, and reset later sets that child's height to
 * the container's measured height.
 */
package app.timeline4;

import android.view.View;
import android.widget.FrameLayout;

import app.timeline3.ViewBinder;

import app.delegate.TaggedDelegate;

public final class ExtendedViewItem extends ViewBinder {
   public View contentView;
   public final TaggedDelegate viewController;

   public ExtendedViewItem(TaggedDelegate viewController) {
      super(2131493159);
      this.viewController = viewController;
   }

   @Override
   public final void bind(View view) {
      this.contentView = ((FrameLayout)view).getChildAt(0);
   }

   @Override
   public final void reset() {
      // Match the content height to the measured height of the editor container.
      this.contentView.getLayoutParams().height = ((TimelinePagerController)this.viewController.target).getContainer().getMeasuredHeight();
      // Assigning to the existing LayoutParams does not relayout by itself, so the new height only
      // applies after this request.
      this.contentView.requestLayout();
   }
}
