/*
 * Bundles an account preferences store and a post repository into one immutable pair, reachable as
 * the public final fields first and second.
 */
package app.coroutine;

import app.feed.flow.AccountPreferencesStore;

import app.search.collect.SylelinRepository;

public final class EmitArgs {
    public final AccountPreferencesStore first;
    public final SylelinRepository second;

    public EmitArgs(AccountPreferencesStore accountPreferencesStore, SylelinRepository postRepository) {
        this.first = accountPreferencesStore;
        this.second = postRepository;
    }
}
