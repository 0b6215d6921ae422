/*
 * Reacts to RecyclerView scrolling for several screens, either by showing or hiding a floating
 * button or by starting a load of more items once the last rows come into view. The constructor
 * fixes listenerType and target for good. Every onScrolled call switches on the type, casts target
 * to the screen it expects, and reads or updates that screen's fields to decide. Most branches
 * detect the end of the list by adding the first visible position to the visible child count and
 * comparing the sum with the item count.
 */
package app.glide;

import app.browser.ItemActions;
import app.forum.action.BaseListFragment;
import app.notification.feed.ChatPagerFragment;
import app.timeline3.LoadMoreFooter;
import app.timeline3.TimelineFragment;
import app.ui.list.FriendListFragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.ui.friend.FriendListActivity;

import id.k;

import app.notifreq.ProgressSpinner;

/**
 * One scroll listener shared by several screens; {@code listenerType} selects the behaviour
 * and {@code target} is the object it acts on.
 */
public final class DispatchScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Cases 0 to 4 each cast target to a different type; any other value takes the default branch,
     * which casts it to ResponseActivity. A target that does not match its type throws
     * ClassCastException on the first scroll.
     */
    public final int listenerType;
    /**
     * The screen object that each branch casts and reads or updates. It is held by reference, so
     * changes to its fields made elsewhere take effect on the next scroll.
     */
    public final Object target;

    public DispatchScrollListener(int i, Object obj) {
        this.listenerType = i;
        this.target = obj;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        // Only type 6 skips the superclass call and just passes recyclerView to k.f. onScrolled
        // has no case 6, so that type takes its default branch and casts target to
        // ResponseActivity.
        if (this.listenerType != 6) {
            super.onScrollStateChanged(recyclerView, state);
        } else {
            k.f(recyclerView, "recyclerView");
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.listenerType) {
            case 0: {
                // Show the button while scrolling up past the threshold, hide it otherwise.
                k.f(recyclerView, "recyclerView");
                // computeVerticalScrollOffset is the distance already scrolled, compared with the
                // holder's size. With size 300, an upward move (dy -12) at offset 500 shows the
                // button. The same move at offset 200, a downward move, or dy 0 hides it instead.
                // A null extra is skipped.
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                ColorDrawableHolder holder = (ColorDrawableHolder) this.target;
                if (dy < 0 && computeVerticalScrollOffset > holder.size) {
                    FloatingActionButton button = (FloatingActionButton) holder.extra;
                    if (button != null) {
                        button.show();
                    }
                } else {
                    FloatingActionButton button = (FloatingActionButton) holder.extra;
                    if (button != null) {
                        button.hide();
                    }
                }
                return;
            }
            case 1: {
                // Requires a StaggeredGridLayoutManager: any other manager throws
                // ClassCastException, and a missing one makes getChildCount throw
                // NullPointerException. Only the first span's position, positions[0], is checked.
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int visibleCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                int[] positions = layoutManager.findFirstVisibleItemPositions(null);
                boolean started = false;
                // Example: first visible 40, 10 children on screen and 50 items gives 50 >= 50, so
                // the list counts as at its end.
                if (positions[0] + visibleCount >= itemCount) {
                    FriendListFragment fragment = (FriendListFragment) this.target;
                    if (!fragment.initialized) {
                        FriendListActivity activity = fragment.activity;
                        if (activity.syncState != -1) {
                            activity.loadFriends();
                            started = true;
                        }
                        // initialized turns true only when syncState is -1, which stops this
                        // branch for good. After a started load it stays false, so the next
                        // end-of-list scroll can call loadFriends again.
                        fragment.initialized = !started;
                    }
                }
                return;
            }
            case 2: {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleCount = layoutManager.getChildCount();
                int itemCount = layoutManager.getItemCount();
                if (layoutManager.findFirstVisibleItemPosition() + visibleCount >= itemCount) {
                    ChatPagerFragment fragment = (ChatPagerFragment) this.target;
                    // A page still loading blocks a second start, and so does the end of the list.
                    if (!fragment.reachedEnd && fragment.loadTask == null) {
                        // dateLabels must hold at least two entries, or reading index 1 throws
                        // ArrayIndexOutOfBoundsException.
                        ProgressSpinner spinner = new ProgressSpinner(fragment.getContext(), fragment.dateLabels[1], 2, fragment.loadListener);
                        // The task is stored before execute, so a scroll event arriving during the
                        // load already sees it as non-null.
                        fragment.loadTask = spinner;
                        spinner.execute();
                    }
                }
                return;
            }
            case 3: {
                k.f(recyclerView, "recyclerView");
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    int lastPosition = layoutManager.findLastVisibleItemPosition();
                    // Passes on a downward scroll or a 0,0 call when the last visible row is the
                    // final item. With 20 items and last visible 19, 20 - 19 - 1 = 0. An empty
                    // list gives position -1, and 0 - (-1) - 1 = 0 passes too. A null or inactive
                    // listener, or a null footer, leaves the footer unchanged.
                    if ((dy > 0 || (dx == 0 && dy == 0)) && layoutManager.getItemCount() - lastPosition - 1 <= 0) {
                        TimelineFragment fragment = (TimelineFragment) this.target;
                        ItemActions listener = fragment.listener;
                        if (listener != null && listener.isActive()) {
                            LoadMoreFooter footer = fragment.loadMoreFooter;
                            if (footer != null) {
                                footer.setLoading(true);
                            }
                        }
                    }
                }
                return;
            }
            case 4: {
                k.f(recyclerView, "recyclerView");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                StaggeredGridLayoutManager manager;
                // A missing or non-staggered manager fails instanceof, so the branch does nothing
                // rather than throwing.
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    manager = (StaggeredGridLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    int visibleCount = manager.getChildCount();
                    int itemCount = manager.getItemCount();
                    int firstPosition = manager.findFirstVisibleItemPositions(null)[0];
                    // A first visible position of 0 is excluded, so a list that fits on one screen
                    // never counts as at its end.
                    if (firstPosition != 0 && firstPosition + visibleCount >= itemCount) {
                        ItemActions listener = ((BaseListFragment) this.target).loadMoreListener;
                        if (listener != null) {
                            listener.isActive();
                        }
                    }
                }
                return;
            }
            default: {
                k.f(recyclerView, "recyclerView");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                LinearLayoutManager manager;
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    int visibleCount = manager.getChildCount();
                    int itemCount = manager.getItemCount();
                    // Uses == rather than >=, so it fires only on an exact match. For example, 45
                    // + 5 = 50 of 50 items calls loadMoreResponses with 1 and false, while 46 + 5
                    // against 50 does not.
                    if (manager.findFirstVisibleItemPosition() + visibleCount == itemCount) {
                        ResponseActivity.loadMoreResponses((ResponseActivity) this.target, 1, false);
                    }
                }
                return;
            }
        }
    }
}
