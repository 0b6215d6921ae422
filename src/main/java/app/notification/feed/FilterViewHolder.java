/*
 * Header row holder for the request section that carries three option buttons. Its constructor
 * expects the LinearLayout built for view type 3, with the label at child 0 and the options at
 * children 1 to 3. It gives the options ids 0 to 2 so one listener can tell them apart. A click
 * sends a BatchFriendRequest with that index, then trims the fragment's requestNotifications and
 * asks the adapter to rebuild its rows.
 */
package app.notification.feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.BatchFriendRequest;
import app.model5.SylelinRequest;

import com.sylelin.android.data.notification.NotificationObject;
import com.sylelin.android.data.notification.NotificationType;

import java.util.Iterator;
import java.util.LinkedList;

/** Conditional listener — branches on option index */
public final class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView thirdOption;
    public final TextView label;
    public final ChatPagerFragment fragment;

    public FilterViewHolder(ChatPagerFragment fragment, LinearLayout view) {
        super(view);
        this.fragment = fragment;
        this.label = (TextView) view.getChildAt(0);
        this.firstOption = (TextView) view.getChildAt(1);
        // Ids 0, 1 and 2 are the values onClick switches on, and each becomes the index handed to
        // BatchFriendRequest.
        this.firstOption.setId(0);
        this.firstOption.setOnClickListener(this);
        this.firstOption.setTextColor(-1);
        this.secondOption = (TextView) view.getChildAt(2);
        this.secondOption.setId(1);
        this.secondOption.setOnClickListener(this);
        this.secondOption.setTextColor(-1);
        this.thirdOption = (TextView) view.getChildAt(3);
        this.thirdOption.setId(2);
        this.thirdOption.setOnClickListener(this);
        this.thirdOption.setTextColor(-1);
    }

    @Override
    public void onClick(View view) {
        SylelinRequest request = null;
        switch (view.getId()) {
            case 0:
                request = new BatchFriendRequest(fragment.getContext(), 0);
                break;
            case 1:
                request = new BatchFriendRequest(fragment.getContext(), 1);
                break;
            case 2:
                request = new BatchFriendRequest(fragment.getContext(), 2);
                break;
            default:
                break;
        }
        if (request != null) {
            request.execute();
        }
        // Runs on every click, even one that matched no case, and keeps only entries of type
        // FRIEND_REQUEST_BY_ME. For example, three requests from others and one by me leave one
        // entry.
        LinkedList typedList = new LinkedList();
        Iterator iter = fragment.requestNotifications.iterator();
        while (iter.hasNext()) {
            NotificationObject obj = (NotificationObject) iter.next();
            if (obj.type == NotificationType.FRIEND_REQUEST_BY_ME) {
                typedList.add(obj);
            }
        }
        fragment.requestNotifications.clear();
        // The fragment's list is cleared and refilled in place, then rebuild() recomputes rows and
        // hasFriendRequest from it.
        fragment.requestNotifications.addAll(typedList);
        fragment.adapter.rebuild();
    }
}
