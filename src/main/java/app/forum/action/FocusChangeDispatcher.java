package app.forum.action;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import app.delegate.TaggedDelegate;
import kotlin.reflect.KProperty1;

/**
 * One listener class for two targets, chosen by kind. Kind 0 expects a SearchBarController; any
 * other kind expects a SearchView.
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
                    KProperty1[] kPropertyArr = SearchFragment.viewBindingProperties;
                    ((SearchFragment) taggedDelegate.target).getViewModel().showPage(SearchPage.SEARCH_INPUT);
                }
                searchBarController.refreshClearIcon();
                return;
            default:
                SearchView searchView = (SearchView) obj;
                View.OnFocusChangeListener onFocusChangeListener = searchView.h0;
                // Forwards only when the SearchView has its own focus listener.
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(searchView, z);
                    return;
                }
                return;
        }
    }
}
