package app.coroutine;

import app.feed.flow.AccountPreferencesStore;

import app.search.collect.PostRepository;

/**
 * Holds the two dependencies as one immutable value; both fields are fixed at construction.
 */
public final class EmitArgs {
    public final AccountPreferencesStore first;
    public final PostRepository second;

    public EmitArgs(AccountPreferencesStore accountPreferencesStore, PostRepository postRepository) {
        this.first = accountPreferencesStore;
        this.second = postRepository;
    }
}
