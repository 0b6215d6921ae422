package app.forum.action;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sylelin.android.R;

import app.common2.IdListFormatter;
import ui.menu.ItemActionListener;

/**
 * Both navigation callbacks of SearchSuggestionsFragment are this class, so both open the hot
 * keywords page.
 */
public final class SearchNavCallback implements ItemActionListener {
    public final SearchSuggestionsFragment fragment;

    public SearchNavCallback(SearchSuggestionsFragment searchFragment3) {
        this.fragment = searchFragment3;
    }

    // Opens the hot keywords page inside the enclosing search tab.
    @Override
    public void onAction() {
        Fragment parentFragment = this.fragment.getParentFragment();
        // Looks two levels up. If that ancestor is not a SearchTabFragment, nothing happens.
        Fragment parentFragment2 = parentFragment != null ? parentFragment.getParentFragment() : null;
        if (parentFragment2 instanceof SearchTabFragment) {
            FragmentManager childFragmentManager = ((SearchTabFragment) parentFragment2).getChildFragmentManager();
            androidx.fragment.app.a_2 beginTransaction = IdListFormatter.beginTransaction(childFragmentManager, childFragmentManager);
            // Added without a tag into the same container that SearchTabFragment uses for its
            // search fragment.
            beginTransaction.d(R.id.container, new KeywordsFragment(), null, 1);
            beginTransaction.c(null);
            beginTransaction.g(false);
        }
    }
}
