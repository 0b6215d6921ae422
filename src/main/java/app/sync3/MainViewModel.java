/*
 * Holds the shortcut repository and two pairs of state holders. On construction it launches a
 * ContextCollector in viewModelScope, so that work starts immediately and is cancelled when the
 * view model is cleared.
 */
package app.sync3;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.M_2;
import androidx.lifecycle.ViewModelKt;

import app.flow2.UserShortcutRepository;

import coroutines.BuildersKt;

public final class MainViewModel extends AndroidViewModel {
    public final UserShortcutRepository repository;
    public final String tag;
    public final M_2 mutableState;
    public final M_2 state;
    public final M_2 mutableEvents;
    public final M_2 events;

    public MainViewModel(UserShortcutRepository shortcutRepository, Context context) {
        // The context must be the Application itself, or this cast throws ClassCastException.
        super((Application) context);
        this.repository = shortcutRepository;
        this.tag = MainViewModel.class.getSimpleName();
        this.mutableState = new M_2();
        // state and mutableState name the same object; the same holds for events and
        // mutableEvents.
        this.state = this.mutableState;
        this.mutableEvents = new M_2();
        this.events = this.mutableEvents;
        // The context given to the constructor goes to the coroutine, which keeps it for as long
        // as it runs.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, null, new ContextCollector(this, context, null), 3);
    }
}
