/*
 * LiveData observer for SearchPageFragment whose kind is fixed at construction: 0 follows the
 * query, 1 the search category, and any other value the page mode. The query branch copies the
 * text into the search field. The category branch toggles the clear button on the results page.
 * The page-mode branch records the mode on the fragment, swaps the child fragments and sets button
 * visibility. Each branch reads searchBarController, which stays null until the fragment's
 * onCreateView sets it, and skips the search-bar work in that case.
 */
package app.forum.action;

import android.content.Context;
import android.widget.EditText;

import com.sylelin.android.R;

import databinding.SearchFragmentBinding;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SearchObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final SearchPageFragment fragment;

    public SearchObserver(SearchPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // 8 is View.GONE and 0 is View.VISIBLE. This default applies to the clear button and the
        // action button whenever no branch makes them visible.
        int visibility = 8;
        SearchPageFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                String s = (String) obj;
                KProperty[] delegates = SearchPageFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(s, "s");
                SearchBarController controller = fragment.searchBarController;
                if (controller != null) {
                    controller.inputField.setText(s);
                }
                return;
            }
            case 1: {
                SearchCategory category = (SearchCategory) obj;
                KProperty[] delegates = SearchPageFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(category, "type");
                // This applies only on the results page, and on other pages a category change
                // leaves the clear button as it is.
                if (fragment.pageMode == SearchPage.SEARCH_RESULT) {
                    // Plurker and forum results hide the clear button
                    boolean show = !(category == SearchCategory.PLURKER || category == SearchCategory.FORUM);
                    SearchBarController controller = fragment.searchBarController;
                    if (controller != null) {
                        visibility = show ? 0 : 8;
                        controller.clearButton.setVisibility(visibility);
                    }
                }
                return;
            }
            default: {
                SearchPage page = (SearchPage) obj;
                KProperty[] delegates = SearchPageFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(page, "pageMode");
                // The mode is stored before the swap, so the category branch sees it on its next
                // change.
                fragment.pageMode = page;
                androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // These tags match the one SearchPageFragment gives its default fragment and the
                // one this branch gives the result fragment. If the default fragment is not found,
                // no transaction is built.
                androidx.fragment.app.Fragment defaultFragment = childFragmentManager.findFragmentByTag("search_default");
                androidx.fragment.app.Fragment resultFragment = childFragmentManager.findFragmentByTag("search_result");
                if (defaultFragment != null) {
                    if (page == SearchPage.SEARCH_RESULT) {
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
                        transaction.i(defaultFragment);
                        // The result fragment is created on the first switch to SEARCH_RESULT and
                        // is found by its tag after that.
                        if (resultFragment == null) {
                            resultFragment = new SearchResultTabsFragment();
                            transaction.d(R.id.fragmentContainer, resultFragment, "search_result", 1);
                        }
                        transaction.l(resultFragment);
                        transaction.g(false);
                    } else {
                        // Any other mode works on the default fragment, and the result fragment is
                        // included only if it was created earlier.
                        androidx.fragment.app.a_2 transaction2 = new androidx.fragment.app.a_2(childFragmentManager);
                        if (resultFragment != null) {
                            transaction2.i(resultFragment);
                        }
                        transaction2.l(defaultFragment);
                        transaction2.g(false);
                    }
                }
                // Button setup follows the enum's declaration order, and an ordinal outside 0 to 2
                // throws.
                switch (page.ordinal()) {
                    case 0:
                        // Ordinal 0 hides both header buttons and resets the search bar.
                        fragment.getBinding().backButton.setVisibility(8);
                        fragment.getBinding().actionButton.setVisibility(8);
                        SearchBarController controller2 = fragment.searchBarController;
                        if (controller2 != null) {
                            controller2.reset();
                        }
                        return;
                    case 1:
                        fragment.getBinding().backButton.setVisibility(0);
                        SearchFragmentBinding binding = fragment.getBinding();
                        // On ordinal 1 the action button is shown only below the top level of the
                        // search stack.
                        if (!fragment.getViewModel().isTopLevel) {
                            visibility = 0;
                        }
                        binding.actionButton.setVisibility(visibility);
                        SearchBarController controller3 = fragment.searchBarController;
                        if (controller3 != null) {
                            controller3.clearButton.setVisibility(0);
                        }
                        return;
                    case 2:
                        fragment.getBinding().backButton.setVisibility(0);
                        fragment.getBinding().actionButton.setVisibility(8);
                        SearchBarController controller4 = fragment.searchBarController;
                        if (controller4 != null) {
                            Context context = controller4.context;
                            // On ordinal 2 the action button is hidden whatever the stack depth,
                            // the input field loses focus if it had it, the clear icon is
                            // refreshed and the clear button is shown.
                            EditText editText = controller4.inputField;
                            com.google.android.gms.internal.play_billing.y_2.D(context, editText);
                            if (editText.isFocused()) {
                                editText.clearFocus();
                            }
                            controller4.refreshClearIcon();
                        }
                        SearchBarController controller5 = fragment.searchBarController;
                        if (controller5 != null) {
                            controller5.clearButton.setVisibility(0);
                        }
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
    }
}
