/*
 * Callbacks used by TagSelectorView: a tag tap moves the tag between the view's suggested and
 * selected lists, and a finished tag request fills the shared tag cache and the suggestion list.
 * mode affects only onFinish: 0 skips tags already selected, while any other value adds every
 * loaded tag as a suggestion.
 */
package app.sheet;

import app.bookmark.api.GetTagsRequest;
import app.model5.OnFinishListener;
import app.model5.SylelinRequest;
import app.tagview.TagToggleListener;

import com.sylelin.android.data.bookmark.Tag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class TagSelectorCallbacks implements TagToggleListener, OnFinishListener {
    public final TagSelectorView owner;

    public final int mode;

    public TagSelectorCallbacks(TagSelectorView view, int mode) {
        this.mode = mode; this.owner = view;
    }

    @Override
    public void onTagToggled(Tag tag, int position) {
        TagSelectorView record = this.owner;
        Intrinsics.checkNotNullParameter(record, "this$0");
        ArrayList targetList = record.selectedTags;
        ArrayList sourceList = record.suggestedTags;
        // Position 1 moves a tag from suggestedTags to selectedTags, and any other position moves
        // it back. A tag missing from its source list is added nowhere, but the views are still
        // refreshed.
        if (position == 1) {
            if (sourceList.remove(tag)) {
                Intrinsics.checkNotNull(tag);
                targetList.add(tag);
            }
        } else if (targetList.remove(tag)) {
            Intrinsics.checkNotNull(tag);
            sourceList.add(tag);
        }
        record.refreshTagViews();
    }

    @Override
    public void onFinish(SylelinRequest request) {
        switch (mode) {
            case 0:
                TagSelectorView record = this.owner;
                Intrinsics.checkNotNullParameter(record, "this$0");
                // A finish from any request other than the current tagRequest is ignored, compared
                // by identity, so a replaced request cannot overwrite newer results.
                if ((Object) request != record.tagRequest) {
                    break;
                }
                List tagList;
                // Only a request with failed equal to 0 loads tags; a failed one still clears
                // tagRequest below and leaves the lists as they were.
                if (request != null && request.failed == 0) {
                    ArrayList cache = TagSelectorView.sharedTagCache;
                    // The cache is static, so this replaces the cached tags for every
                    // TagSelectorView.
                    cache.clear();
                    GetTagsRequest tagRequest = record.tagRequest;
                    if (tagRequest != null) {
                        tagList = new ArrayList(tagRequest.tags);
                    } else {
                        tagList = EmptyList.INSTANCE;
                    }
                    cache.addAll(tagList);
                    Iterator it = cache.iterator();
                    while (it.hasNext()) {
                        Tag tag = (Tag) it.next();
                        // Selected tags are skipped so no tag sits in both lists; with selected
                        // [a] and loaded [a, b], only b is suggested.
                        if (!record.selectedTags.contains(tag)) {
                            record.suggestedTags.add(tag);
                        }
                    }
                    record.refreshTagViews();
                }
                // Cleared so a repeat finish from the same request no longer matches.
                record.tagRequest = null;
                break;
            default:
                TagSelectorView record2 = this.owner;
                Intrinsics.checkNotNullParameter(record2, "this$0");
                if ((Object) request != record2.tagRequest) {
                    break;
                }
                List tagList2;
                if (request != null && request.failed == 0) {
                    ArrayList cache2 = TagSelectorView.sharedTagCache;
                    cache2.clear();
                    GetTagsRequest tagRequest2 = record2.tagRequest;
                    if (tagRequest2 != null) {
                        tagList2 = new ArrayList(tagRequest2.tags);
                    } else {
                        tagList2 = EmptyList.INSTANCE;
                    }
                    cache2.addAll(tagList2);
                    // Every loaded tag is added without checking selectedTags; showSylelin, which
                    // uses this branch, starts with selectedTags empty.
                    record2.suggestedTags.addAll(cache2);
                    record2.refreshTagViews();
                }
                record2.tagRequest = null;
                break;
        }
    }
}
