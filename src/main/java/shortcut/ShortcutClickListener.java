package shortcut;

import androidx.lifecycle.ViewModelKt;

import android.view.View;

import adapter.ShortcutListAdapter;
import content.ContentBase;
import app.coroutines.CoroutineLauncher;
import app.delegate.TaggedDelegate;
import listeners.ListenerHolder;
import app.settings.ShortcutSettingsFragment;
import shortcuts.DeleteShortcutJob;
import shortcuts.OpenShortcutJob;
import shortcuts.PinShortcutJob;
import shortcuts.ShortcutsViewModel;
import shortcuts.UnpinShortcutJob;

/**
 * Click handler for a shortcut row; action picks the job: 0 opens, 1 pins or unpins, any other
 * value deletes.
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final int action;
    public final ConstraintViewHolder holder;
    public final ContentBase shortcut;

    public ShortcutClickListener(ConstraintViewHolder holder, ContentBase shortcut, int action) {
        this.action = action;
        this.holder = holder;
        this.shortcut = shortcut;
    }

    @Override
    public final void onClick(View view) {
        TaggedDelegate controller = this.holder.controller;
        // The controller tag must be a ShortcutListAdapter whose listener targets a
        // ShortcutSettingsFragment, or these casts throw.
        ListenerHolder listener = ((ShortcutListAdapter) controller.tag).listener;
        ShortcutsViewModel viewModel = ((ShortcutSettingsFragment) listener.target).getViewModel();
        switch(this.action) {

            case 0:
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new OpenShortcutJob(this.shortcut, viewModel, null), 3);
                return;
            case 1:
                // Pin state is read at click time, so the same listener unpins a pinned shortcut
                // and pins an unpinned one.
                if (this.shortcut.isPinned()) {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new UnpinShortcutJob(this.shortcut, viewModel, null), 3);
                } else {
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                            new PinShortcutJob(this.shortcut, viewModel, null), 3);
                }
                return;
            default:
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new DeleteShortcutJob(this.shortcut, viewModel, null), 3);
                return;
        }

    }
}
