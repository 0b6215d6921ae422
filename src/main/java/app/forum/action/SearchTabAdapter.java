/*
 * Supplies, for each position in tabs.tabTypes, a count, a title and a fragment, each chosen by
 * the category's ordinal. Ordinals 0, 3 and 4 produce a SearchResultFragment with timeline
 * arguments and its searchType set. Ordinal 1 produces a ForumSearchResultFragment. Ordinal 2
 * produces a PlurkerSearchFragment whose loadMoreListener is preset. A higher ordinal throws
 * NoWhenBranchMatchedException.
 */
package app.forum.action;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.p0_2;

import java.util.EnumSet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import timeline.TimelineOperation;

public final class SearchTabAdapter extends p0_2 {
    public final SearchResultTabsFragment tabs;

    public SearchTabAdapter(SearchResultTabsFragment tabs, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.tabs = tabs;
    }

    @Override
    public final int c() {
        // Positions are indexes into tabTypes, so a position outside this count throws
        // ArrayIndexOutOfBoundsException.
        return this.tabs.tabTypes.length;
    }

    @Override
    public final CharSequence e(int position) {
        SearchResultTabsFragment tabs = this.tabs;
        // Ordinals follow the declaration order of SearchCategory, so reordering its constants
        // changes which title each tab gets.
        int ordinal = tabs.tabTypes[position].ordinal();
        String title;
        switch (ordinal) {
            case 0:
                title = tabs.getString(2131886999);
                break;
            case 1:
                title = tabs.getString(2131886260);
                break;
            case 2:
                title = tabs.getString(2131887465);
                break;
            case 3:
                title = tabs.getString(2131887401);
                break;
            case 4:
                title = tabs.getString(2131886621);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        return title;
    }

    @Override
    public final Fragment n(int position) {
        SearchResultTabsFragment tabs = this.tabs;
        SearchCategory type = tabs.tabTypes[position];
        int ordinal = type.ordinal();
        // Ordinal 0 skips every branch below and builds a SearchResultFragment, as ordinals 3 and
        // 4 do.
        if (ordinal != 0) {
            if (ordinal == 1) {
                ForumSearchResultFragment.Companion.getClass();
                return new ForumSearchResultFragment();
            }
            if (ordinal == 2) {
                PlurkerSearchFragment plurkerFragment = new PlurkerSearchFragment();
                // Presetting the listener makes onAttach keep it, instead of picking up the host
                // context or parent fragment.
                plurkerFragment.loadMoreListener = plurkerFragment.loadMoreCallback;
                return plurkerFragment;
            }
            if (ordinal != 3 && ordinal != 4) {
                throw new NoWhenBranchMatchedException();
            }
        }
        int init = SearchResultFragment.CLASS_INIT;
        // The context is fetched only for this check, and requireContext throws when tabs is not
        // attached.
        Intrinsics.checkNotNullExpressionValue(tabs.requireContext(), "requireContext(...)");
        SearchResultFragment resultFragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        // EnumSet is Serializable, which lets it go into the Bundle.
        bundle.putSerializable("OPERATIONS", EnumSet.of(TimelineOperation.SHOW_DATE_ON_TIMELINE,
                TimelineOperation.SHOW_DATE_ON_SYLELIN, TimelineOperation.REFRESH));
        bundle.putString("SCREEN_NAME", "search");
        resultFragment.setArguments(bundle);
        // searchType is assigned to the field directly and is not written into the arguments
        // bundle.
        resultFragment.searchType = type;
        return resultFragment;
    }
}
