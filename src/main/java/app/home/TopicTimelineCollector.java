/*
 * Applies each value from the fragment's flows to that fragment and its TopicTimelineViewModel,
 * doing the work inline and returning Unit without suspending. Lists go to submitPlurks. Events
 * either log or open a URL. Loading states toggle the loading indicators. Timeline actions start
 * paged loads. A value that matches none of a branch's cases throws NoWhenBranchMatchedException.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;

import crash.CrashReporter;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import app.load.LoadMode;

import topic.timeline.DismissClickListener;
import topic.timeline.LoadMetaDataFailure;
import topic.timeline.LoadMore;
import topic.timeline.LoadPlurksFailure;
import topic.timeline.Refresh;
import topic.timeline.Start;
import topic.timeline.Stop;
import topic.timeline.TimelineAction;
import topic.timeline.TopicEvent;
import topic.timeline.TopicTimelineViewModel;

/**
 * One collector type serves four flows, chosen by kind. Kind 0 takes sylelin lists, 1 takes topic
 * events, 2 takes loading states, and any other value takes timeline actions.
 */
public final class TopicTimelineCollector implements FlowCollector {
    public final int kind;
    public final TopicTimelineFragment owner;

    public TopicTimelineCollector(TopicTimelineFragment topicTimelineFragment, int i) {
        this.kind = i;
        this.owner = topicTimelineFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        TopicTimelineFragment topicTimelineFragment = this.owner;
        switch (this.kind) {
            case 0:
                // The emitted value must be a List, or the cast throws ClassCastException.
                topicTimelineFragment.submitPlurks((List) obj, false, null);
                return unit;
            case 1:
                TopicEvent topicEvent = (TopicEvent) obj;
                // LoadPlurksFailure is matched by equality with its single instance and is only
                // logged, so nothing on screen changes.
                if (Intrinsics.areEqual((Object) topicEvent, (Object) LoadPlurksFailure.INSTANCE)) {
                    Log.d("TopicSylelinTimelineFrag", "LoadPlurksFailure");
                } else if (topicEvent instanceof LoadMetaDataFailure) {
                    String str = ((LoadMetaDataFailure) topicEvent).url;
                    int unusedIndex = TopicTimelineFragment.NO_INDEX;
                    topicTimelineFragment.getClass();
                    try {
                        // finish runs only after startActivity returns. If no app handles the VIEW
                        // intent, the ActivityNotFoundException skips it, the activity stays open
                        // and the error goes to CrashReporter.
                        topicTimelineFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
                        topicTimelineFragment.requireActivity().finish();
                    } catch (ActivityNotFoundException e) {
                        CrashReporter.getInstance().report(e);
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            case 2:
                DismissClickListener dismissClickListener = (DismissClickListener) obj;
                if (dismissClickListener instanceof Start) {
                    // A Start with isShowLoading false leaves the loading view as it was.
                    if (((Start) dismissClickListener).isShowLoading) {
                        // 0 is View.VISIBLE.
                        topicTimelineFragment.getBinding().loadingView.setVisibility(0);
                    }
                } else if (dismissClickListener instanceof Stop) {
                    // Stop ends both the load-more state and the full loading view.
                    topicTimelineFragment.finishLoadingMore();
                    topicTimelineFragment.hideLoading();
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            default:
                TimelineAction timelineAction = (TimelineAction) obj;
                if (Intrinsics.areEqual((Object) timelineAction, (Object) LoadMore.INSTANCE)) {
                    // LoadMore starts an APPEND load without touching page or active.
                    topicTimelineFragment.getTopicViewModel().launchLoad(LoadMode.APPEND);
                } else if (Intrinsics.areEqual((Object) timelineAction, (Object) Refresh.INSTANCE)) {
                    TopicTimelineViewModel topicViewModel = topicTimelineFragment.getTopicViewModel();
                    // Any running load is cancelled first, and the cancel is skipped when loadJob
                    // is null.
                    Job job = topicViewModel.loadJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    // page and active are reset before launchLoad is called, so the REPLACE load
                    // starts with page 0 and active true.
                    topicViewModel.page = 0;
                    topicViewModel.active = true;
                    topicViewModel.launchLoad(LoadMode.REPLACE);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
        }
    }
}
