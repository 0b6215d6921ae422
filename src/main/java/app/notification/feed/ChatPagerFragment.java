package app.notification.feed;

import android.util.LongSparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemSelectListener;
import app.adapter.MenuPanelHolder;
import app.content.ContentItem;
import app.content.PreloadManager;
import app.core2.BaseFragment;
import app.dispatch3.AppDispatcher;
import app.friends.request.FriendRequestReply;
import app.glide.DispatchScrollListener;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.notifreq.ProgressSpinner;
import app.sheetanim.SheetAnimator;

import com.sylelin.android.R;
import com.sylelin.android.data.notification.NotificationObject;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.common.view.custom.GifRefreshLayout;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import java.util.ArrayList;

/**
 * The notifications tab of the main screen: the announcements in their period, the friend
 * requests and the notifications, newest first, loaded a page at a time (ProgressSpinner; its
 * answer is taken in by AppDispatcher) and built into rows by NotificationAdapter.
 */
public final class ChatPagerFragment extends BaseFragment {
    /** The user the list is shown to; NotificationAdapter reads it again on each rebuild. */
    public UserObject currentUser;
    /** Announcements (ContentItem) not dismissed; the adapter keeps those in their period. */
    public ArrayList items = new ArrayList();
    /** Friend requests (NotificationObject), shown in their own section. */
    public final ArrayList requestNotifications = new ArrayList();
    /** The other notifications (NotificationObject), newest first. */
    public ArrayList notifications = new ArrayList();
    /** The senders of the notifications, by user id. */
    public final LongSparseArray plurkers = new LongSparseArray();
    /** Posted dates of the newest and the oldest notification shown; the pages are asked by them. */
    public final String[] dateLabels = new String[2];
    /** Set once a page brought no notifications: no more footer, no more paging down. */
    public boolean reachedEnd = false;
    /** The page being loaded, or null. */
    public ProgressSpinner loadTask;
    /** A page's answer: its friend requests join their section, then AppDispatcher takes in the rest. */
    public final OnFinishListener loadListener = this::takePage;
    public final AppDispatcher pageListener = new AppDispatcher(26, this);
    public final ReloadTask refreshListener = new ReloadTask(0, this);
    /** The pull-to-refresh indicator while a refresh loads; hidden when the page is in. */
    public SheetAnimator sheetAnimator;
    public NotificationAdapter adapter;
    public RecyclerView recyclerView;
    public GifRefreshLayout refreshLayout;
    public SylelinLoadingView progressView;
    /** The menu of a friend request's status button, made on its first use. */
    public MenuPanelHolder menuPanel;
    public EditorViewBinding menuBinding;
    public final ItemSelectListener menuListener = this::answerFriendRequest;

    @Override
    public final String getScreenName() {
        return "MainTab-Notification";
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        progressView = view.findViewById(R.id.loading_view);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(() -> {
            // The layout runs its indicator until the page is in; AppDispatcher then hides it.
            sheetAnimator = refreshLayout::finishRefreshing;
            return refreshListener.invoke();
        });
        recyclerView = view.findViewById(R.id.notification_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NotificationAdapter(this);
        recyclerView.setAdapter(adapter);
        // Near the end of the list the next (older) page is asked for.
        recyclerView.addOnScrollListener(new DispatchScrollListener(2, this));
        return view;
    }

    /** The announcements that are still to show: those not dismissed (flags 2). */
    public final void loadAnnouncements() {
        items.clear();
        for (Object item : PreloadManager.pending) {
            if (((ContentItem) item).flags != 2) {
                items.add(item);
            }
        }
    }

    /** Starts over from the newest page. */
    @Override
    public final void refreshData() {
        // Nothing to load into before the view exists, nor while a page is loading.
        if (loadTask != null || progressView == null) {
            return;
        }
        notifications = new ArrayList();
        requestNotifications.clear();
        dateLabels[0] = null;
        dateLabels[1] = null;
        reachedEnd = false;
        loadAnnouncements();
        progressView.setVisibility(View.VISIBLE);
        loadTask = new ProgressSpinner(getContext(), null, 0, loadListener);
        loadTask.execute();
    }

    @Override
    public final void onResume() {
        super.onResume();
        currentUser = User.INSTANCE.getUserObject();
        if (notifications.isEmpty() && !reachedEnd) {
            refreshData();
        } else {
            adapter.rebuild();
        }
    }

    /** Adds the page's pending friend requests that the section doesn't hold yet, then the rest of the page. */
    public final void takePage(SylelinRequest request) {
        for (Object item : ((ProgressSpinner) request).requests) {
            NotificationObject pending = (NotificationObject) item;
            boolean known = false;
            for (Object shown : requestNotifications) {
                known |= ((NotificationObject) shown).uid == pending.uid && ((NotificationObject) shown).type == pending.type;
            }
            if (!known) {
                requestNotifications.add(pending);
            }
        }
        pageListener.onFinish(request);
    }

    /** A tap on the tab of the shown page scrolls the list to its top. */
    @Override
    public final void onReady() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    /**
     * The status button's menu: 0 accepts the request as a friend, 1 as a fan, 2 declines
     * (FriendRequestReply's answers). A sender not among the known plurkers opens their profile,
     * where the request is answered.
     */
    public final void answerFriendRequest(int answer) {
        menuPanel.dismiss();
        NotificationObject notification = menuBinding.notification;
        Plurker plurker = Plurkers.instance.get(notification.uid);
        if (plurker == null) {
            com.bumptech.glide.d_2.z(getContext(), notification.uid);
            return;
        }
        new FriendRequestReply(getContext(), plurker, null, answer).execute();
        requestNotifications.remove(notification);
        notifications.remove(notification);
        adapter.rebuild();
    }
}
