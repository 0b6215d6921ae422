/*
 * With kind 0, the IME search action reads the field's text. If the SearchPageFragment view model
 * accepts it, the text is added and saved as a keyword. The page then switches to SEARCH_RESULT
 * and the context and input field are handed to a helper. Other actions return false and leave the
 * event to the framework.
 */
package app.forum.action;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import app.delegate.TaggedDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Kind 0 handles the search bar's input field. The kind that forwarded the action to a SearchView
 * (appcompat internals, constructed by nothing in the app) is in SearchEditorActionListenerInternals.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final int kind;
    public final Object target;

    /**
     * i is the kind and obj is the target; kind 0 requires a SearchBarController.
     */
    public SearchEditorActionListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                SearchBarController searchBarController = (SearchBarController) obj;
                // 3 is the IME "search" action
                if (i != 3) {
                    return false;
                }
                TaggedDelegate taggedDelegate = searchBarController.searchHost;
                // The raw field text is used, with no trimming.
                String keyword = textView.getText().toString();
                taggedDelegate.getClass();
                Intrinsics.checkNotNullParameter(keyword, "keyword");
                KProperty[] kPropertyArr = SearchPageFragment.viewBindingProperties;
                SearchPageFragment searchFragment = (SearchPageFragment) taggedDelegate.target;
                // Adding and saving both run only when shouldSaveKeyword accepts the text, and
                // saving runs after the add.
                if (searchFragment.getViewModel().shouldSaveKeyword(keyword)) {
                    searchFragment.getViewModel().addKeyword(keyword);
                    searchFragment.getViewModel().saveKeywords();
                }
                // The result page is shown whether or not the keyword was saved.
                searchFragment.getViewModel().showPage(SearchPage.SEARCH_RESULT);
                Context context = searchBarController.context;
                com.google.android.gms.internal.play_billing.y_2.D(context, searchBarController.inputField);
                // Returning true consumes the action, so the editor does no default handling.
                return true;
        }
        // Any kind other than 0 leaves the action unhandled.
        return false;
    }
}
