package app.bookmark.sync;

import kotlinx.coroutines.flow.Flow;

import app.feed.flow.AccountPreferencesStore;
import app.flow4.SearchRepository;
import app.profile.model.SylelinEntity;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Bookmarks: sets a sylelin's bookmark (with its tags) through the bookmark source, then marks the
 * cached sylelin in the sylelin cache (repository) as bookmarked by the user or not.
 */
public final class BookmarkRepository {
    public final AccountPreferencesStore repository;
    public final SearchRepository source;

    public BookmarkRepository(AccountPreferencesStore repository, SearchRepository source) {
        this.repository = repository;
        this.source = source;
    }

    /** Each result is passed on; a successful one also updates the cached sylelin (BookmarkCacheCollector). */
    public final Flow entryFlow(final SylelinEntity sylelin, final boolean bookmarked, ArrayList tags) {
        final Flow request = source.bookmarkFlow(sylelin, bookmarked, tags);
        return new Flow() {
            @Override
            public Object collect(FlowCollector collector, Continuation continuation) {
                return request.collect((FlowCollector) new BookmarkCacheCollector(collector, sylelin, bookmarked, BookmarkRepository.this), continuation);
            }
        };
    }
}
