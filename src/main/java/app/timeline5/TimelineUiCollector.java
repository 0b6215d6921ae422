/*
 * Applies flow values to a TimelineTabFragment's tab UI, with kind choosing the handler. Kind 0
 * writes counts from a position-to-count map into the tab entries. Kind 1 sets the tab helper's
 * enabled flag. Any other kind shows or hides the loading view from a SyncState. Kinds 0 and 1
 * call tabStateHelper.refresh() after changing the fields.
 */
package app.timeline5;

import app.binding.TimelineLayoutBinding;

import app.browser.UrlHolder;

import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import sync.SyncHidden;
import sync.SyncNone;
import sync.SyncState;

public final class TimelineUiCollector implements FlowCollector {
    public final int kind;
    public final TimelineTabFragment fragment;

    public TimelineUiCollector(TimelineTabFragment timelineTabFragment, int i) {
        this.kind = i;
        this.fragment = timelineTabFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        TimelineTabFragment timelineTabFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Set<Map.Entry> entrySet = ((Map) obj).entrySet();
                TimelineTabFragment tabFragment = timelineTabFragment;
                for (Map.Entry entry : entrySet) {
                    // Each map key is used as an index into tabs, and its value becomes that tab's
                    // count.
                    int intValue = ((Number) entry.getKey()).intValue();
                    int count = ((Number) entry.getValue()).intValue();
                    ((UrlHolder) tabFragment.tabStateHelper.tabs.get(intValue)).count = count;
                }
                // refresh runs once after all entries are written, not once per entry. An empty
                // map still triggers it.
                timelineTabFragment.tabStateHelper.refresh();
                return unit;
            }
            case 1: {
                TimelineTabFragment tabFragment = timelineTabFragment;
                tabFragment.tabStateHelper.enabled = ((Boolean) obj).booleanValue();
                timelineTabFragment.tabStateHelper.refresh();
                return unit;
            }
            default: {
                SyncState syncState = (SyncState) obj;
                TimelineLayoutBinding binding = timelineTabFragment.getViewBinding();
                int visibility;
                if (syncState instanceof SyncHidden) {
                    // 0 and 8 are View.VISIBLE and View.GONE. SyncHidden shows the loading view,
                    // and SyncNone removes it from layout.
                    visibility = 0;
                } else {
                    // Any SyncState other than SyncHidden or SyncNone throws
                    // NoWhenBranchMatchedException.
                    if (!(syncState instanceof SyncNone)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    visibility = 8;
                }
                binding.loadingView.setVisibility(visibility);
                return unit;
            }
        }
    }
}
