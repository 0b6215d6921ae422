package app.notification.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of the friend requests' toggle row (view type 4): its text counts the requests folded
 * away, and a tap folds or unfolds them.
 */
public final class FriendRequestToggleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ChatPagerFragment fragment;
    public final TextView textView;

    public FriendRequestToggleHolder(ChatPagerFragment fragment, TextView view) {
        super(view);
        this.fragment = fragment;
        this.textView = view;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        NotificationAdapter adapter = this.fragment.adapter;
        adapter.collapsed = !adapter.collapsed;
        adapter.rebuild();
    }
}
