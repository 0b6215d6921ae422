/*
 * Builds the forum lists screen: it inflates the layout and paints the header, back button, title
 * and tabs from the current theme colors. It then puts a two-page ViewPager2 under a TabLayout.
 * Each page is a new ForumListFragment, and its argument flag says whether it shows the user's
 * forums. The pager reference lives only from onCreateView to onDestroyView. switchTab reads it,
 * so a call outside that window does nothing.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sylelin.android.R;

import app.editor.input2.ThemeColors2;
import app.glide.ClickHandler;

/**
 * Two tabs of forums: tab 0 lists all forums, tab 1 the forums the user joined. Each tab is a
 * ForumListFragment; as their ForumListsNavigator this fragment lets the empty "my forums" tab
 * send the user to the list of all forums.
 */
public final class ForumListsFragment extends Fragment implements ForumListsNavigator {
    /**
     * These are page positions. createFragment and the tab labels compare only against TAB_MY, so
     * any position other than 1 is treated as the all-forums tab.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_MY = 1;

    private ViewPager2 pager;

    /** The back button: leaves the forum lists screen. */
    public static void onViewClick(ForumListsFragment fragment, View view) {
        fragment.requireActivity().finish();
    }

    @Override
    public void switchTab(int index) {
        if (pager != null) {
            pager.setCurrentItem(index);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forum_lists_fragment, container, false);
        view.setBackgroundColor(ThemeColors2.current.color("body.background"));
        View header = view.findViewById(R.id.forum_lists_header);
        header.setBackgroundColor(ThemeColors2.current.color("header.background"));
        ImageView back = view.findViewById(R.id.forum_lists_back);
        back.setColorFilter(ThemeColors2.current.color("header.foreground"));
        back.setOnClickListener(new ClickHandler(27, this));
        TextView title = view.findViewById(R.id.forum_lists_title);
        title.setTextColor(ThemeColors2.current.color("header.foreground"));
        TabLayout tabs = view.findViewById(R.id.forum_lists_tabs);
        tabs.setBackgroundColor(ThemeColors2.current.color("header.background"));
        // Unselected tab text uses the header foreground color, and the selected tab uses the tint
        // color, which matches the indicator.
        tabs.setTabTextColors(ThemeColors2.current.color("header.foreground"), ThemeColors2.current.color("tint"));
        tabs.setSelectedTabIndicatorColor(ThemeColors2.current.color("tint"));
        pager = view.findViewById(R.id.forum_lists_pager);
        // FragmentStateAdapter(this) ties the pages to this fragment's child fragment manager and
        // lifecycle.
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // The page count is fixed at two, one each for TAB_ALL and TAB_MY.
                return 2;
            }

            @Override
            public Fragment createFragment(int position) {
                Bundle arguments = new Bundle();
                // For example, createFragment(1) stores true under KEY_IS_MY_FORUM_LIST, and
                // createFragment(0) stores false.
                arguments.putBoolean(ForumListFragment.KEY_IS_MY_FORUM_LIST, position == TAB_MY);
                ForumListFragment fragment = new ForumListFragment();
                fragment.setArguments(arguments);
                return fragment;
            }
        });
        // attach() has to come after setAdapter, because the mediator builds one tab per adapter
        // page and keeps tab and page selection in step.
        new TabLayoutMediator(tabs, pager, (tab, position) ->
                tab.setText(position == TAB_MY ? R.string.forum_lists_my : R.string.forum_lists_all)).attach();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down, so switchTab cannot reach a detached pager and the
        // fragment stops holding the old view.
        pager = null;
        super.onDestroyView();
    }
}
