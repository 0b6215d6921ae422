/*
 * Click listener for buttons in a TableItemViewHolder: actionId selects one of four coroutines to
 * launch. Every branch takes the same path from the holder's host value (an
 * EmoticonPackListAdapter) through its loadingBinding content (the EmoticonPackInstallActivity) to
 * that activity's view model. Each coroutine runs in viewModelScope, so it is cancelled when the
 * view model is cleared.
 */
package app.ui.holder;

import app.account2.EmitPackCoroutine;
import app.account2.EmitPackEntityCoroutine;
import app.account2.PackDetailsCoroutine;
import app.account2.ShareUrlCoroutine;
import app.account2.EmoticonPackInstallViewModel;
import app.coroutines.CoroutineLauncher;
import app.layout.LoadingBinding;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;

import emoticon.ui.EmoticonPackListAdapter;

public final class EmoticonActionListener implements View.OnClickListener {
    public final int actionId;
    public final TableItemViewHolder owner;

    /**
     * actionId 0, 1 and 2 launch EmitPackCoroutine, ShareUrlCoroutine and EmitPackEntityCoroutine;
     * any other value launches PackDetailsCoroutine.
     */
    public EmoticonActionListener(TableItemViewHolder owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        TableItemViewHolder owner = this.owner;
        switch (actionId) {
            // The casts assume host.value and loadingBinding.content hold these types; if they do
            // not, the click throws ClassCastException.
            case 0: {
                LoadingBinding loadingBinding = ((EmoticonPackListAdapter)owner.host.value).loadingBinding;
                int defaultTab = EmoticonPackInstallActivity.DEFAULT_TAB;
                EmoticonPackInstallViewModel viewModel = ((EmoticonPackInstallActivity)loadingBinding.content).getViewModel();
                // The branches differ only in the coroutine class; the other launch arguments are
                // the same in all four.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new EmitPackCoroutine(viewModel, null), 3);
                return;
            }
            case 1: {
                LoadingBinding loadingBinding = ((EmoticonPackListAdapter)owner.host.value).loadingBinding;
                int defaultTab = EmoticonPackInstallActivity.DEFAULT_TAB;
                EmoticonPackInstallViewModel viewModel = ((EmoticonPackInstallActivity)loadingBinding.content).getViewModel();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ShareUrlCoroutine(viewModel, null), 3);
                return;
            }
            case 2: {
                LoadingBinding loadingBinding = ((EmoticonPackListAdapter)owner.host.value).loadingBinding;
                int defaultTab = EmoticonPackInstallActivity.DEFAULT_TAB;
                EmoticonPackInstallViewModel viewModel = ((EmoticonPackInstallActivity)loadingBinding.content).getViewModel();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new EmitPackEntityCoroutine(viewModel, null), 3);
                return;
            }
            // The default covers every id other than 0 to 2, so an unexpected id still launches a
            // coroutine rather than doing nothing.
            default: {
                LoadingBinding loadingBinding = ((EmoticonPackListAdapter)owner.host.value).loadingBinding;
                int defaultTab = EmoticonPackInstallActivity.DEFAULT_TAB;
                EmoticonPackInstallViewModel viewModel = ((EmoticonPackInstallActivity)loadingBinding.content).getViewModel();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PackDetailsCoroutine(viewModel, null), 3);
                return;
            }
        }
    }
}
