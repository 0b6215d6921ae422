/*
 * Pairs a header CallbackDispatcher with a TimelineLambda for its visibility as one timeline list
 * item, compared by value on both fields.
 */
package timeline.item;

import app.timeline3.TimelineLambda;

import app.clicks.CallbackDispatcher;

public final class TimelineHeaderListItem extends TimelineItem {
   public final CallbackDispatcher headerView;
   public final TimelineLambda headerViewVisible;

   public TimelineHeaderListItem(CallbackDispatcher headerView, TimelineLambda headerViewVisible) {
      this.headerView = headerView;
      this.headerViewVisible = headerViewVisible;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TimelineHeaderListItem)) {
         return false;
      } else {
         TimelineHeaderListItem item = (TimelineHeaderListItem)other;
         CallbackDispatcher otherHeaderView = item.headerView;
         // Both fields must match, so an equal header with a different visibility lambda still
         // gives false.
         if (!this.headerView.equals(otherHeaderView)) {
            return false;
         } else {
            if (!this.headerViewVisible.equals(item.headerViewVisible)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // This is the usual 31-multiplier mix, e.g. field hashes 2 and 5 give 2*31+5 = 67, so equal
      // items give equal results.
      return this.headerView.hashCode() * 31 + this.headerViewVisible.hashCode();
   }

   @Override
   public final String toString() {
      return "TimelineHeaderListItem(getHeaderView=" + this.headerView + ", isHeaderViewVisible=" + this.headerViewVisible + ")";
   }
}
