/*
 * Holds the topic for one timeline and starts a TopicLoader for it as soon as it is constructed,
 * passing itself to a TopicCallback.
 */
package com.sylelin.android.ui.timeline.topic;

import handlers.TopicCallback;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.F_2;
import androidx.lifecycle.U_2;

import loaders.TopicLoader;

public final class TopicTimelineActivityViewModel extends AndroidViewModel {

    public final F_2 mutableLoadState;
    public final F_2 loadState;

    public final F_2 mutablePlurks;
    public final F_2 plurks;

    public final String topic;

    public TopicTimelineActivityViewModel(Context context, U_2 state) {
        super((Application) context);

        this.topic = String.valueOf(state.b("topic"));

        mutablePlurks = new F_2();
        // Each pair of fields refers to one object, so plurks and mutablePlurks are the same
        // instance, as are loadState and mutableLoadState.
        plurks = mutablePlurks;

        mutableLoadState = new F_2();
        loadState = mutableLoadState;

        new TopicLoader(getApplication(), topic, new TopicCallback(15, this)).load();
    }

}
