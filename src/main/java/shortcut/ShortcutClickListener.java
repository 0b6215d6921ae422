/*
 * Turns a tap on a shortcut settings row into a coroutine job on ShortcutSettingsViewModel. On
 * each click it reaches the view model through the row holder's controller, that controller's
 * ContentAdapter target and the adapter's listener content. Action 0 launches a
 * SourceEventDispatcher, action 1 pins or unpins according to the shortcut's current state, and
 * any other action deletes the shortcut.
 */
package shortcut;

import androidx.lifecycle.ViewModelKt;

import android.view.View;

import app.feed.ContentAdapter;
import app.flow.ContentBase;
import app.coroutines.CoroutineLauncher;
import app.delegate.TaggedDelegate;
import app.layout.LoadingBinding;
import app.settings.ShortcutSettingsFragment;
import shortcuts.DeleteShortcutJob;
import app.source.SourceEventDispatcher;
import shortcuts.PinShortcutJob;
import app.source.ShortcutSettingsViewModel;
import shortcuts.UnpinShortcutJob;

public final class ShortcutClickListener implements View.OnClickListener {
    /**
     * Set per button at construction; any value other than 0 or 1 means delete.
     */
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
        // The controller target must be a ContentAdapter whose listener holds a
        // ShortcutSettingsFragment, or these casts throw.
        LoadingBinding listener = ((ContentAdapter) controller.target).listener;
        // The view model is looked up at click time rather than held, so it is taken from whatever
        // fragment the adapter's listener holds when the tap happens.
        ShortcutSettingsViewModel viewModel = ((ShortcutSettingsFragment) listener.content).getViewModel();
        switch(this.action) {

            case 0:
                // Jobs run in viewModelScope, so they are cancelled when the view model is
                // cleared.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new SourceEventDispatcher(this.shortcut, viewModel, null), 3);
                return;
            case 1:
                // isPinned is read at click time, so one button pins an unpinned shortcut and
                // unpins a pinned one.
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
