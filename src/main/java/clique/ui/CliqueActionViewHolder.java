/*
 * Drives one action row in the clique management list. A click reads the activity's shared state
 * and either launches the friend selector through the activity's result launcher or asks the user
 * to confirm leaving the clique. The caller sets mode after construction to choose which action
 * the row performs. The confirmation response goes to a ClickDispatcher built with this holder.
 */
package clique.ui;

import app.adapter.DialogUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.ui.friend.MultiFriendSelectorActivity;
import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;

import app.editor.input2.ThemeColors2;
import app.dispatch3.AppDispatcher;
import app.ui.handlers.ClickDispatcher;

public final class CliqueActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

   // тип действия: 0 — выбор друзей, 1 — диалог подтверждения
   public int mode;

   public final CliqueInfoManageActivity activity;

   public final ImageView avatarView;
   public final TextView nameView;
   public final AppDispatcher refreshAction = new AppDispatcher(7, this);

   public CliqueActionViewHolder(CliqueInfoManageActivity activity, View view) {
      super(view);
      this.activity = activity;
      view.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));

      this.avatarView = (ImageView) view.findViewById(R.id.avatar_img);
      this.nameView = (TextView) view.findViewById(R.id.name_txt);
      view.findViewById(R.id.state_icon_img);

      // The holder itself handles row clicks, so onClick sees the mode value current at click
      // time.
      view.setOnClickListener(this);
   }

   @Override
   public void onClick(View v) {
      // Any mode other than 0 or 1 makes the click do nothing.
      if (mode == 0) {
         // The activity's current extraItems and memberList are passed in, so the selector starts
         // from the clique's present state.
         activity.resultLauncher.launch(
               MultiFriendSelectorActivity.createIntent(
                     activity,
                     0,
                     activity.extraItems,
                     activity.memberList,
                     null,
                     false));

      } else if (mode == 1) {
         // With an empty display name no dialog is shown and the click has no effect.
         if (!activity.cliqueDisplayName.isEmpty()) {
            DialogUtils.showDialog(v.getContext(),
                  null,
                  activity.getString(R.string.confirm_leave_clique,
                        activity.cliqueDisplayName),
                  activity.getString(R.string.yes),
                  null,
                  activity.getString(R.string.no),
                  new ClickDispatcher(5, this));
         }
      }
   }
}
