/*
 * Slide-up sheet for choosing tags for a bookmark or a sylelin. showBookmark or showSylelin resets
 * both tag lists, builds the content, sets the title and starts a GetTagsRequest, whose
 * TagSelectorCallbacks fills suggestedTags when it finishes. Taps on tag spans go to another
 * TagSelectorCallbacks, which moves the tag between suggestedTags and selectedTags and calls
 * refreshTagViews. refreshTagViews redraws the selected tags and the suggestions, filtering the
 * suggestions by the text in inputView.
 */
package app.sheet;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.bookmark.api.GetTagsRequest;
import app.dispatch.DeferredProvider;
import app.editor.input2.ThemeColors2;
import kotlin.LazyKt;
import app.profile.model.SylelinEntity;
import app.text.PlatformEncoder;

import com.sylelin.android.data.bookmark.Bookmark;
import com.sylelin.android.data.bookmark.Tag;
import com.sylelin.android.kotlin.ui.forum.member_list.MemberListClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import pl.droidsonroids.gif.GifImageView;

public final class TagSelectorView extends SylelinSlideUpWindow {
    public final TagSelectorListener listener;
    /**
     * Tags offered for selection; a tap moves a tag from here to selectedTags and back again.
     */
    public final ArrayList suggestedTags;
    public final TagSelectorCallbacks tagClickListener;
    public final ArrayList selectedTags;
    public final Lazy contentLazy;
    public TextView tagListView;
    public TextView selectedTagListView;
    public TextView titleTextView;
    public EditText inputView;
    public GifImageView loadingGif;
    /**
     * The request whose finish TagSelectorCallbacks accepts; it is cleared when that request
     * finishes.
     */
    public GetTagsRequest tagRequest;
    public Long bookmarkId;
    public SylelinEntity sylelin;
    public final MemberListClickListener memberListener;
    /**
     * Static, so all TagSelectorView instances share it; each successful tag load clears and
     * refills it.
     */
    public static final ArrayList sharedTagCache = new ArrayList();

    public TagSelectorView(Context context, TagSelectorListener listener) {
        super(context);
        this.listener = listener;
        this.suggestedTags = new ArrayList();
        this.selectedTags = new ArrayList();
        // The show methods call getContentView before reading titleTextView, which must be set by
        // the time the content exists.
        this.contentLazy = LazyKt.lazy(new DeferredProvider(12, context, this));
        this.memberListener = new MemberListClickListener(22, this);
        // One callbacks object handles taps on every tag span; its mode number matters only for
        // request finishes.
        this.tagClickListener = new TagSelectorCallbacks(this, 1);
    }

    @Override
    public final ViewGroup getContentView() {
        return (ViewGroup) this.contentLazy.getValue();
    }

    /**
     * Rebuilds both tag lines from the lists: selected tags become clickable spans with code 2,
     * and suggested tags become spans with code 1, filtered by the text in inputView. onTagToggled
     * moves a tag into selectedTags only when its position is 1. All three views must exist, or an
     * uninitialized-property error is thrown.
     */
    public final void refreshTagViews() {
        TextView textView;

        SpannableStringBuilder builder;
        Iterator it;
        View view;
        Tag tag;
        String label;
        int backgroundColor;
        int foregroundColor;

        builder = new SpannableStringBuilder();
        it = this.selectedTags.iterator();
        TagSelectorCallbacks listener = tagClickListener;
        while (it.hasNext()) {
            tag = (Tag) it.next();
            label = tag.displayName;
            // Theme colours are looked up for every tag rather than once per refresh.
            backgroundColor = ThemeColors2.theme.getColor("bookmarks.selector.selected.tag.background");
            foregroundColor = ThemeColors2.theme.getColor("bookmarks.selector.selected.tag.foreground");
            builder.append(PlatformEncoder.buildClickableSpan(this.context, label, 2, backgroundColor, foregroundColor, listener));
            // Because of this space, the builder length is above 0 whenever at least one tag is
            // selected.
            builder.append(" ");
        }

        if ((textView = this.selectedTagListView) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedTagListView");
            throw null;
        }
        textView.setText(builder);
        if ((view = this.selectedTagListView) != null) {
            // With no selected tags the line is set to GONE, so it takes no space.
            view.setVisibility(builder.length() > 0 ? View.VISIBLE : View.GONE);
            // A fresh builder keeps the suggestions from being appended after the selected spans.
            builder = new SpannableStringBuilder();
            EditText input;
            if ((input = this.inputView) != null) {
                String query = input.getText().toString();
                // The match is a case-insensitive substring test on key, while the span shows
                // displayName; typing fo keeps a tag with key Food. An empty query shows every
                // suggestion.
                if (query.length() > 0) {
                    // Suggest only the tags whose key matches the typed text.
                    it = this.suggestedTags.iterator();
                    while (it.hasNext()) {
                        tag = (Tag) it.next();
                        String key = tag.key;
                        Intrinsics.checkNotNullExpressionValue(key, "key");
                        if (kotlin.text.StringsKt.contains(key, query, true)) {
                            label = tag.displayName;
                            backgroundColor = ThemeColors2.theme.getColor("bookmarks.selector.suggest.tag.background");
                            foregroundColor = ThemeColors2.theme.getColor("bookmarks.selector.suggest.tag.foreground");
                            builder.append(PlatformEncoder.buildClickableSpan(this.context, label, 1, backgroundColor, foregroundColor, listener));
                            builder.append(" ");
                        }
                    }
                } else {
                    it = this.suggestedTags.iterator();
                    while (it.hasNext()) {
                        tag = (Tag) it.next();
                        label = tag.displayName;
                        backgroundColor = ThemeColors2.theme.getColor("bookmarks.selector.suggest.tag.background");
                        foregroundColor = ThemeColors2.theme.getColor("bookmarks.selector.suggest.tag.foreground");
                        builder.append(PlatformEncoder.buildClickableSpan(this.context, label, 1, backgroundColor, foregroundColor, listener));
                        builder.append(" ");
                    }
                }
                if ((textView = this.tagListView) != null) {
                    textView.setText(builder);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("tagListView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("inputView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectedTagListView");
        throw null;
    }

    /**
     * Loads the bookmark's tags as selected, sets the title and starts a GetTagsRequest with mode
     * 0 callbacks, which suggest only the loaded tags that are not already selected.
     */
    public final void showBookmark(Bookmark bookmark) {
        Intrinsics.checkNotNullParameter(bookmark, "bookmark");
        this.bookmarkId = bookmark.id;
        this.suggestedTags.clear();
        // Both lists are cleared so tags from a previous bookmark or sylelin do not carry over.
        this.selectedTags.clear();

        List<Tag> tagList = bookmark.getTagList();
        Intrinsics.checkNotNullExpressionValue(tagList, "getTagList(...)");
        this.selectedTags.addAll(tagList);
        // Called only to force the content to be built so titleTextView is set; the returned view
        // is not used.
        this.getContentView();
        TextView titleView = this.titleTextView;
        String title;
        if (titleView != null) {
            title = this.context.getString(2131886421);
            titleView.setText(title);
            GetTagsRequest request = new GetTagsRequest(this.context, new TagSelectorCallbacks(this, 0));
            request.execute();
            // Storing the request makes it the current one, so only its finish is accepted; a
            // later show call replaces it, and the older finish is then ignored.
            tagRequest = request;
            this.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
            throw null;
        }
    }

    /**
     * Same flow as showBookmark, but selectedTags stays empty and the callbacks use mode 2, which
     * suggests every loaded tag.
     */
    public final void showSylelin(SylelinEntity sylelin) {
        Intrinsics.checkNotNullParameter(sylelin, "sylelin");
        this.sylelin = sylelin;
        this.suggestedTags.clear();
        this.selectedTags.clear();
        this.getContentView();

        String titleText;
        TextView titleView;
        if ((titleView = titleTextView) != null) {
            titleText = this.context.getString(2131887337);
            titleView.setText(titleText);
            GetTagsRequest request = new GetTagsRequest(this.context, new TagSelectorCallbacks(this, 2));
            request.execute();
            this.tagRequest = request;
            this.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("titleTextView");
            throw null;
        }
    }
}
