/*
 * A slide-up window that shows a forum list with a back button and a footer, and also prepares a
 * second info card with description text, a close button and an action card. The constructor reads
 * two theme colors and inflates both layouts. It checks each required child in turn and only when
 * all are present stores the two bindings, applies colors and click listeners, and sets up the
 * lazy list adapter and scene container. The back, close and card buttons all use
 * AbuseDialogListener, with actions 0, 1 and 2. show enters sceneA before the base show runs, and
 * dismiss clears both bindings first.
 */
package app.forum.article;

import app.binding.CardInfoBinding;
import app.binding.ToolbarLayoutBinding;
import app.blocklist.DispatchListener;
import app.dispatch.DeferredProvider;
import app.dispatch5.LambdaDispatcher;
import app.editor.input2.ThemeColors2;
import lazy.LazyValue;
import loader.BitmapLoader;
import app.sheet.SlideUpWindow;
import androidx.transition.Scene;
import app.ui.list3.SylelinContentAdapter;
import prefs.AppPreferences;
import com.sylelin.android.R;
import id.k;
import response.AbuseActions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ForumTableView extends SlideUpWindow {

    /**
     * The AbuseActions passed in, stored as a plain Object.
     */
    public final Object item;
    public final long forumId;
    /**
     * A raw list from the caller. No element type is enforced here.
     */
    public final List members;
    @Nullable
    public final Long ownerId;

    @Nullable
    public final Long lastId;
    
    @Nullable
    public Long selectedUserId;

    /**
     * Set only on the constructor's success path and reset to null in dismiss, so any read after
     * dismiss sees null.
     */
    public ToolbarLayoutBinding binding;
    public CardInfoBinding dialogBinding;

    /**
     * Created on the first getValue through a DeferredProvider that holds the context and this
     * window. getContentView and show both read it, so whichever runs first creates the container.
     */
    public final LazyValue sceneContainer;

    /**
     * Must be non-null when show runs. Otherwise show ends in a NullPointerException from throw
     * null.
     */
    public Scene sceneA;

    public Scene sceneB;

    /**
     * A lazy SylelinContentAdapter built by a LambdaDispatcher that holds this window.
     */
    public final LazyValue adapter;
    public final DispatchListener lazyHelper;

    public ForumTableView(@NonNull final Context context, AbuseActions item, long forumId, List members, @Nullable Long ownerId,
                          @Nullable Long lastId) {
        super(context);
        this.item = item;
        this.forumId = forumId;
        this.members = members;
        this.ownerId = ownerId;
        this.lastId = lastId;
        // Colors are read once here, so a later theme change does not recolor the views set up by
        // this constructor.
        int contentBgColor = ThemeColors2.theme.getColor("table.content.background");
        int itemFgColor = ThemeColors2.theme.getColor("table.item.foreground");
        // Assigned before inflation because the list setup below calls adapter.getValue().
        adapter = BitmapLoader.lazy(new LambdaDispatcher(21, this));
        lazyHelper = new DispatchListener(25, this);

        @NonNull View rootView = LayoutInflater.from(context).inflate(R.layout.forum_layout, null, false);
        // id always holds the view currently being looked up, so the final throw names the one
        // that is missing. Example: if btnBack is found but rvModList is not, id is still
        // R.id.rvModList when the throw runs.
        int id = R.id.btnBack;
        @Nullable ImageView btnBack = AppPreferences.findOptionalView(rootView, R.id.btnBack);
        if (btnBack != null) {
            // The lookups are nested, so each later view is searched only after every earlier one
            // was found.
            id = R.id.rvModList;
            @Nullable RecyclerView rvModList = AppPreferences.findOptionalView(rootView, R.id.rvModList);
            if (rvModList != null) {
                id = R.id.toolbarTitle;
                // toolbarTitle is checked for presence but is not passed to ToolbarLayoutBinding.
                @Nullable TextView toolbarTitle = AppPreferences.findOptionalView(rootView, R.id.toolbarTitle);
                if (toolbarTitle != null) {
                    id = R.id.tvFooter;
                    @Nullable TextView tvFooter = AppPreferences.findOptionalView(rootView, R.id.tvFooter);
                    if (tvFooter != null) {
                            // The cast requires the root of forum_layout to be a ConstraintLayout.
                            // Any other root type fails with a ClassCastException.
                            ConstraintLayout rootView2 = (ConstraintLayout) rootView;
                            binding = new ToolbarLayoutBinding(rootView2, btnBack, rvModList, tvFooter);
                            rootView2.setBackgroundColor(contentBgColor);
                            btnBack.setImageTintList(ColorStateList.valueOf(itemFgColor));
                            btnBack.setOnClickListener(new AbuseDialogListener(this, 0));
                            tvFooter.setText(context.getResources().getString(R.string.no_more_items));
                            tvFooter.setTextColor(itemFgColor);
                            rvModList.setBackgroundColor(contentBgColor);
                            // Forces the lazy adapter to be created now, while the window is being
                            // built.
                            rvModList.setAdapter((SylelinContentAdapter) adapter.getValue());
                            // The second layout is inflated only after every view of the first
                            // layout was found. Its lookups track id the same way and end in the
                            // throw that names a view of card_info.
                            @NonNull View rootView3 = LayoutInflater.from(context).inflate(R.layout.card_info, null, false);
                            @Nullable CardView cardButton = AppPreferences.findOptionalView(rootView3, R.id.cardButton);
                            if (cardButton != null) {
                                // This lookup uses R.id.btnBack inside card_info, which is a
                                // separate view tree from the list's back button.
                                @Nullable ImageView closeBtn = AppPreferences.findOptionalView(rootView3, R.id.btnBack);
                                if (closeBtn != null) {
                                    // infoScrollView is required but is not passed to
                                    // CardInfoBinding.
                                    @Nullable ScrollView infoScrollView = AppPreferences.findOptionalView(rootView3, R.id.infoScrollView);
                                    if (infoScrollView != null) {
                                        @Nullable TextView publicDescTitle = AppPreferences.findOptionalView(rootView3, R.id.publicDescTitle);
                                        if (publicDescTitle != null) {
                                            @Nullable TextView publicDescription = AppPreferences.findOptionalView(rootView3, R.id.publicDescription);
                                            if (publicDescription != null) {
                                                @Nullable TextView toolbarTitle2 = AppPreferences.findOptionalView(rootView3, R.id.toolbarTitle);
                                                if (toolbarTitle2 != null) {
                                                    @Nullable TextView tvDeleteInfo = AppPreferences.findOptionalView(rootView3, R.id.tvDeleteInfo);
                                                    if (tvDeleteInfo != null) {
                                                        // The card's footer text view is found by
                                                        // R.id.tvFooter.
                                                        @Nullable TextView tvVisibleInfo = AppPreferences.findOptionalView(rootView3, R.id.tvFooter);
                                                        if (tvVisibleInfo != null) {
                                                            ConstraintLayout rootView4 = (ConstraintLayout) rootView3;
                                                            dialogBinding = new CardInfoBinding(rootView4, cardButton, closeBtn, publicDescTitle, publicDescription,
                                                                    toolbarTitle2, tvDeleteInfo, tvVisibleInfo);
                                                            rootView4.setBackgroundColor(contentBgColor);
                                                            tvDeleteInfo.setTextColor(itemFgColor);
                                                            toolbarTitle2.setTextColor(itemFgColor);
                                                            publicDescription.setTextColor(itemFgColor);
                                                            closeBtn.setImageTintList(ColorStateList.valueOf(itemFgColor));
                                                            closeBtn.setOnClickListener(new AbuseDialogListener(this, 1));
                                                            // The action card takes the theme's tint color,
                                                            // while the other views here use the table item
                                                            // foreground.
                                                            cardButton.setCardBackgroundColor(ThemeColors2.theme.getColor(
                                                                    "tint"));
                                                            cardButton.setOnClickListener(new AbuseDialogListener(this, 2));
                                                            publicDescTitle.setTextColor(ThemeColors2.theme.getColor("header.foreground"));
                                                            tvVisibleInfo.setText(context.getResources().getString(
                                                                    R.string.no_more_items));
                                                            tvVisibleInfo.setTextColor(itemFgColor);
                                                            // This final field is assigned last, right before
                                                            // the only normal return. Every failing path throws,
                                                            // so no constructed window lacks it.
                                                            sceneContainer = BitmapLoader.lazy(new DeferredProvider(17, context, this));
                                                            return;
                                                        }
                                                        // Each else branch sets id to the card_info view
                                                        // whose lookup failed. A missing tvFooter leaves id
                                                        // at R.id.tvFooter.
                                                        id = R.id.tvFooter;
                                                    } else {
                                                        id = R.id.tvDeleteInfo;
                                                    }
                                                } else {
                                                    id = R.id.toolbarTitle;
                                                }
                                            } else {
                                                id = R.id.publicDescription;
                                            }
                                        } else {
                                            id = R.id.publicDescTitle;
                                        }
                                    } else {
                                        id = R.id.infoScrollView;
                                    }
                                } else {
                                    id = R.id.btnBack;
                                }
                            } else {
                                id = R.id.cardButton;
                            }
                            // Reached only when a card_info view is missing.
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView3.getResources().getResourceName(id)));
                    } else {
                        id = R.id.tvFooter;
                    }
                } else {
                    id = R.id.toolbarTitle;
                }
            }
        } else {
            id = R.id.btnBack;
        }
        // Reached only when a forum_layout view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void dismiss() {
        // Clearing both bindings before the base dismiss drops this window's references to both
        // view trees.
        binding = null;
        dialogBinding = null;
        super.dismiss();
    }

    @Override
    public ViewGroup getContentView() {
        // The first call creates the container through the DeferredProvider.
        return (FrameLayout) sceneContainer.getValue();
    }

    @Override
    public void show() {
        // A call while already visible returns early, so the scene is not entered twice.
        if (isVisible()) return;
        // Reading the lazy value here makes sure the container exists before sceneA is entered.
        FrameLayout content = (FrameLayout) sceneContainer.getValue();
        Scene scene = sceneA;
        if (scene == null) {
            k.l("sceneA");
            throw null;
        } else {
            // Scene.enter replaces the content of the scene root with this scene's views, and only
            // then is the window shown.
            scene.enter();
            super.show();
        }
    }
}
