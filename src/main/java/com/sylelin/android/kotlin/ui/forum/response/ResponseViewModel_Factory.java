/*
 * Creates ResponseViewModel objects from four providers: forum, timeline and common repositories,
 * plus a SavedStateHandle. get asks each provider once, casts the results and passes them to
 * newInstance, which calls the constructor directly. create builds the factory from the same four
 * providers, in the same order as the constructor. Unlike the edit factories, this one also needs
 * a CommonRepository.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import androidx.lifecycle.SavedStateHandle;

import com.sylelin.android.kotlin.new_data_layer.common.repository.CommonRepository;
import com.sylelin.android.kotlin.new_data_layer.forum.repository.ForumRepository;
import com.sylelin.android.kotlin.new_data_layer.timeline.repository.TimelineRepository;

import javax.inject.Provider;

public final class ResponseViewModel_Factory implements Provider {
    /**
     * These are raw Providers, so get casts each value. A provider yielding the wrong type fails
     * there with ClassCastException.
     */
    private final Provider forumRepositoryProvider;
    private final Provider timelineRepositoryProvider;
    private final Provider commonRepositoryProvider;
    private final Provider stateProvider;

    public ResponseViewModel_Factory(Provider forumRepositoryProvider, Provider timelineRepositoryProvider, Provider commonRepositoryProvider, Provider stateProvider) {
        this.forumRepositoryProvider = forumRepositoryProvider;
        this.timelineRepositoryProvider = timelineRepositoryProvider;
        this.commonRepositoryProvider = commonRepositoryProvider;
        // The field order mirrors the constructor parameters. Swapping two providers at a call
        // site would still compile and only fail at the cast in get.
        this.stateProvider = stateProvider;
    }

    @Override
    public ResponseViewModel get() {
        // Each call queries the providers in the order forum, timeline, common, state. For
        // example, two get calls make eight provider calls and build two view models.
        return newInstance((ForumRepository) this.forumRepositoryProvider.get(), (TimelineRepository) this.timelineRepositoryProvider.get(), (CommonRepository) this.commonRepositoryProvider.get(), (SavedStateHandle) this.stateProvider.get());
    }

    public static ResponseViewModel_Factory create(Provider forumRepositoryProvider, Provider timelineRepositoryProvider, Provider commonRepositoryProvider, Provider stateProvider) {
        return new ResponseViewModel_Factory(forumRepositoryProvider, timelineRepositoryProvider, commonRepositoryProvider, stateProvider);
    }

    public static ResponseViewModel newInstance(ForumRepository forumRepository, TimelineRepository timelineRepository, CommonRepository commonRepository, SavedStateHandle state) {
        // The arguments go to the constructor unchanged and unchecked, in the same order as the
        // parameters.
        return new ResponseViewModel(forumRepository, timelineRepository, commonRepository, state);
    }
}
