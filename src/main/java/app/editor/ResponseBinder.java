/*
 * Keeps the response screen's header in step with one sylelin. bindSylelin fills every row from
 * the view binding, updateResponseCount redraws only the response row, and setExpanded toggles the
 * scrim. Counters are read from the stored sylelin field, while poll, attachments, bookmark pin,
 * coins and reactions come from the argument to bindSylelin, so a null field hides the counter
 * rows. The menu callback sends sheet choices to pagingSource or responseListener, or handles
 * share and copy itself. Colors, prefix spans and helper objects are created once in the
 * constructor and kept for the binder's whole life.
 */
package app.editor;

import binding.ResponseHeaderBinding;

import app.sylelin.poll.PollViewHolder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.reactions.view.list.ReactionsListView;
import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.util.view.SylelinTextButton;

import app.response2.ResponseEditorActionListener;

import java.util.ArrayList;

import kotlin.Lazy;

import theme.ThemeColors;

import app.sheet.ReplurkSheet;

import app.profile.model.SylelinEntity;

import app.sylelin.cell.SylelinCellViewHolder;

import app.adapter.MenuPanelHolder;

import app.reactions.ReactionEntity;

import app.sheet.SylelinActionSheet;
import app.sheet.SylelinMenuOption;
import app.adapter.DialogUtils;
import app.util3.AppUtils;
import com.sylelin.android.R;

import app.response2.ResponseCallback;

import app.browser.PostActionListener;

import forum.ForumRoleModel;

import app.emoticon.TaskRunnable;

import app.dispatch5.LambdaDispatcher;

import app.report.ErrorReporter;

import loader.BitmapLoader;

/**
 * Binds one sylelin's header into the response screen: the limited-audience line, response count,
 * favorite and replurker counts, bookmark pin, coins, reaction total and the reaction list. The
 * view-holder fields are null until views exist, and every view method checks binding first.
 */
public final class ResponseBinder {
    public ResponseHeaderBinding binding;
    public MenuPanelHolder reactionBinder;
    public SylelinCellViewHolder attachmentBinder;
    public PollViewHolder pollBinder;
    public final boolean isSelfSylelin;
    public final SpannableStringBuilder altPrefixIcon;
    public final long sylelinId;
    /**
     * Receives the read, bookmark-removal, report and gift choices of the options menu.
     */
    public final PostActionListener pagingSource;
    public final ResponseCallback photoUrlListener;
    public final Lazy deferredSpan;
    public final SpannableStringBuilder prefixIcon;
    public final MenuTabAdapter photoLoader;
    public final ReplurkSheet textFormatter;
    public final SylelinActionSheet spanHelper;
    public final ResponseActivity activity;
    public final int responsesBackgroundColor;
    public final int loadMoreForegroundColor;
    public final int loadMoreBackgroundColor;
    public final int sylelinBackgroundColor;
    public final ResponseClickListener commentHandler;
    /**
     * Opens the bookmark editor when the BOOKMARK option is picked.
     */
    public final ResponseEditorActionListener responseListener;
    /**
     * Source of the response, favorite, replurker and limited counts in both binding methods; the
     * menu callback does nothing while it is null.
     */
    public SylelinEntity sylelin;
    /**
     * Second argument of the total-count text; updateResponseCount overwrites it unless given -1.
     */
    public int responseCount;
    /**
     * Drives scrimLayout visibility, both in setExpanded and again in bindSylelin.
     */
    public boolean expanded;
    /**
     * When set, the response row always shows, using the two-argument total form even with zero
     * responses.
     */
    public boolean showTotalCount;

    public ResponseBinder(ResponseActivity activity, long sylelinId, ResponseEditorActionListener responseListener, boolean isSelfSylelin, PostActionListener pagingSource, ResponseCallback photoUrlListener) {
        this.activity = activity;
        this.sylelinId = sylelinId;
        this.responseListener = responseListener;
        this.isSelfSylelin = isSelfSylelin;
        this.pagingSource = pagingSource;
        this.photoUrlListener = photoUrlListener;
        // Both prefix icon spans are built once here and reused by every call to
        // updateResponseCount and bindSylelin.
        this.prefixIcon = ErrorReporter.createIconSpan(11, 0, "\uf02a", " ");
        this.altPrefixIcon = ErrorReporter.createIconSpan(10, 0, "\uf023", " ");
        // Theme colors are read once from ThemeColors.current into final fields, so a later theme
        // change does not reach this binder.
        this.sylelinBackgroundColor = ThemeColors.current.getColor("sylelinContent.background");
        this.responsesBackgroundColor = ThemeColors.current.getColor("responses.background");
        this.loadMoreBackgroundColor = ThemeColors.current.getColor("responses.loadMore.background");
        this.loadMoreForegroundColor = ThemeColors.current.getColor("responses.loadMore.foreground");
        this.textFormatter = new ReplurkSheet(activity, "sylelin", null, null);
        this.spanHelper = new SylelinActionSheet(activity);
        // The helpers from here on receive this binder; the colors, spans and sheets above are
        // already assigned when they do.
        this.photoLoader = new MenuTabAdapter(this, activity);
        this.deferredSpan = BitmapLoader.lazy(new LambdaDispatcher(13, this));
        this.commentHandler = new ResponseClickListener(this, 0);
    }

    /**
     * Does nothing when the flag is unchanged. The flag is stored even while binding is null, so a
     * later bindSylelin still shows or hides scrimLayout to match.
     */
    public final void setExpanded(boolean set) {
        if (this.expanded == set) {
            return;
        }
        this.expanded = set;
        // GONE rather than INVISIBLE, so a collapsed scrim takes no space in the layout.
        int visibility = this.expanded ? View.VISIBLE : View.GONE;
        ResponseHeaderBinding searchViewAnimator = this.binding;
        if (searchViewAnimator != null) {
            LinearLayout linearLayout = (LinearLayout) searchViewAnimator.scrimLayout;
            if (linearLayout != null) {
                ((View) linearLayout).setVisibility(visibility);
            }
        }
    }

    /**
     * What the action sheet of the header's more icon picked for the shown sylelin. The response
     * screen's callbacks (pagingSource) do the work; pinning and deleting are not offered here, so
     * those options do nothing.
     */
    public final void sylelinOptionsMenuWindowCallback(SylelinMenuOption option) {
        // Choices made before the sylelin field is set are dropped without any feedback.
        SylelinEntity sylelin = this.sylelin;
        if (sylelin == null) {
            return;
        }
        Context context = this.activity;
        switch (option) {
            case SET_AS_READ:
                this.pagingSource.onItemRead(sylelin.id);
                break;
            case SHARE: {
                // Shares the sylelin's URL as plain text through the system chooser; the null
                // title leaves the chooser with its default heading.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, AppUtils.getSylelinUrl(sylelin));
                intent.setType("text/plain");
                context.startActivity(Intent.createChooser(intent, null));
                break;
            }
            case BOOKMARK:
                // The bookmark editor picks the tags; saving bookmarks the sylelin with them.
                this.responseListener.showBookmarkMenu();
                break;
            case BOOKMARK_REMOVE:
                // The response screen's handler takes the bookmark back.
                this.pagingSource.onItemFavorited(sylelin);
                break;
            case COPY_LINK:
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", AppUtils.getSylelinUrl(sylelin)));
                DialogUtils.showToast(context, context.getString(R.string.copytext_url_toast), 1);
                break;
            case COPY_CONTENT:
                ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("label", sylelin.contentRaw));
                DialogUtils.showToast(context, context.getString(R.string.copytext_toast), 1);
                break;
            case REPORT:
                // The response screen's handler prepares the report view for this sylelin.
                this.pagingSource.onItemUnfavorited(sylelin);
                break;
            case SEND_GIFT:
                // The response screen's handler binds the gift panel and shows it.
                this.pagingSource.onItemRefreshed(sylelin);
                break;
            default:
                break;
        }
    }

    /**
     * Opens by the screen's sylelinId passed to the constructor, not by the id of the stored
     * sylelin field.
     */
    public final void openSylelinAction(ForumRoleModel action, String text) {
        BitmapLoader.openSylelin(this.activity, this.sylelinId, action, text);
    }

    /**
     * Pass -1 to keep the stored responseCount and only redraw. The counts below come from the
     * sylelin field, and a null sylelin reads as all zeros.
     */
    public final void updateResponseCount(int responseCount) {
        if (responseCount != -1) {
            this.responseCount = responseCount;
        }
        SylelinEntity entity = this.sylelin;
        boolean isShowTotalCount = this.showTotalCount;
        // Example: 0 responses, 2 favorites, 0 replurkers with showTotalCount off hides the row;
        // with 0 favorites as well the alternate text shows instead.
        int sylelinResponseCount = entity != null ? entity.responseCount : 0;
        int sylelinFavoriteCount = entity != null ? entity.favoriteCount : 0;
        int sylelinLikeCount = entity != null ? entity.replurkersCount : 0;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        ResponseHeaderBinding searchViewAnimator = this.binding;
        // navButton is the response row; with no binding the text is still built but never shown.
        TextView textView = searchViewAnimator != null ? (TextView) searchViewAnimator.navButton : null;
        // This branch choice matches the response row in bindSylelin. Count text shows when
        // showTotalCount is on or there is at least one response. Without responses, the alternate
        // text shows only when favorites and replurkers are both zero, otherwise the row is
        // hidden.
        if (!isShowTotalCount && sylelinResponseCount <= 0) {
            if (sylelinFavoriteCount == 0 && sylelinLikeCount == 0) {
                stringBuilder.append(this.altPrefixIcon).append(this.activity.getString(2131886830));
                if (textView != null) {
                    textView.setText((CharSequence) stringBuilder);
                    textView.setVisibility(View.VISIBLE);
                }
            } else if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        } else {
            String text;
            // Both count forms start with the same altPrefixIcon used by the alternate text.
            stringBuilder.append(this.altPrefixIcon);
            if (this.showTotalCount) {
                String unformatted = this.activity.getString(2131886907);
                // The total form takes two arguments, for example sylelin count 3 and stored count
                // 10 format as (3, 10).
                Object[] args = {sylelinResponseCount, this.responseCount};
                // String.format uses the default locale, so digits follow the device's locale
                // settings.
                text = String.format(unformatted, args);
            } else {
                String unformatted = this.activity.getString(2131886906);
                Object[] args = {sylelinResponseCount};
                text = String.format(unformatted, args);
            }
            stringBuilder.append(text);
            // The trailing icon span is created anew on each call, unlike the two prefix spans.
            stringBuilder.append("  ").append(ErrorReporter.createIconSpan(11, 0, "\uf053", " "));
            if (textView != null) {
                textView.setText((CharSequence) stringBuilder);
            }
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Refills the whole header and does nothing while binding is null. When binding is set the
     * argument is read without a null check, so it must not be null.
     */
    public final void bindSylelin(SylelinEntity sylelin) {
        ResponseHeaderBinding searchViewAnimator = this.binding;
        if (searchViewAnimator != null) {
            SylelinCellViewHolder sylelinCellViewHolder = this.attachmentBinder;
            if (sylelinCellViewHolder != null) {
                sylelinCellViewHolder.bind(sylelin);
            }
            PollViewHolder pollViewHolder = this.pollBinder;
            if (pollViewHolder != null) {
                pollViewHolder.bind(sylelin.pollQuestion, sylelin.pollResponse, sylelin.isAddFromMyself);
            }
            // Limited, response, favorite and replurker counts come from the stored sylelin field,
            // not the argument. Null reads as zero, which hides those rows.
            SylelinEntity entity = this.sylelin;
            int limitedCount = entity != null ? entity.limitedToCount : 0;
            int sylelinResponseCount = entity != null ? entity.responseCount : 0;
            int sylelinFavoriteCount = entity != null ? entity.favoriteCount : 0;
            int sylelinLikeCount = entity != null ? entity.replurkersCount : 0;
            // The signed-in user's plurker is only consulted for the two-member limited case.
            UserObject userObject = User.INSTANCE.getUserObject();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // Each binding member is cast to the widget it holds; headerLayout is the
            // limited-audience row and navButton the response row that updateResponseCount also
            // redraws.
            SylelinTextButton sylelinTextButton6 = (SylelinTextButton) searchViewAnimator.headerLayout;
            TextView textView = (TextView) searchViewAnimator.navButton;
            SylelinTextButton sylelinTextButton = (SylelinTextButton) searchViewAnimator.navContainer;
            SylelinTextButton sylelinTextButton2 = (SylelinTextButton) searchViewAnimator.searchToolbar;
            SylelinTextButton pinContainer = (SylelinTextButton) searchViewAnimator.searchView;
            SylelinTextButton sylelinTextButton3 = (SylelinTextButton) searchViewAnimator.containerLayout;
            SylelinTextButton sylelinTextButton4 = (SylelinTextButton) searchViewAnimator.toolbar;
            LinearLayout scrimLayout = (LinearLayout) searchViewAnimator.scrimLayout;
            LinearLayout linearLayout2 = (LinearLayout) searchViewAnimator.pendingAnimator;
            View linearLayout = searchViewAnimator.contentView;
            Context context = this.activity;
            // Set whenever any counter or badge of the detail row is shown
            boolean hasDetails;
            // Example: limitedToCount 3 formats the count text with 2; limitedToCount 2 on a
            // sylelin owned by the current user formats with 1, while on someone else's it shows
            // the single-member text.
            if (limitedCount > 0) {
                Plurker plurker = userObject != null ? userObject.plurker : null;
                spannableStringBuilder.append(this.prefixIcon);
                // A single member equal to 0 picks its own text; any other single member takes the
                // next branch.
                if (limitedCount == 1 && sylelin.limitedToMembers.contains(Long.valueOf(0L))) {
                    spannableStringBuilder.append(context.getString(2131886172));
                } else if (limitedCount == 1) {
                    spannableStringBuilder.append(context.getString(2131887424));
                } else if (limitedCount != 2 || plurker == null || sylelin.plurkerId == plurker.id) {
                    String format = context.getString(2131886901);
                    spannableStringBuilder.append(String.format(format, limitedCount - 1));
                } else {
                    spannableStringBuilder.append(context.getString(2131887424));
                }
                sylelinTextButton6.setText((CharSequence) spannableStringBuilder);
                sylelinTextButton6.setVisibility(View.VISIBLE);
                hasDetails = true;
            } else {
                sylelinTextButton6.setVisibility(View.GONE);
                hasDetails = false;
            }
            // One builder serves every row, so both its text and its spans are cleared before the
            // next row is built.
            spannableStringBuilder.clear();
            spannableStringBuilder.clearSpans();
            // Same three-way choice as updateResponseCount, but navButton is used without a null
            // check because binding is already known to be set.
            if (this.showTotalCount || sylelinResponseCount > 0) {
                String string;
                spannableStringBuilder.append(this.altPrefixIcon);
                if (this.showTotalCount) {
                    String string2 = context.getString(2131886907);
                    string = String.format(string2, sylelinResponseCount, this.responseCount);
                } else {
                    String string3 = context.getString(2131886906);
                    string = String.format(string3, sylelinResponseCount);
                }
                spannableStringBuilder.append(string).append("  ").append(ErrorReporter.createIconSpan(11, 0, "\uf053", " "));
                textView.setText((CharSequence) spannableStringBuilder);
                textView.setVisibility(View.VISIBLE);
            } else if (sylelinFavoriteCount == 0 && sylelinLikeCount == 0) {
                spannableStringBuilder.append(this.altPrefixIcon).append(context.getString(2131886830));
                textView.setText((CharSequence) spannableStringBuilder);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
            spannableStringBuilder.clear();
            spannableStringBuilder.clearSpans();
            // Favorite and replurker rows show the raw count, a space and a label; a count of zero
            // hides the row and leaves hasDetails unchanged.
            if (sylelinFavoriteCount > 0) {
                spannableStringBuilder.append(String.valueOf(sylelinFavoriteCount)).append(" ").append(context.getString(2131886652));
                sylelinTextButton.setText((CharSequence) spannableStringBuilder);
                sylelinTextButton.setVisibility(View.VISIBLE);
                hasDetails = true;
            } else {
                sylelinTextButton.setVisibility(View.GONE);
            }
            spannableStringBuilder.clear();
            spannableStringBuilder.clearSpans();
            if (sylelinLikeCount > 0) {
                spannableStringBuilder.append(String.valueOf(sylelinLikeCount)).append(" ").append(context.getString(2131887135));
                sylelinTextButton2.setText((CharSequence) spannableStringBuilder);
                sylelinTextButton2.setVisibility(View.VISIBLE);
                hasDetails = true;
            } else {
                sylelinTextButton2.setVisibility(View.GONE);
            }
            // The pin carries no text and only toggles visibility; a bookmark alone is enough to
            // show the detail row.
            boolean isBookmark = sylelin.isBookmark;
            if (isBookmark) {
                hasDetails = true;
            }
            ((View) pinContainer).setVisibility(isBookmark ? View.VISIBLE : View.GONE);
            int coins = sylelin.coins;
            if (coins > 0) {
                // Example: 5 coins gives the icon span followed by " x 5".
                sylelinTextButton3.setText((CharSequence) ErrorReporter.createIconSpan(12, 0, "\uf03f", " x " + coins));
                sylelinTextButton3.setVisibility(View.VISIBLE);
                hasDetails = true;
            } else {
                sylelinTextButton3.setVisibility(View.GONE);
            }
            // Only ReactionEntity items are kept; anything else in the reactions list is skipped
            // and never counted.
            ArrayList reactionEntities = new ArrayList();
            for (Object element : sylelin.reactions) {
                if (element instanceof ReactionEntity) {
                    reactionEntities.add(element);
                }
            }
            // Example: two reactions with counts 2 and 3 sum to 5, shown through a format
            // resource; a sum of 0 hides the row.
            int reactionCount = 0;
            for (Object element : reactionEntities) {
                reactionCount += ((ReactionEntity) element).count;
            }
            if (reactionCount > 0) {
                hasDetails = true;
                sylelinTextButton4.setText(context.getString(2131886894, reactionCount));
                sylelinTextButton4.setVisibility(View.VISIBLE);
            } else {
                sylelinTextButton4.setVisibility(View.GONE);
            }
            // pendingAnimator and contentView are shown one at a time: the detail row when any
            // counter, pin or coin badge is visible, otherwise contentView.
            linearLayout2.setVisibility(hasDetails ? View.VISIBLE : View.GONE);
            linearLayout.setVisibility(hasDetails ? View.GONE : View.VISIBLE);
            ((View) scrimLayout).setVisibility(this.expanded ? View.VISIBLE : View.GONE);
            ReactionsListView reactionsListView = (ReactionsListView) searchViewAnimator.searchBar;
            // Anonymous sylelins hide the reaction list; otherwise the list is shown and the
            // TaskRunnable is posted to the view's queue, so it runs on the UI thread after this
            // method returns.
            if (sylelin.isAnonymous) {
                ((View) reactionsListView).setVisibility(View.GONE);
            } else {
                ((View) reactionsListView).setVisibility(View.VISIBLE);
                reactionsListView.post(new TaskRunnable(15, this, sylelin));
            }
        }
    }
}
