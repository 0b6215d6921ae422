/*
 * Opens the member-actions sheet for a response. Each tap creates a MemberActionsHolder from the
 * avatar's context, the response, the canEdit flag, the role and the holder's
 * ResponseActionHandler. It stores the holder in holder.memberActions, starts its rotation
 * animators on the avatar, and shows it as a SlideUpWindow.
 */
package response;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.response2.ResponseActionHandler;
import app.sheet.SlideUpWindow;

import app.forum.article.MemberActionsHolder;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ResponseEntity;

public final class ResponseOptionsClickListener implements View.OnClickListener {
   public final ResponseViewHolder holder;
   public final ImageView avatar;
   public final ResponseEntity response;
   public final boolean canEdit;
   public final ForumRole role;

   public ResponseOptionsClickListener(ResponseViewHolder holder, ImageView avatar, ResponseEntity response, boolean canEdit, ForumRole role) {
      this.holder = holder;
      this.avatar = avatar;
      this.response = response;
      this.canEdit = canEdit;
      this.role = role;
   }

   public final void onClick(View view) {
      ResponseViewHolder holder = this.holder;
      // The avatar image, not the clicked view, supplies the context and serves as the animation
      // anchor.
      View anchor = this.avatar;
      ResponseEntity response = this.response;
      ForumRole role = this.role;
      Context context = anchor.getContext();
      ResponseActionHandler actionHandler = holder.clickListener;
      boolean canEdit = this.canEdit;
      // Replaces any sheet left on the holder by an earlier tap.
      holder.memberActions = new MemberActionsHolder(context, response, canEdit, role, actionHandler);
      holder.memberActions.initRotationAnimators(anchor);
      SlideUpWindow dialog = holder.memberActions;
      dialog.show();
   }
}
