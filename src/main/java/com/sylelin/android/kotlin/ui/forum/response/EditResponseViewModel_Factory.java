/*
 * Creates EditResponseViewModel objects from providers of ForumRepository, TimelineRepository and
 * SavedStateHandle. get asks each provider once, casts the results and hands them to newInstance,
 * which calls the constructor directly. create is a static shorthand for building the factory.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import androidx.lifecycle.SavedStateHandle;

import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;
import com.sylelin.android.kotlin.new_data_layer.timeline.repository.TimelineRepository;

import javax.inject.Provider;

public final class EditResponseViewModel_Factory implements Provider {
    /**
     * These are raw Providers, so casts happen in get. A provider that supplies the wrong type
     * fails there with ClassCastException.
     */
    private final Provider forumRepositoryProvider;
    private final Provider timelineRepositoryProvider;
    private final Provider stateProvider;

    public EditResponseViewModel_Factory(Provider forumRepositoryProvider, Provider timelineRepositoryProvider, Provider stateProvider) {
        this.forumRepositoryProvider = forumRepositoryProvider;
        this.timelineRepositoryProvider = timelineRepositoryProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public EditResponseViewModel get() {
        // On every call the three providers are asked in the order forum, timeline, state. Whether
        // calls share instances depends only on those providers.
        return newInstance((ForumRepository) this.forumRepositoryProvider.get(), (TimelineRepository) this.timelineRepositoryProvider.get(), (SavedStateHandle) this.stateProvider.get());
    }

    public static EditResponseViewModel_Factory create(Provider forumRepositoryProvider, Provider timelineRepositoryProvider, Provider stateProvider) {
        return new EditResponseViewModel_Factory(forumRepositoryProvider, timelineRepositoryProvider, stateProvider);
    }

    public static EditResponseViewModel newInstance(ForumRepository forumRepository, TimelineRepository timelineRepository, SavedStateHandle state) {
        // Callers holding the dependencies can use this directly; no null checks are made here.
        return new EditResponseViewModel(forumRepository, timelineRepository, state);
    }
}
