/*
 * Click listener for a ThemedViewHolder on the emoticon pack install screen. It reaches the
 * install activity's view model through the holder's host LoadingBinding, whose content is the
 * EmoticonPackListAdapter, and launches a coroutine in that view model's scope.
 */
package app.ui.holder;

import app.account2.EmoticonPackInstallViewModel;
import app.account2.EmitInitialStateCoroutine;
import app.account2.PackRefreshCoroutine;
import app.coroutines.CoroutineLauncher;
import app.layout.LoadingBinding;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;

import emoticon.ui.EmoticonPackListAdapter;

public final class EmoticonInstallClickListener implements View.OnClickListener {
   public final int actionId;
   public final ThemedViewHolder owner;

   public EmoticonInstallClickListener(ThemedViewHolder owner, int actionId) {
      this.actionId = actionId;
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {
    ThemedViewHolder owner = this.owner;
    // actionId 0 launches EmitInitialStateCoroutine; any other value launches
    // PackRefreshCoroutine.
    switch(this.actionId) {
    case 0: {
        // host.content must be an EmoticonPackListAdapter whose loadingBinding content is the
        // install activity; otherwise the cast throws ClassCastException.
        LoadingBinding loadingBinding = ((EmoticonPackListAdapter)owner.host.content).loadingBinding;
        int defaultTab = EmoticonPackInstallActivity.DEFAULT_TAB;
        EmoticonPackInstallViewModel viewModel = ((EmoticonPackInstallActivity)loadingBinding.content).getViewModel();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new EmitInitialStateCoroutine(viewModel, null), 3);
        return;
    }
    default: {
        LoadingBinding loadingBinding = ((EmoticonPackListAdapter)owner.host.content).loadingBinding;
        int defaultTab = EmoticonPackInstallActivity.DEFAULT_TAB;
        EmoticonPackInstallViewModel viewModel = ((EmoticonPackInstallActivity)loadingBinding.content).getViewModel();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PackRefreshCoroutine(viewModel, null), 3);
        return;
    }
    }
   }
}
