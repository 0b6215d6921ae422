/*
 * Drives a bookmark timeline screen. createViewHolder inflates a row and gives it the screen name,
 * the tag click callback and a reference to popupEditBookmarkWindow. bindSylelinItem fills that
 * row from the entity at a position in the timeline adapter's list and from the Bookmark cached
 * for it in the view model. Rows whose entity has a cached bookmark get author, qualifier, counts,
 * date and a line of tag labels, and every row gets theme colors. The view model is built on the
 * first getViewModel call and also receives bookmark updates. The editor is opened and checked
 * through the inherited bookmark editor menu window.
 */
package app.bookmark.timeline;

import app.util3.AppUtils;

import app.timeline2.MultiStepTask;

import app.timeline3.TimelineFragment;

import app.widget.ActionButtonBase;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.data.bookmark.Bookmark;
import com.sylelin.android.data.bookmark.Tag;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.PlurkerBirthday;
import com.sylelin.android.data.plurker.Plurkers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.editor.input2.LabelSpan;
import app.editor.input2.ThemeColors2;
import app.drawable.CircleBackgroundDrawable;
import app.sylelin.cell.SylelinCellViewHolder;
import app.sylelin.cell.PlurkerItemViewHolder;
import app.profile.model.SylelinEntity;
import app.bookmark.list.BookmarkListViewModel;
import app.browser.CounterBadge;
import app.reactions3.ReactionAdapter;
import app.delegate.TaggedDelegate;
import app.emoticon.TaskRunnable;
import app.core.SwitchLambda;
import bookmark.BookmarkEditFunction;
import app.callback.DelayedCallback;
import app.span.TagClickSpan;
import id.k;
import kotlin.LazyThreadSafetyMode;
import loader.BitmapLoader;

/**
 * Extends TimelineFragment and supplies the row holder and bind logic. screenName,
 * highlightedSylelinId, getTimelineAdapter and getBookmarkEditorMenuWindow are not declared here
 * and are reached through the superclass.
 */
public final class BookmarkAdapter extends TimelineFragment {

    public static final int VIEW_TYPE = 0;

    /**
     * Holds a kotlin.Lazy that getViewModel casts and unwraps. Its initializer runs on first
     * access, and LazyThreadSafetyMode.NONE means no locking, so access should stay on one thread.
     */
    public final Object viewModelLazy;

    /**
     * Handed to every view holder made by createViewHolder, so all rows share this one instance.
     */
    public final DelayedCallback tagClickListener;

    public BookmarkAdapter() {

        MultiStepTask onStartAction = new MultiStepTask(5, this);

        viewModelLazy = BitmapLoader.lazy(LazyThreadSafetyMode.NONE,
                new SwitchLambda(28, this, onStartAction));

        tagClickListener = new DelayedCallback(21, this);
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parentView) {

        k.f(parentView, "parentView");

        Context context = parentView.getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params are resolved against it.
        View itemView = inflater.inflate(
                2131492923, parentView, false);

        // screenName must be set before any holder is created; when it is null, k.l is called, and
        // if that returns, throw null raises a NullPointerException.
        String screenName = this.screenName;
        if (screenName == null) {
            k.l("screenName");
            throw null;
        }

        // Refers to popupEditBookmarkWindow by name and by JVM descriptor (takes a Bookmark,
        // returns void), bound to this instance, and is handed to the row holder.
        BookmarkEditFunction editFunction = new BookmarkEditFunction(1,
                this,
                BookmarkAdapter.class,
                "popupEditBookmarkWindow",
                "popupEditBookmarkWindow(Lcom/sylelin/android/data/bookmark/Bookmark;)V",
                0,
                4);

        return new PlurkerItemViewHolder
                (itemView,
                        screenName,
                        tagClickListener,
                        editFunction,
                        this);
    }

    @Override
    public final boolean isBookmarkEditorShowing() {

        // True only while the editor menu window reports itself visible.
        return getBookmarkEditorMenuWindow().isVisible();
    }

    @Override
    public final void bindSylelinItem(
            RecyclerView.ViewHolder viewHolder,
            int position
    ) {
        k.f(viewHolder, "viewHolder");

        // position indexes this list directly, so it must be a valid index into the adapter's
        // current list.
        List<Object> list = getTimelineAdapter().getCurrentList();
        k.e(list, "getCurrentList(...)");

        // The current list must hold SylelinEntity items, or this cast throws ClassCastException.
        SylelinEntity postEntity =
                (SylelinEntity) list.get(position);

        Plurkers instance = Plurkers.instance;
        // Plurker is looked up by the entity's plurkerId. Inside the bookmark branch its fields
        // are read without a check, so every bookmarked entity's author must be present in
        // Plurkers.
        Plurker plurker = instance.get(postEntity.plurkerId);

        PlurkerItemViewHolder postItemViewHolder =
                (PlurkerItemViewHolder) viewHolder;

        // Only the row whose id equals the highlighted id is expanded; this later decides whether
        // commentButton is shown.
        postItemViewHolder.expanded =
                highlightedSylelinId == postEntity.id;

        // The bookmark comes from the view model cache keyed by entity id. When it is null, the
        // whole content block below is skipped and only the theming after it runs.
        Bookmark bookmark =
                (Bookmark) getViewModel().bookmarkCache.get(postEntity.id);

        TextView nameView = postItemViewHolder.nameView;
        View replyButton = postItemViewHolder.replyButton;
        TextView contentView = postItemViewHolder.contentView;
        SylelinCellViewHolder postCellViewHolder =
                postItemViewHolder.layoutListener;

        if (bookmark != null) {
            postCellViewHolder.setActionsEnabled(true);
            postCellViewHolder.bind(postEntity);

            // These fields are stored on the holder because the holder itself is the click
            // listener for the reply, avatar and more buttons, so one onClick serves all three.
            postItemViewHolder.sylelinItem = postEntity;
            postItemViewHolder.plurker = plurker;
            postItemViewHolder.bookmark = bookmark;

            replyButton.setOnClickListener(postItemViewHolder);
            postItemViewHolder.avatarView.imageView.setOnClickListener(
                    postItemViewHolder);
            postItemViewHolder.moreButton.setOnClickListener(postItemViewHolder);

            String bigAvatarImageUrl = plurker.bigImageUrl;

            postItemViewHolder.avatarView.load(bigAvatarImageUrl, true);

            int visibility;

            PlurkerBirthday plurkerBirthday = plurker.plurkerBirthday;
            ImageView badgeView = postItemViewHolder.badgeView;

            // The birthday badge is shown only when compareDayOfYear against the current Calendar
            // returns true; with no birthday set, it is hidden.
            if (plurkerBirthday != null) {
                Calendar calendar = Calendar.getInstance();
                boolean compareDayOfYear = plurker.plurkerBirthday.compareDayOfYear(calendar);

                visibility = compareDayOfYear ? View.VISIBLE : View.GONE;

                badgeView.setVisibility(visibility);
            } else {
                badgeView.setVisibility(View.GONE);

            }

            visibility = postEntity.isPorn ? View.VISIBLE : View.GONE;

            postItemViewHolder.iconView.setVisibility(visibility);

            String postType = postItemViewHolder.sylelinItem.qualifier;

            // The qualifier label is shown unless the qualifier is empty, ":" or "freestyle". For
            // example, "freestyle" hides statusView, while any other non-empty value shows
            // qualifierTranslated on the theme color for that qualifier.
            if (!postType.isEmpty() &&
                    !postType.equals(":") &&
                    !postType.equals("freestyle")) {

                postItemViewHolder.statusView
                        .setText(postItemViewHolder.sylelinItem.qualifierTranslated);

                postItemViewHolder.statusBackground
                        .setColor(ThemeColors2.getThemeColor(postType));

                postItemViewHolder.statusView.setVisibility(View.VISIBLE);
            } else {
                postItemViewHolder.statusView.setVisibility(View.GONE);
            }

            nameView.setMaxWidth(Integer.MAX_VALUE);

            // This test uses qualifierTranslated, not qualifier. When it is non-empty, the name is
            // capped at 120 dp in pixels: density 2.0 gives 240, and density 1.5 gives 180 after
            // the int cast truncates.
            if (postItemViewHolder.sylelinItem.qualifierTranslated.isEmpty()) {
                nameView.setMaxWidth(Integer.MAX_VALUE);
            } else {
                DisplayMetrics displayMetrics =
                        postItemViewHolder.itemView.getResources().getDisplayMetrics();

                float density = displayMetrics.density;

                int dpInt = (int) ((float) 120 * density);

                nameView.setMaxWidth(dpInt);
            }

            nameView.setText(postItemViewHolder.plurker.displayName);

            String nameColorHex = postItemViewHolder.plurker.nameColor;

            // Starts from the theme foreground. A hex value that is null, empty or "000000" keeps
            // that default; a value like "ff8800" becomes Color.parseColor("#ff8800"), and text
            // that is not a valid hex color makes parseColor throw IllegalArgumentException.
            int argb = ThemeColors2.theme.getColor("sylelinContent.foreground");

            if (nameColorHex != null &&
                    !nameColorHex.isEmpty() &&
                    !nameColorHex.equals("000000")) {

                argb = Color.parseColor("#" + nameColorHex);
            }

            nameView.setTextColor(argb);

            SylelinEntity postEntity2 = postItemViewHolder.sylelinItem;
            int postResponseCount = postEntity2.responseCount;

            TextView countView = postItemViewHolder.countView;

            // A count of zero hides the badge. When unread is 1, the unread theme keys are used,
            // e.g. "timeline.sylelin.responseCount.unread.foreground".
            if (postResponseCount == 0) {

                countView.setVisibility(View.GONE);

            } else {
                String sb = "timeline.sylelin.responseCount." +
                        ((postItemViewHolder.sylelinItem.isUnread == 1) ?
                                "unread.foreground" :
                                "foreground");

                argb = ThemeColors2.theme.getColor(sb);

                countView.setTextColor(argb);

                sb = "timeline.sylelin.responseCount." +
                        ((postItemViewHolder.sylelinItem.isUnread == 1) ?
                                "unread.background" :
                                "background");

                argb = ThemeColors2.theme.getColor(sb);

                countView.setBackgroundColor(argb);

                String count = String.valueOf(postItemViewHolder.sylelinItem.responseCount);

                countView.setText(count);

                countView.setVisibility(View.VISIBLE);
            }

            SylelinEntity postItem = postItemViewHolder.sylelinItem;

            int favoriteCount = postItem.favoriteCount;
            int shareCount = postItem.replurkersCount;

            // Counts are set only on action buttons that are CounterBadge instances: the primary
            // button gets favoriteCount and the secondary button gets replurkersCount. Other
            // button types get no count.
            ActionButtonBase primaryBtn =
                    postCellViewHolder.primaryActionButton;

            if (primaryBtn instanceof CounterBadge) {
                CounterBadge counterBadge = (CounterBadge) primaryBtn;
                counterBadge.setCount(favoriteCount);
            }

            ActionButtonBase secondBtn =
                    postCellViewHolder.secondaryActionButton;

            if (secondBtn instanceof CounterBadge) {
                CounterBadge counterBadge = (CounterBadge) secondBtn;
                counterBadge.setCount(shareCount);
            }

            ImageView moreButton = postItemViewHolder.moreButton;
            moreButton.setVisibility(View.VISIBLE);

            // likeButton follows favorite, commentButton follows expanded, and favoriteButton
            // follows AppUtils.hasFlag on the entity.
            visibility = postItemViewHolder.sylelinItem.favorite ? View.VISIBLE : View.GONE;
            postItemViewHolder.likeButton.setVisibility(visibility);

            visibility = postItemViewHolder.expanded ? View.VISIBLE : View.GONE;
            postItemViewHolder.commentButton.setVisibility(visibility);

            visibility = AppUtils.hasFlag(
                    postItemViewHolder.sylelinItem) ? View.VISIBLE : View.GONE;

            postItemViewHolder.favoriteButton.setVisibility(visibility);

            Date date = postItemViewHolder.sylelinItem.posted;

            // The posted time is formatted as "yyyy-MM-dd HH:mm:ss" and split on the space. The
            // second token's first five characters give hours and minutes, so a time part
            // "14:07:59" shows "14:07".
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault());

            String postedDate = sdf.format(date);

            String[] formatted = postedDate.split(" ");

            TextView dateView = postItemViewHolder.dateView;

            // enabled decides whether the date and body container are shown; it also drives the
            // reply button and header container below.
            if (postItemViewHolder.enabled) {

                String subToken = formatted[1].substring(0, 5);

                dateView.setText(subToken);

                dateView.setVisibility(View.VISIBLE);

                View bodyContainer = postItemViewHolder.bodyContainer;
                bodyContainer.setVisibility(View.VISIBLE);

            } else {

                dateView.setVisibility(View.GONE);

                View bodyContainer = postItemViewHolder.bodyContainer;
                bodyContainer.setVisibility(View.GONE);
            }

            // Each tag adds one U+FFFC character carrying the spans, plus a trailing space, so
            // three tags give six characters. An empty tag list leaves the content text empty.
            List<Tag> tagList = bookmark.getTagList();
            SpannableStringBuilder tagSpanBuilder = new SpannableStringBuilder();

            Iterator<Tag> iterator = tagList.iterator();

            while (iterator.hasNext()) {

                Tag tag = iterator.next();
                Context context = postItemViewHolder.itemView.getContext();

                String displayName = tag.displayName;

                // Each tag is drawn as a span over a single object-replacement character
                SpannableStringBuilder ssb =
                        new SpannableStringBuilder("\uFFFC");

                // The LabelSpan draws the tag's displayName in place of the replacement character.
                // append copies the spans, so each label keeps its own span in the combined text.
                LabelSpan labelSpan = new LabelSpan(context, 1, 10, displayName, null);
                ssb.setSpan(labelSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                DelayedCallback callback = postItemViewHolder.delayedCallback;

                // Tags are clickable only when the holder has a delayedCallback; otherwise they
                // are labels only.
                if (callback != null) {
                    TagClickSpan tagClickSpan = new TagClickSpan(displayName, 1, callback);

                    ssb.setSpan(tagClickSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                tagSpanBuilder.append(ssb);
                tagSpanBuilder.append(" ");
            }

            contentView.setText(tagSpanBuilder);

            visibility = postItemViewHolder.enabled ? View.VISIBLE : View.GONE;

            replyButton.setVisibility(visibility);

            View headerContainer = postItemViewHolder.headerContainer;
            headerContainer.setVisibility(visibility);

            ReactionAdapter reactionAdapter = postItemViewHolder.itemMenu;

            RecyclerView tagList2 = postItemViewHolder.tagList;

            // The ReactionAdapter is created and attached to tagList once per holder, and later
            // binds of a recycled holder reuse it.
            if (reactionAdapter == null) {
                postItemViewHolder.itemMenu =
                        new ReactionAdapter(
                                new TaggedDelegate(18, postItemViewHolder));

                tagList2.setAdapter(postItemViewHolder.itemMenu);
            }

            // View.post queues the TaskRunnable on the UI thread, so it runs after this bind
            // returns, with the holder and this entity.
            tagList2.post(new TaskRunnable(8, postItemViewHolder, postEntity));
        }

        // Theme colors are applied on every bind; the name color only when no bookmark was found.
        replyButton.setBackgroundColor(ThemeColors2.theme.getColor("sylelinContent.background"));

        if (bookmark == null) {
            nameView.setTextColor(ThemeColors2.theme.getColor("sylelinContent.foreground"));
        }

        postCellViewHolder.applyTheme();

        View contentContainer = postItemViewHolder.contentContainer;

        // The content container's background must be a CircleBackgroundDrawable, or this cast
        // throws ClassCastException. Both of its colors are set to the same tag background.
        CircleBackgroundDrawable background =
                (CircleBackgroundDrawable) contentContainer.getBackground();

        int tagBackground = ThemeColors2.theme.getColor("bookmarks.bookmark.tags.background");

        background.setColors(tagBackground, tagBackground);

        contentView.setTextColor(ThemeColors2.theme.getColor("bookmarks.bookmark.tags.foreground"));
    }

    @Override
    public final void onBookmarkUpdated(Bookmark bookmark) {
        // The superclass handles the update first, then the same bookmark is passed to the view
        // model.
        k.f(bookmark, "bookmark");
        super.onBookmarkUpdated(bookmark);
        getViewModel().updateBookmark(bookmark);
    }

    /**
     * The edit button of a row: opens the bookmark editor on this bookmark, with its tags chosen;
     * saving sets its tags (onTagsSaved with the bookmark's id).
     */
    public final void popupEditBookmarkWindow(Bookmark bookmark) {
        getBookmarkEditorMenuWindow().showBookmark(bookmark);
    }

    public final BookmarkListViewModel getViewModel() {

        // The first call runs the lazy initializer. The cast assumes it yields a
        // BookmarkListViewModel.
        return (BookmarkListViewModel) ((kotlin.Lazy) viewModelLazy).getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        k.f(view, "view");

        // super.onViewCreated runs first. Then a FolderListCollector and a FolderErrorCollector,
        // each built with this fragment and null, are passed to e_2.v with this fragment.
        super.onViewCreated(view, savedInstanceState);

        com.bumptech.glide.e_2.v(this,
                new FolderListCollector(this, null));

        com.bumptech.glide.e_2.v(this,
                new FolderErrorCollector(this, null));
    }

}
