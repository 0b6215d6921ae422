package app.notifreq;

import android.content.Context;

import com.sylelin.android.api.ApiParams;
import com.sylelin.android.data.notification.NotificationObject;
import com.sylelin.android.data.notification.NotificationPlurker;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;

import app.content.ContentItem;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of the notifications tab. Mode 0 asks for the newest page, mode 1 for what came after
 * the given posted date (put in front of the list), mode 2 for the page before it (appended). The
 * answer fills items (announcements), newItems (notifications), requests (the friend requests still
 * pending, to the user or sent by them) and plurkers (their senders).
 */
public final class ProgressSpinner extends SylelinRequest {
    public final String date;
    public final int mode;
    public final LinkedList items = new LinkedList();
    public final LinkedList newItems = new LinkedList();
    public final LinkedList requests = new LinkedList();
    public final LinkedList plurkers = new LinkedList();

    public ProgressSpinner(Context context, String date, int mode, OnFinishListener listener) {
        super(context, listener);
        this.date = date;
        this.mode = mode;
    }

    @Override
    public final String getPath() {
        return "/APP/Alerts/getNotifications";
    }

    @Override
    public final ApiParams buildParams() {
        ApiParams params = ApiParams.create();
        params.put("limit", "20");
        if (this.date != null) {
            params.put(this.mode == 1 ? "newer_than" : "offset", this.date);
        }
        return params;
    }

    @Override
    public final boolean parseResponse(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        JSONArray notifications = json.optJSONArray("notifications");
        for (int i = 0; notifications != null && i < notifications.length(); i++) {
            this.newItems.add(new NotificationObject(notifications.getJSONObject(i)));
        }
        JSONArray requests = json.optJSONArray("requests");
        for (int i = 0; requests != null && i < requests.length(); i++) {
            this.requests.add(new NotificationObject(requests.getJSONObject(i)));
        }
        JSONArray announcements = json.optJSONArray("announcements");
        for (int i = 0; announcements != null && i < announcements.length(); i++) {
            this.items.add(new ContentItem(announcements.getJSONObject(i)));
        }
        // The senders come keyed by their user id; they join the known plurkers, so that a friend
        // request can be answered from the list (ChatPagerFragment.answerFriendRequest).
        JSONObject users = json.optJSONObject("plurkers");
        if (users != null) {
            Iterator<String> ids = users.keys();
            while (ids.hasNext()) {
                String id = ids.next();
                this.plurkers.add(new NotificationPlurker(Long.parseLong(id), users.getJSONObject(id)));
                Plurkers.instance.put(Plurker.parsePlurker(users.getJSONObject(id)));
            }
        }
        return true;
    }
}
