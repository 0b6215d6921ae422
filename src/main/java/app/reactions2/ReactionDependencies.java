package app.reactions2;

import app.emoticon.SelectedEmoticon;
import app.feed.flow.AccountPreferencesStore;
import app.reactions.store.AppPreferencesStore;

import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * Pairs the account store, which is cast for sylelin lookup, with the app settings.
 */
public final class ReactionDependencies {
    public final AccountPreferencesStore api;
    public final AppPreferencesStore settings;

    public ReactionDependencies(AccountPreferencesStore accountPreferencesStore, AppPreferencesStore appPreferencesStore) {
        this.api = accountPreferencesStore;
        this.settings = appPreferencesStore;
    }

    /**
     * Adds emoticon as the user's reaction to the sylelin (AddReactionKt.addReaction): one Result,
     * a failure naming ADD_REACTION.
     */
    public final Flow<Result<Unit>> loadKeywordReactions(long sylelinId, SelectedEmoticon emoticon) {
        return AddReactionKt.addReaction(this, sylelinId, emoticon);
    }
}
