/*
 * Packs a flag and a target so a UI step can be posted now and run later, with kind recording
 * which constructor ran. run casts the target according to kind, so the constructor also fixes the
 * target's type. With kind 0 and enabled true it moves the timeline list back to its first item,
 * and with enabled false it does nothing. With kind 1 it shows or hides the editor's
 * anonymousRuleView.
 */
package app.timeline3;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import app.editor.privacy.SylelinEditorView;

import compat.FontCompatHelper;

/**
 * A Runnable for two deferred UI tasks, chosen by which constructor ran. The type of target
 * depends on kind: a TimelineFragment for 0, a SylelinEditorView for 1.
 */
public final class DeferredAction implements Runnable {
    // 0: scroll the timeline to the top, 1: toggle the anonymous rule text
    public final int kind;
    /**
     * For kind 0, false makes run a no-op. For kind 1, true means VISIBLE and false means GONE.
     */
    public final boolean enabled;
    public final Object target;

    /**
     * Editor form: the target comes first and the flag second, the reverse of the timeline
     * constructor below.
     */
    public DeferredAction(SylelinEditorView target, boolean enabled) {
        this.kind = 1;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Starts as 0 (View.VISIBLE) and becomes 8 (View.GONE) only when enabled is false.
        int visibility = 0;
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                FontCompatHelper companion = TimelineFragment.companion;
                TimelineFragment timelineFragment = (TimelineFragment) target;
                Intrinsics.checkNotNullParameter(timelineFragment, "this$0");
                if (enabled) {
                    RecyclerView recyclerView = timelineFragment.getBinding().recyclerView;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // A LinearLayoutManager can put item 0 at offset 0, so its top lines up with
                    // the list's top. Any other or missing layout manager falls back to
                    // scrollToPosition(0).
                    if (layoutManager != null && (layoutManager instanceof LinearLayoutManager)) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
                        return;
                    } else {
                        recyclerView.scrollToPosition(0);
                        return;
                    }
                } else {
                    return;
                }
            default:
                SylelinEditorView sylelinEditorView = (SylelinEditorView) target;
                Intrinsics.checkNotNullParameter(sylelinEditorView, "this$0");
                View view = sylelinEditorView.anonymousRuleView;
                if (view != null) {
                    if (!enabled) {
                        visibility = 8;
                    }
                    view.setVisibility(visibility);
                    return;
                }
                // A null anonymousRuleView means it was never assigned, so this throws the
                // uninitialized-property error naming textAnonymousRule. The throw null after it
                // is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("textAnonymousRule");
                throw null;
        }
    }

    /**
     * Timeline form, kind 0, with the flag first.
     */
    public DeferredAction(boolean enabled, TimelineFragment target) {
        this.kind = 0;
        this.enabled = enabled;
        this.target = target;
    }
}
