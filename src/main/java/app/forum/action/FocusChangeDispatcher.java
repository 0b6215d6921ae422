package app.forum.action;

import android.view.View;

import app.delegate.TaggedDelegate;
import kotlin.reflect.KProperty;

/**
 * A focus listener whose target is chosen by kind. Kind 0 expects a SearchBarController; the kind
 * that expected a SearchView (appcompat internals, constructed by nothing in the app) is in
 * FocusChangeDispatcherInternals.
 */
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    public final int kind;
    public final Object target;

    public FocusChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        Object obj = target;
        switch (kind) {
            case 0:
                SearchBarController searchBarController = (SearchBarController) obj;
                // Only gaining focus switches the host to the input page. The icon is refreshed on
                // both gain and loss, because it shows "delete" only while focused.
                if (z) {
                    TaggedDelegate taggedDelegate = searchBarController.searchHost;
                    // searchHost must be set before the field can take focus, or this call throws
                    // a NullPointerException.
                    taggedDelegate.getClass();
                    KProperty[] kPropertyArr = SearchPageFragment.viewBindingProperties;
                    ((SearchPageFragment) taggedDelegate.target).getViewModel().showPage(SearchPage.SEARCH_INPUT);
                }
                searchBarController.refreshClearIcon();
                return;
        }
    }
}
