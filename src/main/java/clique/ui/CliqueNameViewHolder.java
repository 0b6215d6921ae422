/*
 * Wraps the clique-name EditText, restoring the activity's pendingText, attaching a
 * MultiTextWatcher, and enabling editing only when the activity allows it.
 */
package clique.ui;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;

import app.friends.MultiTextWatcher;

public final class CliqueNameViewHolder extends RecyclerView.ViewHolder {
   public final CliqueInfoManageActivity activity;

   public CliqueNameViewHolder(CliqueInfoManageActivity activity, EditText nameEdit) {
      super(nameEdit);
      this.activity = activity;

      MultiTextWatcher nw = new MultiTextWatcher(1, this);
      // The text is restored before the watcher is attached, so restoring it does not trigger the
      // watcher.
      if (activity.pendingText.length() > 0) {
         nameEdit.setText(activity.pendingText);
      }
      nameEdit.addTextChangedListener(nw);

      nameEdit.setEnabled(activity.nameEditable);
   }
}
