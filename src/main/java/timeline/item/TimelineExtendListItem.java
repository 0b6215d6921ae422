/*
 * Wraps a Function0 that supplies an extended view as a timeline list item with value semantics.
 * Two items are equal when their Function0 values are equal, and hashCode and toString both come
 * from that same field.
 */
package timeline.item;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

public final class TimelineExtendListItem extends TimelineItem {
   public final Function0 extendedView;

   public TimelineExtendListItem(Function0 extendedView) {
      this.extendedView = extendedView;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TimelineExtendListItem)) {
         return false;
      } else {
         TimelineExtendListItem item = (TimelineExtendListItem)other;
         if (!Objects.equals(this.extendedView, item.extendedView)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // This matches equals, so equal items land in the same hash bucket.
      return this.extendedView.hashCode();
   }

   @Override
   public final String toString() {
      return "TimelineExtendListItem(getExtendedView=" + this.extendedView + ")";
   }
}
