/*
 * A multi-choice friend picker embedded in an existing root view, holding a pager with two tabs.
 * The first tab is a filterable friend checklist and the second is a clique list. The constructor
 * builds both adapters first, and init then inflates both pages and attaches the pager and tab
 * strip found in rootView. Tapping a clique loads its members and merges them into the friend
 * adapter's selection, so both tabs feed the one selected-friends map that
 * MultiFriendSelectorAdapter owns. startSelect and endSelect only toggle visibility. The select,
 * unselect and clear methods delegate to the adapter, which reports each change to the
 * MultiFriendSelectorListener.
 */
package com.sylelin.android.ui.friend;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.astuetz.PagerSlidingTabStrip;
import com.sylelin.android.R;
import com.sylelin.android.data.clique.Clique;
import com.sylelin.android.data.clique.CliqueListener;
import com.sylelin.android.data.clique.CliqueResult;
import com.sylelin.android.data.friend.Friend;

import java.util.HashMap;
import java.util.Map;

public class MultiFriendSelector {
    private Context context;
    private EditText filter;
    private View rootView;
    private View friendView;
    private View cliqueView;
    private ViewPager viewPager;
    /**
     * The single owner of the selection map. Every selection change, including those from the
     * clique tab, goes through it.
     */
    private MultiFriendSelectorAdapter friendAdapter;
    private CliqueSelectorAdapter cliqueAdapter;

    public static MultiFriendSelector getNewMultiFriendSelector(Context context, View rootView, MultiFriendSelectorListener listener) {
        MultiFriendSelector multiFriendSelector = new MultiFriendSelector(context, rootView, listener);
        return multiFriendSelector;
    }

    public void startSelect() {
        // A repeated call while already visible does nothing.
        if (rootView.getVisibility() != View.VISIBLE) {
            rootView.setVisibility(View.VISIBLE);
        }
    }

    public void endSelect() {
        // INVISIBLE keeps the panel's layout space. The adapter filter is reset, but the filter
        // box text is left as it is, which clearFilter handles.
        rootView.setVisibility(View.INVISIBLE);
        friendAdapter.getFilter().filter("");
    }

    public void clearFilter() {
        // Clearing the text fires the TextWatcher, which also resets the list to all friends.
        filter.setText("");
    }

    public void selectFriend(Friend friend) {
        friendAdapter.selectFriend(friend);
    }

    public void unselectFriend(Friend friend) {
        friendAdapter.unselectFriend(friend);
    }

    public void clearFriend() {
        friendAdapter.clearFriend();
    }

    public Map<String, Friend> getSelectedFriends() {
        // Callers get a shallow copy, so changing the returned map does not change the selection,
        // though the Friend objects are shared.
        return new HashMap<String, Friend>(friendAdapter.getSelectedFriends());
    }

    private MultiFriendSelector(Context context, View paramRootView, MultiFriendSelectorListener listener) {
        this.context = context;

        // It is built before the clique adapter, whose selection callback writes into it.
        friendAdapter = new MultiFriendSelectorAdapter(context, listener);
        cliqueAdapter = new CliqueSelectorAdapter(context, new CliqueSelectorListener() {
            @Override
            public void onCliqueSelect(String clique) {
                // A second background lookup fetches the tapped clique's members, keyed by id.
                // They are added to the current selection rather than replacing it, and a failure
                // or cancel changes nothing.
                Clique.getClique(context, clique, new CliqueListener() {
                    @Override
                    public void onCliqueFinish(CliqueResult result) {
                        friendAdapter.selectFriend(result.members);
                    }

                    @Override
                    public void onCliqueFail(CliqueResult result) {
                    }

                    @Override
                    public void onCliqueCancel(CliqueResult result) {
                    }
                });
            }
        });

        // init relies on both adapters already existing, because it attaches them to the inflated
        // lists.
        init(paramRootView);
    }

    private void init(View paramRootView) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // friends
        friendView = inflater.inflate(R.layout.multi_friend_selector, null);

        filter = (EditText) friendView.findViewById(R.id.multi_friend_selector_filter);
        filter.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Each edit re-filters the friend tab only, since the clique list has no filter
                // wiring.
                friendAdapter.getFilter().filter(s);
            }

        });

        // Both pages use the id R.id.list, but each is looked up in its own inflated view, so the
        // lookups do not collide.
        ListView friendList = (ListView) friendView.findViewById(R.id.list);
        friendList.setAdapter(friendAdapter);
        friendList.setTextFilterEnabled(true);
        friendList.setOnItemClickListener(friendAdapter);

        // cliques
        cliqueView = inflater.inflate(R.layout.clique_selector, null);
        ListView cliqueList = (ListView) cliqueView.findViewById(R.id.list);
        cliqueList.setAdapter(cliqueAdapter);
        cliqueList.setTextFilterEnabled(true);
        cliqueList.setOnItemClickListener(cliqueAdapter);

        // pager
        rootView = paramRootView;

        // rootView is set only here, after both pages are inflated. startSelect and endSelect
        // depend on it, and the pager and tabs must exist inside it.
        viewPager = (ViewPager) rootView.findViewById(R.id.pager);
        viewPager.setAdapter(new FriendPagerAdapter());

        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) rootView.findViewById(R.id.tabs);
        tabs.setShouldExpand(true);
        // The tab strip takes its titles and page count from the pager's adapter, so the pager
        // adapter is set first.
        tabs.setViewPager(viewPager);
    }

    /**
     * There are always two pages: position 0 is the friend list and any other position is the
     * clique list. The page views are built once in init and only added or removed here, so their
     * state survives paging.
     */
    private class FriendPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 2;
        }


        @Override
        public CharSequence getPageTitle(int pos) {
            String title;
            if (pos == 0) {
                title = context.getString(R.string.friends);
            } else {
                title = context.getString(R.string.cliques);
            }
            return title;
        }

        /**
         * The view itself is returned as the page key, which isViewFromObject then compares by
         * identity.
         */
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View view;
            if (position == 0) {
                view = friendView;
            } else {
                view = cliqueView;
            }
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

}
