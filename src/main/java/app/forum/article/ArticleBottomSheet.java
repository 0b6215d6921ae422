/*
 * Slide-up sheet of actions for one forum article, built from a layout inflated in the constructor
 * and filled in each time it is shown. The constructor looks up each required child view and
 * throws if one is absent. show() writes the posted and last-edited times, picks which rows are
 * visible from ownership and the viewer's forum role, gives each row an ArticleActionListener with
 * its own index, and recolours the view tree from the theme. dismiss() drops the binding, so the
 * setup in show() runs only while the binding made in the constructor is still held.
 */
package app.forum.article;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRole;
import com.sylelin.android.kotlin.new_data_layer.forum.model.api_enum.ForumRoleKt;
import com.sylelin.android.kotlin.new_data_layer.forum.model.entity.ArticleEntity;

import java.text.SimpleDateFormat;
import java.util.Arrays;

import app.binding.ExpandedFormBinding;
import kotlin.jvm.internal.Intrinsics;
import response.ArticleActions;
import app.sheet.SylelinSlideUpWindow;
import app.editor.input2.ThemeColors2;
import prefs.AppPreferences;

public final class ArticleBottomSheet extends SylelinSlideUpWindow {
    public final ArticleEntity article;
    /**
     * Holds the resolved child views. It is set once in the constructor and set to null by
     * dismiss, after which show skips its setup.
     */
    public ExpandedFormBinding binding;
    /**
     * Background colour given to the root layout in show.
     */
    public final int backgroundColor2;
    /**
     * True when the viewer owns the article: it shows the edit row and hides the report, ignore
     * and block rows.
     */
    public final boolean isOwner;
    public final ArticleActions listener;
    /**
     * Inflated root returned by getContentView. It is still held after dismiss clears the binding.
     */
    public final LinearLayout root;
    /**
     * Used as the colour filter for every ImageView that applyThemeColors reaches.
     */
    public final int tintColor;
    /**
     * Text colour for every TextView that applyThemeColors reaches.
     */
    public final int textColor;
    /**
     * The viewer's role in the forum, checked through ForumRoleKt to decide whether the delete,
     * report and block rows are visible.
     */
    public final ForumRole userRole;

    public ArticleBottomSheet(Context context, boolean isOwner, ArticleEntity articleEntity, ForumRole userForumRole, ArticleActions clickListener) {
        super(context);
        Intrinsics.checkNotNullParameter(articleEntity, "articleEntity");
        Intrinsics.checkNotNullParameter(userForumRole, "userForumRole");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.isOwner = isOwner;
        this.article = articleEntity;
        this.userRole = userForumRole;
        this.listener = clickListener;
        // Theme colours are read once here into final fields, so a theme change after construction
        // does not reach this instance.
        this.backgroundColor2 = ThemeColors2.theme.getThemeColor("table.content.background");
        this.tintColor = ThemeColors2.theme.getThemeColor("tint");
        this.textColor = ThemeColors2.theme.getThemeColor("table.item.foreground");
        View inflate = LayoutInflater.from(context).inflate(2131492960, (ViewGroup) null, false);
        // i holds the id currently being looked up, so the exception below can name the first view
        // that was not found. For example, if the copy-link row is missing, i holds its id when
        // the chain falls through.
        int i = 2131296409;
        LinearLayout blockButton = (LinearLayout) AppPreferences.findView(inflate, 2131296409);
        if (blockButton != null) {
            i = 2131296518;
            LinearLayout copyContentButton = (LinearLayout) AppPreferences.findView(inflate, 2131296518);
            if (copyContentButton != null) {
                i = 2131296519;
                LinearLayout copyLinkButton = (LinearLayout) AppPreferences.findView(inflate, 2131296519);
                if (copyLinkButton != null) {
                    i = 2131296551;
                    LinearLayout deleteButton = (LinearLayout) AppPreferences.findView(inflate, 2131296551);
                    if (deleteButton != null) {
                        i = 2131296600;
                        LinearLayout editButton = (LinearLayout) AppPreferences.findView(inflate, 2131296600);
                        if (editButton != null) {
                            i = 2131296611;
                            TextView lastEditedText = (TextView) AppPreferences.findView(inflate, 2131296611);
                            if (lastEditedText != null) {
                                i = 2131296758;
                                LinearLayout ignoreButton = (LinearLayout) AppPreferences.findView(inflate, 2131296758);
                                if (ignoreButton != null) {
                                    i = 2131297178;
                                    TextView postedText = (TextView) AppPreferences.findView(inflate, 2131297178);
                                    if (postedText != null) {
                                        i = 2131297228;
                                        LinearLayout reportButton = (LinearLayout) AppPreferences.findView(inflate, 2131297228);
                                        if (reportButton != null) {
                                            i = 2131297336;
                                            LinearLayout shareButton = (LinearLayout) AppPreferences.findView(inflate, 2131297336);
                                            if (shareButton != null) {
                                                i = 2131297478;
                                                TextView blockText = (TextView) AppPreferences.findView(inflate, 2131297478);
                                                if (blockText != null) {
                                                    i = 2131297573;
                                                    TextView ignoreText = (TextView) AppPreferences.findView(inflate, 2131297573);
                                                    if (ignoreText != null) {
                                                        // All twelve children were found, so the inflated
                                                        // view itself is cast to the root LinearLayout of
                                                        // the binding.
                                                        LinearLayout rootLayout = (LinearLayout) inflate;
                                                        this.binding = new ExpandedFormBinding(rootLayout, blockButton, copyContentButton, copyLinkButton, deleteButton, editButton, lastEditedText, ignoreButton, postedText, reportButton, shareButton, blockText, ignoreText);
                                                        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                                        this.root = rootLayout;
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. The message carries the resource
        // name of the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void dismiss() {
        // The base window is closed before the binding is released. The root view stays available
        // through getContentView.
        super.dismiss();
        this.binding = null;
    }

    @Override
    public final ViewGroup getContentView() {
        return this.root;
    }

    @Override
    public final void show() {
        // Showing a sheet that is already visible does nothing, so texts and listeners are not set
        // again.
        if (isVisible()) {
            return;
        }
        ExpandedFormBinding expandedFormBinding = this.binding;
        if (expandedFormBinding != null) {
            // The pattern uses a 24-hour clock, so a post made at 2:05 pm shows its date followed
            // by 14:05.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            TextView emailLabel = expandedFormBinding.emailLabel;
            Context context = emailLabel.getContext();
            ArticleEntity articleEntity = this.article;
            emailLabel.setText(context.getResources().getString(2131887038, simpleDateFormat.format(articleEntity.getPosted())));
            TextView nameLabel = expandedFormBinding.nameLabel;
            // A null last-edited time hides this label entirely (8 is View.GONE). Otherwise the
            // label is filled and made visible (0).
            if (articleEntity.getLastEdited() == null) {
                nameLabel.setVisibility(8);
            } else {
                nameLabel.setText(nameLabel.getContext().getResources().getString(2131886424, simpleDateFormat.format(articleEntity.getLastEdited())));
                nameLabel.setVisibility(0);
            }
            boolean isOwner = this.isOwner;
            // The edit row is visible only to the owner.
            int editVisibility = isOwner ? 0 : 8;
            LinearLayout rightPanel = (LinearLayout) expandedFormBinding.rightPanel;
            rightPanel.setVisibility(editVisibility);
            rightPanel.setOnClickListener(new ArticleActionListener(this, 0));
            // show never changes the visibility of the share, copy-link and copy-content rows; it
            // only sets their click handlers.
            ArticleActionListener shareListener = new ArticleActionListener(this, 1);
            ((LinearLayout) expandedFormBinding.scrollContainer).setOnClickListener(shareListener);
            ArticleActionListener copyLinkListener = new ArticleActionListener(this, 2);
            ((LinearLayout) expandedFormBinding.leftPanel).setOnClickListener(copyLinkListener);
            ArticleActionListener copyContentListener = new ArticleActionListener(this, 3);
            expandedFormBinding.footer.setOnClickListener(copyContentListener);
            ForumRole userRole = this.userRole;
            // Delete appears for the owner or for a forum admin member. For example, an admin
            // viewing someone else's article sees it, but a plain joined member does not.
            int deleteVisibility = (isOwner || ForumRoleKt.isAdminMember(userRole)) ? 0 : 8;
            LinearLayout centerPanel = (LinearLayout) expandedFormBinding.centerPanel;
            centerPanel.setVisibility(deleteVisibility);
            centerPanel.setOnClickListener(new ArticleActionListener(this, 4));
            // Report appears only for a joined member who is not the owner.
            int reportVisibility = (!isOwner && ForumRoleKt.isJoinedMember(userRole)) ? 0 : 8;
            LinearLayout contentContainer = (LinearLayout) expandedFormBinding.contentContainer;
            contentContainer.setVisibility(reportVisibility);
            contentContainer.setOnClickListener(new ArticleActionListener(this, 5));
            // Ignore appears for every viewer except the owner.
            int ignoreVisibility = isOwner ? 8 : 0;
            LinearLayout bottomPanel = (LinearLayout) expandedFormBinding.bottomPanel;
            bottomPanel.setVisibility(ignoreVisibility);
            bottomPanel.setOnClickListener(new ArticleActionListener(this, 6));
            TextView noteLabel = expandedFormBinding.noteLabel;
            String string = noteLabel.getContext().getResources().getString(2131886618);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Fills a format string resource with the author's display name. Unlike the ignore
            // action, the name is passed unchanged, so a null name reaches String.format as null.
            noteLabel.setText(String.format(string, Arrays.copyOf(new Object[]{articleEntity.getDisplayName()}, 1)));
            // Block is visible only when the viewer is an admin member, is not the owner, and the
            // author is not an admin. For example, an admin sees it on a plain member's article
            // but not on another admin's.
            int blockVisibility = (isOwner || !ForumRoleKt.isAdminMember(userRole) || ForumRoleKt.isAdminMember(articleEntity.getPlurkerRole())) ? 8 : 0;
            View header = expandedFormBinding.header;
            header.setVisibility(blockVisibility);
            // The label switches between two strings depending on whether the author is already
            // banned. The same index 7 handler is attached in both cases.
            String blockLabel = ForumRoleKt.isBannedMember(articleEntity.getPlurkerRole())
                    ? header.getContext().getString(2131887439)
                    : header.getContext().getString(2131886220);
            expandedFormBinding.phoneLabel.setText(blockLabel);
            header.setOnClickListener(new ArticleActionListener(this, 7));
            LinearLayout rootLayout = expandedFormBinding.root;
            rootLayout.setBackgroundColor(this.backgroundColor2);
            // The tree is recoloured after the background is set, so the icons and text reached by
            // the walk take the theme colours.
            applyThemeColors(rootLayout);
        }
        // Runs even when the binding is null, which shows the sheet without redoing the setup
        // above.
        super.show();
    }

    /**
     * Walks the view tree depth-first. It tints each ImageView with tintColor, gives each TextView
     * textColor, and recurses into nested groups; other views are left unchanged.
     */
    public final void applyThemeColors(ViewGroup viewGroup) {
        // The parameter is already typed ViewGroup, so this check only filters out null, and a
        // null argument makes the method do nothing.
        ViewGroup group = viewGroup instanceof ViewGroup ? viewGroup : null;
        if (group != null) {
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt instanceof ImageView) {
                    ((ImageView) childAt).setColorFilter(this.tintColor);
                } else if (childAt instanceof TextView) {
                    ((TextView) childAt).setTextColor(this.textColor);
                } else if (childAt instanceof ViewGroup) {
                    applyThemeColors((ViewGroup) childAt);
                }
            }
        }
    }
}
