/*
 * Displays one friend row in the clique management list and removes that friend from the list on
 * click. The constructor themes the row and shows a tinted checkbox only for selectable rows.
 * bindFriend fills in the name, "@"-prefixed nickname, avatar and selected marker. onClick removes
 * the bound friend from the activity's menuItems and extraItems and then redraws the whole list.
 */
package clique.ui;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;
import com.sylelin.android.data.friends.Friend;
import com.sylelin.android.ui.friend.clique.CliqueInfoManageActivity;

import app.editor.input2.ThemeColors2;
import app.editor.input2.ImageLoader;

public final class CliqueMemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
   public Friend friend;

   public final View selectedView;
   public final TextView nicknameView;
   public final ImageLoader avatarLoader;

   public final TextView nameView;
   public final CliqueInfoManageActivity activity;

   public CliqueMemberViewHolder(CliqueInfoManageActivity activity,
                          View view,
                          boolean selectable) {
      super(view);
      this.activity = activity;
      view.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));

      ImageView checkIcon = (ImageView) view.findViewById(R.id.checkbox_img);
      // Non-selectable rows use GONE, so the checkbox takes no layout space.
      checkIcon.setVisibility(selectable ? View.VISIBLE : View.GONE);

      if(selectable) {
         Drawable d = view.getContext().getDrawable(R.drawable.checkbox_state);
         // SRC_ATOP keeps the drawable's shape but paints it in the theme text colour.
         d.setColorFilter(ThemeColors2.textColor, PorterDuff.Mode.SRC_ATOP);
         checkIcon.setImageDrawable(d);
      }


      ImageView avatarView = (ImageView) view.findViewById(R.id.avatar_image);
      avatarLoader = new ImageLoader(avatarView);

      this.nameView = (TextView) view.findViewById(R.id.name_text);
      this.nameView.setTextColor(ThemeColors2.theme.getColor("table.item.foreground"));
      this.nicknameView = (TextView) view.findViewById(R.id.nickname_text);
      this.nicknameView.setTextColor(ThemeColors2.theme.getColor("plurkers.plurker.nickname.foreground"));

      this.selectedView = view.findViewById(R.id.state_icon_img);

      view.setOnClickListener(this);
   }

   /**
    * onClick relies on the friend stored here, so a row must be bound before it can be clicked.
    */
   public void bindFriend(Friend friend, boolean selected) {
      this.friend = friend;
      String displayName = friend.getDisplayName();
      nameView.setText(displayName);

      // A nickname of "bob" is shown as "@bob".
      String nickName = "@" + friend.getNickName();
      nicknameView.setText(nickName);

      String avatarUrl = friend.getAvatarUrl();
      avatarLoader.load(avatarUrl, true);

      // INVISIBLE rather than GONE keeps the marker's space, so names line up whether or not a row
      // is selected.
      int visibility = selected ? View.VISIBLE : View.INVISIBLE;
      selectedView.setVisibility(visibility);

   }

   @Override
   public void onClick(View v) {
      activity.menuItems.remove(friend);
      // The id is boxed to Long so it matches the elements held in extraItems.
      activity.extraItems.remove(Long.valueOf(friend.id));
      // The removed row's position is not tracked, so the whole list is rebound.
      activity.recyclerView.getAdapter().notifyDataSetChanged();
   }
}
