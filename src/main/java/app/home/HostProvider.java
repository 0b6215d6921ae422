/*
 * Zero-argument supplier that picks a ViewModel store owner for a TopicTimelineFragment. Kind 0
 * yields the fragment's host activity, and any other kind yields the fragment itself.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class HostProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final TopicTimelineFragment fragment;

    public HostProvider(TopicTimelineFragment topicTimelineFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = topicTimelineFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                FragmentActivity requireActivity = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            default:
                return this.fragment;
        }
    }
}
