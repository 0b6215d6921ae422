/*
 * Forwards a tap on a response cell to the holder's clickListener as openUserProfile, passing the
 * holder's itemView and the response captured at construction.
 */
package response;

import android.view.View;

import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;

public final class ResponseClickListener implements View.OnClickListener {
   public final int actionKind;
   public final ResponseViewHolder holder;
   public final ResponseEntity response;

   public ResponseClickListener(ResponseViewHolder holder, ResponseEntity response, int actionKind) {
      this.actionKind = actionKind;
      this.holder = holder;
      this.response = response;
   }

   public final void onClick(View view) {
      // Every actionKind, 0 or otherwise, ends in the same openUserProfile call, so the value does
      // not change behavior.
      switch (this.actionKind) {
         case 0: {
            ResponseViewHolder holder = this.holder;
            ResponseEntity response = this.response;
            View itemView = holder.itemView;
            holder.clickListener.openUserProfile(itemView, response);
            break;
         }
         default: {
            ResponseViewHolder holder = this.holder;
            ResponseEntity response = this.response;
            View itemView = holder.itemView;
            holder.clickListener.openUserProfile(itemView, response);
         }
      }

   }
}
