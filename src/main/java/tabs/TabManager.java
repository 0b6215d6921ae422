package tabs;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import app.common2.IdListFormatter;
import app.core2.BaseFragment;
import app.forum.action.SearchTabFragment;
import app.home.ToolbarListener;
import app.notification.feed.ChatPagerFragment;
import app.profile.more.ProfileMoreFragment;
import app.timeline5.TimelineTabFragment;

import com.sylelin.android.R;

/**
 * The pages of the main screen: timeline, search, notifications and more, in that order. Each
 * page's fragment is made on its first selection and added under its index as tag ("0" to "3");
 * the shown page is the current one and the others are hidden.
 */
public final class TabManager implements ToolbarListener {
    public final BaseFragment[] fragments = new BaseFragment[4];
    public final FragmentManager fragmentManager;
    public BaseFragment currentFragment;
    public int currentIndex = -1;

    public TabManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Shows page index and hides the current one. */
    public void select(int index) {
        BaseFragment fragment = fragments[index];
        a_2 transaction = IdListFormatter.beginTransaction(fragmentManager, fragmentManager);
        if (fragment == null) {
            fragment = newPage(index);
            fragments[index] = fragment;
            transaction.d(R.id.main_tab_container, fragment, String.valueOf(index), 1);
        }
        if (currentFragment != null && currentFragment != fragment) {
            transaction.i(currentFragment);
        }
        transaction.l(fragment);
        transaction.g(false);
        currentFragment = fragment;
        currentIndex = index;
    }

    /**
     * A tap on another page's tab shows it. A tap on the current page's tab steps it back (a
     * running load stops, or its first sub-page shows); when there is nothing to step back it
     * scrolls to its top.
     */
    @Override
    public void onTabSelected(int index) {
        if (index != currentIndex || currentFragment == null) {
            select(index);
        } else if (!currentFragment.canReload()) {
            currentFragment.onReady();
        }
    }

    private static BaseFragment newPage(int index) {
        switch (index) {
            case 0:
                return new TimelineTabFragment();
            case 1:
                return new SearchTabFragment();
            case 2:
                return new ChatPagerFragment();
            default:
                return new ProfileMoreFragment();
        }
    }
}
