/*
 * Collects three flows for the bookmark timeline activity, picked by kind. Kind 0 refreshes
 * suggestions on every emission, 1 rebuilds the selected-tag row, and any other value shows or
 * hides the loading and empty views for each list state. Each branch returns Unit.INSTANCE, the
 * value emit gives back when it finishes without suspending. Views come from the activity's
 * viewBinding, and each branch that touches it throws if viewBinding has not been set yet.
 */
package app.bookmark.timeline;

import app.binding.ExpandedFormBinding;
import app.bookmark.list.BookmarkListAction;
import app.bookmark.list.StartLoadingAction;
import app.bookmark.list.TimelineStateEmpty;
import app.bookmark.list.TimelineStateError;
import app.bookmark.list.TimelineStateIdle;
import kotlin.jvm.internal.Intrinsics;
import app.editor.input2.ThemeColors2;
import kotlinx.coroutines.flow.FlowCollector;
import app.text.PlatformEncoder;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.sylelin.android.data.bookmark.Tag;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BookmarkTimelineCollector implements FlowCollector {

    public final BookmarkTimelineActivity activity;

    public final int kind;

    public BookmarkTimelineCollector(BookmarkTimelineActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object result;
        switch (kind) {
            case 0:
                int i = BookmarkTimelineActivity.INITIAL_INDEX;
                // The emitted value is ignored; any emission just triggers a suggestion update.
                this.activity.updateSuggestions();
                result = Unit.INSTANCE;
                break;
            case 1: {
                List<Tag> selection = (List<Tag>) obj;
                int initialIndex = BookmarkTimelineActivity.INITIAL_INDEX;
                BookmarkTimelineActivity activity = this.activity;
                // The tags drawn come from the activity's current selection.
                List<Tag> selectedTags = (List<Tag>) activity.getSelectedTags();

                SpannableStringBuilder builder = new SpannableStringBuilder();

                Iterator iter = selectedTags.iterator();
                while (iter.hasNext()) {
                    String displayName = ((Tag) iter.next()).displayName;

                    // Each tag becomes a clickable span in the selected-tag theme colours and
                    // calls the activity's tag click listener. A single space follows each span,
                    // so three tags give three spans, each trailed by one space.
                    CharSequence span = PlatformEncoder.buildClickableSpan(activity, displayName,
                            2,
                            ThemeColors2.theme.getColor("bookmarks.selector.selected.tag.background"),
                            ThemeColors2.theme.getColor("bookmarks.selector.selected.tag.foreground"),
                            activity.tagClickListener);

                    builder.append(span);
                    builder.append(" ");
                }

                ExpandedFormBinding binding = activity.viewBinding;
                if (binding == null) {
                    // Throws UninitializedPropertyAccessException naming the property. The throw
                    // null after it is never reached and only ends the branch for Java's
                    // definite-assignment rules.
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }

                TextView text = (TextView) binding.leftPanel;
                text.setText(builder);
                Runnable finish = activity.backClickListener;
                // The runnable is posted to the view's message queue, so it runs after this text
                // change rather than inside emit.
                text.post(finish);

                result = Unit.INSTANCE;
                break;
            }
            default: {
                BookmarkListAction state = (BookmarkListAction) obj;
                boolean isError;
                // The spinner is shown only for a StartLoadingAction whose isShowLoading is true;
                // with false nothing changes and the view stays as it was.
                if (state instanceof StartLoadingAction) {
                    isError = ((StartLoadingAction) state).isShowLoading;
                    if (isError) {
                        ExpandedFormBinding binding = activity.viewBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }

                        SylelinLoadingView loading = (SylelinLoadingView) binding.loadingView;
                        loading.setVisibility(View.VISIBLE);
                    }
                } else if (state instanceof TimelineStateEmpty) {
                    // Empty hides the spinner, then shows the empty hint only if bookmarkCache
                    // holds nothing; a non-empty cache keeps the hint GONE.
                    ExpandedFormBinding binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }

                    SylelinLoadingView loading = (SylelinLoadingView) binding.loadingView;
                    loading.setVisibility(View.GONE);

                    binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }

                    boolean isEmpty = activity.getViewModel().bookmarkCache.isEmpty();
                    binding.emptyHint.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                } else if (state instanceof TimelineStateError) {
                    // Error and Idle only hide the spinner and leave the empty hint as it was.
                    ExpandedFormBinding binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }

                    SylelinLoadingView loading = (SylelinLoadingView) binding.loadingView;
                    loading.setVisibility(View.GONE);
                } else if (Intrinsics.areEqual(state, TimelineStateIdle.INSTANCE)) {
                    ExpandedFormBinding binding = activity.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }

                    SylelinLoadingView loading = (SylelinLoadingView) binding.loadingView;
                    loading.setVisibility(View.GONE);
                } else {
                    // Any other state type throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }

                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
