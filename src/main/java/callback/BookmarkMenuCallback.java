package callback;

import androidx.lifecycle.ViewModelKt;

import app.feed2.SetBookmarkJob;
import app.feed2.TimelineScreenViewModel;
import app.feed2.UpdateBookmarkJob;
import app.profile.model.SylelinEntity;
import app.sheet.TagSelectorListener;
import app.timeline3.TimelineFragment;

import coroutines.BuildersKt;

import java.util.ArrayList;

/**
 * The bookmark editor's answers on one target, chosen by kind. Kind 15 is a timeline
 * (TimelineFragment): the tags chosen for a sylelin bookmark it with them through the timeline's
 * view model, and those chosen for a bookmark (the bookmark list's rows) are set on it.
 */
public final class BookmarkMenuCallback implements TagSelectorListener {
    public final int kind;
    public final Object target;

    public BookmarkMenuCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The tags chosen for a bookmark become its tags; the timeline hears of the updated bookmark. */
    @Override
    public void onTagsSaved(long bookmarkId, ArrayList tags) {
        TimelineFragment fragment = this.timeline();
        BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getTimelineViewModel()), null, null,
                new UpdateBookmarkJob(fragment, bookmarkId, tags), 3);
    }

    @Override
    public void onSylelinTagsSaved(SylelinEntity sylelin, ArrayList tags) {
        TimelineScreenViewModel viewModel = this.timeline().getTimelineViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                new SetBookmarkJob(viewModel, sylelin, true, tags, null), 3);
    }

    private TimelineFragment timeline() {
        if (this.kind != 15) {
            throw new IllegalStateException("no bookmark editor callback of kind " + this.kind);
        }
        return (TimelineFragment) this.target;
    }
}
