package app.forum.action;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

/**
 * The kind of SearchEditorActionListener that is appcompat SearchView internals (its query field's
 * editor action submits the query). Nothing in the app constructs it; it stays out of the build.
 */
public final class SearchEditorActionListenerInternals implements TextView.OnEditorActionListener {

    public final int kind;
    public final Object target;

    public SearchEditorActionListenerInternals(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Object obj = this.target;
        switch (this.kind) {
            default:
                ((SearchView) obj).s();
                // Both branches consume the action by returning true.
                return true;
        }
    }
}
