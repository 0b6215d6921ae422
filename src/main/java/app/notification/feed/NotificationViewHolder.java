/*
 * Holds one notification row. The constructor finds its views by id, applies theme colors and
 * registers itself as the click listener on the item layout, the avatar image and the status
 * button. NotificationAdapter fills notification and plurker on each bind. onClick tells the three
 * views apart by id: the layout hands the tap to the notification, the status button opens a menu
 * panel kept on the fragment, and the avatar passes the context and the notification's uid on.
 */
package app.notification.feed;

import android.content.Context;
import android.text.method.SingleLineTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MenuPanelHolder;
import app.drawable.CircleBackgroundDrawable;
import app.editor.input2.ImageLoader;
import app.editor.input2.ThemeColors2;

import com.sylelin.android.data.notification.NotificationObject;
import com.sylelin.android.data.notification.NotificationPlurker;
import com.sylelin.android.ui.plurkertimeline.PlurkerTimelineActivity;

public final class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final TextView dateView;
    public final ImageLoader avatar;
    public final View divider;
    public final TextView statusButton;
    public NotificationObject notification;
    public NotificationPlurker plurker;
    public final ChatPagerFragment fragment;
    public CircleBackgroundDrawable badgeDrawable = null;

    public NotificationViewHolder(final ChatPagerFragment fragment, View view) {
        super(view);
        this.fragment = fragment;
        final View itemLayout = view.findViewById(2131296456);
        itemLayout.setBackgroundColor(ThemeColors2.theme.getColor("table.item.background"));
        itemLayout.setOnClickListener(this);
        final ImageView imgView = (ImageView) view.findViewById(2131297192);
        // The avatar is shown through this wrapper, which the adapter's bind calls with the
        // plurker's avatar URL.
        this.avatar = new ImageLoader(imgView);
        imgView.setOnClickListener(this);
        this.titleView = (TextView) view.findViewById(2131297499);
        this.titleView.setTextColor(ThemeColors2.theme.getColor("table.item.foreground"));
        this.dateView = (TextView) view.findViewById(2131297493);
        this.dateView.setTransformationMethod(new SingleLineTransformationMethod());
        this.divider = view.findViewById(2131296577);
        this.divider.setBackgroundColor(ThemeColors2.theme.getColor("table.background"));
        this.statusButton = (TextView) view.findViewById(2131296696);
        this.statusButton.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        final ChatPagerFragment fragment = this.fragment;
        // The ids compared here are the ones the constructor used to find and wire the views, so
        // only those three views reach this method.
        if (id != 2131296456) {
            if (id != 2131296696) {
                if (id == 2131297192) {
                    Context context = fragment.getContext();
                    long uid = notification.uid;
                    int requestCode = PlurkerTimelineActivity.REQUEST_CODE;
                    com.bumptech.glide.d_2.z(context, uid);
                }
            } else {
                // The panel and its binding are created on the first status tap and kept on the
                // fragment, so every holder shares them. Each tap overwrites the binding's
                // notification and plurker, so the panel acts on the row tapped last.
                if (fragment.menuPanel == null) {
                    EditorViewBinding advBinding = new EditorViewBinding(fragment.getContext(), fragment.menuListener);
                    fragment.menuBinding = advBinding;
                    fragment.menuPanel = new MenuPanelHolder(view, advBinding);
                }
                EditorViewBinding advBinding2 = fragment.menuBinding;
                NotificationObject notification = this.notification;
                NotificationPlurker plurker = this.plurker;
                advBinding2.notification = notification;
                advBinding2.plurker = plurker;
                // The panel is anchored to the tapped status button each time.
                fragment.menuPanel.attachAnchor(view);
            }
        } else {
            notification.onClick(fragment.getContext());
        }
    }
}
