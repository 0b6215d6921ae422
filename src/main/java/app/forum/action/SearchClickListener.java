/*
 * Click handler for the two header buttons of SearchPageFragment. The back button steps back
 * through the view model's search stack, or closes the activity at the top level. The action
 * button puts the current query back into the search field and picks the page mode from it.
 */
package app.forum.action;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * kind 0 is the back button and any other kind is the action button, matching how
 * SearchPageFragment wires them.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final SearchPageFragment fragment;

    public SearchClickListener(SearchPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SearchPageFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                KProperty[] delegates = SearchPageFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Below the top level, one search is popped. The activity is finished only at the
                // top level, and nothing happens if the fragment has no activity.
                if (!fragment.getViewModel().isTopLevel) {
                    fragment.getViewModel().popSearch();
                    return;
                }
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            }
            default: {
                KProperty[] delegates = SearchPageFragment.viewBindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String text = (String) fragment.getViewModel().queryLiveData.getValue();
                SearchBarController controller = fragment.searchBarController;
                if (controller != null) {
                    controller.inputField.setText(text);
                }
                SearchViewModel viewModel = fragment.getViewModel();
                SearchPage mode = SearchPage.NORMAL;
                // Example: an empty query gives NORMAL, while a null or non-empty query gives
                // SEARCH_RESULT.
                if (!(text != null && text.length() == 0)) {
                    mode = SearchPage.SEARCH_RESULT;
                }
                viewModel.setPageMode(mode);
                return;
            }
        }
    }
}
