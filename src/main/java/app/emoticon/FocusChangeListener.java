/*
 * Reacts to focus changes on three unrelated screens, casting target to the type that kind
 * selects: the emoticon pack search fragment, the bookmark timeline activity or the editor input
 * host. Each branch acts only when focus is gained. A kind with no case in the switch returns
 * without doing anything.
 */
package app.emoticon;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.account2.ErrorStateEmitter;
import app.account2.KeywordSearchViewModel;
import app.account2.LoadStatus;
import app.account2.RefreshEmitter;
import app.editor.input2.EditorInputHost;
import app.editor.input2.ImMode;

import app.bookmark.timeline.BookmarkTimelineState;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;

// Focus listener whose behaviour is selected by kind.
public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * kind picks the branch, and target is cast to that branch's type. Kind 4 and the kinds above
     * it (Material text field internals), and kind 2 (SearchFragment sets its own focus
     * listener now), are in FocusChangeListenerInternals.
     */
    public final int kind;
    public final Object target;

    public FocusChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    EmoticonPacksFactory companion = EmoticonPackHomeFragment.Companion;
                    EmoticonPackHomeFragment fragment = (EmoticonPackHomeFragment) target;
                    id.k.f(fragment, "this$0");
                    KeywordSearchViewModel viewModel = fragment.getViewModel();
                    // Gaining focus moves the search forward. From DEFAULT it switches to HISTORY
                    // before handing a RefreshEmitter to yd.z_2.w. From RESULT it hands over an
                    // ErrorStateEmitter without changing state. In any other state, such as
                    // HISTORY, nothing happens.
                    if (hasFocus) {
                        LoadStatus status = viewModel.state;
                        if (status == LoadStatus.DEFAULT) {
                            viewModel.state = LoadStatus.HISTORY;
                            yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new RefreshEmitter(viewModel, null), 3);
                        } else if (status == LoadStatus.RESULT) {
                            yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new ErrorStateEmitter(viewModel, null), 3);
                        }
                    } else {
                        // Losing focus leaves the view model's state and keyword untouched; this
                        // call only reads the object's class.
                        viewModel.getClass();
                    }
                    return;
                }
            case 1:
                {
                    int initialIndex = BookmarkTimelineActivity.INITIAL_INDEX;
                    BookmarkTimelineActivity activity = (BookmarkTimelineActivity) target;
                    id.k.f(activity, "this$0");
                    // Focus entering the field switches the activity into TAG_SELECT mode before
                    // the view model is told about the focus.
                    if (hasFocus) {
                        activity.setMode(BookmarkTimelineState.TAG_SELECT);
                        activity.getViewModel().onSearchFocused();
                    }
                    return;
                }
            case 3:
                {
                    EditorInputHost host = (EditorInputHost) target;
                    id.k.f(host, "this$0");
                    // Only a hidden input method is switched to Keyboard, so focusing the field
                    // keeps any other mode already showing.
                    if (hasFocus && host.imMode == ImMode.Hide) {
                        host.setImMode(ImMode.Keyboard);
                    }
                    return;
                }
        }
    }
}
