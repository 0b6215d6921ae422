/*
 * Handles clicks on the emoticon pack home screen, with kind, fixed at construction, choosing one
 * of three actions on the fragment's KeywordSearchViewModel or binding. Kinds 0 and 1 set the view
 * model's state and keyword, then pass a new emitter built on that view model to yd.z_2.w together
 * with its viewModelScope. Any other kind forwards the click to the binding's actionButton.
 */
package app.emoticon;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.account2.EmptyStateEmitter;
import app.account2.KeywordSearchViewModel;
import app.account2.LoadStatus;
import app.account2.LoadingStateEmitter;

// Click listener for the emoticon pack home screen; the action is selected by kind.
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final EmoticonPackHomeFragment fragment;

    public ClickListener(EmoticonPackHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EmoticonPackHomeFragment fragment = this.fragment;
        // A kind with no case of its own falls to default, so kind 2 and every kind above it
        // behave alike.
        switch (kind) {
            case 0:
                {
                    EmoticonPacksFactory companion = EmoticonPackHomeFragment.Companion;
                    id.k.f(fragment, "this$0");
                    KeywordSearchViewModel viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    // Kind 0 always clears the search: state goes back to DEFAULT and the keyword
                    // is emptied before the EmptyStateEmitter is even created.
                    viewModel.state = LoadStatus.DEFAULT;
                    viewModel.keyword = "";
                    yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new EmptyStateEmitter(viewModel, null), 3);
                    return;
                }
            case 1:
                {
                    EmoticonPacksFactory companion = EmoticonPackHomeFragment.Companion;
                    id.k.f(fragment, "this$0");
                    KeywordSearchViewModel viewModel = fragment.getViewModel();
                    // Only a RESULT state is kept and answered with a LoadingStateEmitter. Every
                    // other state gets the same reset as kind 0, so the two copies must be changed
                    // together.
                    if (viewModel.state == LoadStatus.RESULT) {
                        yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadingStateEmitter(viewModel, null), 3);
                    } else {
                        viewModel.state = LoadStatus.DEFAULT;
                        viewModel.keyword = "";
                        yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new EmptyStateEmitter(viewModel, null), 3);
                    }
                    return;
                }
            default:
                {
                    EmoticonPacksFactory companion = EmoticonPackHomeFragment.Companion;
                    id.k.f(fragment, "this$0");
                    fragment.getBinding().actionButton.performClick();
                    return;
                }
        }
    }
}
