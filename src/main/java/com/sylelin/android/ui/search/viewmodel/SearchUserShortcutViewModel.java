/*
 * Holds shortcut and user lists for search. The constructor keeps the repository and context and
 * creates two MutableLiveData objects, each also exposed under a second name. It then passes a
 * LoadShortcuts built on this view model, with the view model's scope, to C_2.m.
 */
package com.sylelin.android.ui.search.viewmodel;

import shortcuts.LoadShortcuts;

import app.flow2.UserShortcutRepository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.C_2;

public final class SearchUserShortcutViewModel extends ViewModel {
    public final UserShortcutRepository shortcutRepository;
    public final Context context;
    public final String tag = "SearchUserShortcutViewModel";
    public final MutableLiveData mutableShortcuts;
    public final MutableLiveData shortcuts;
    public final MutableLiveData mutableUsers;
    public final MutableLiveData users;

    public SearchUserShortcutViewModel(UserShortcutRepository shortcutRepository, Context context) {
        this.shortcutRepository = shortcutRepository;
        this.context = context;
        this.mutableShortcuts = new MutableLiveData();
        this.shortcuts = mutableShortcuts;
        this.mutableUsers = new MutableLiveData();
        this.users = mutableUsers;
        // Done last in the constructor, so every field is assigned before LoadShortcuts receives
        // this.
        C_2.m(ViewModelKt.getViewModelScope(this), null, 0, new LoadShortcuts(this, null), 3);
    }
}
