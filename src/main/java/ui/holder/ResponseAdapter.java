/*
 * Feeds a RecyclerView that shows one header sylelin followed by its responses, with native ads
 * mixed in between them. updateResponses copies the given responses, asks AdManager to build the
 * mixed list and refreshes every row; the header field must be set before any row appears. Adapter
 * position 0 is the header (type 0), and each later position p reads items[p - 1] as either a
 * response cell (type 1) or an ad row (type 2). onCreateViewHolder builds the header's views and
 * stores their binding on the ResponseBinder, and onBindViewHolder later asks that same binder to
 * bind the header entity.
 */
package ui.holder;

import binding.ResponseHeaderBinding;

import app.clicks.ActionClickListener;

import app.sylelin.poll.PollViewHolder;

import app.sylelin.cell.SylelinCellViewHolder;

import app.response.cell.ResponseCellViewHolder;

import app.response.cell.ResponsesBackgroundHolder;

import app.editor.ResponseBinder;

import app.editor.ResponseClickListener;

import app.editor.input2.ThemeColors2;

import app.editor.input2.TextIconDrawable;

import app.callbacks.NotificationParams;

import app.response2.ResponseCallback;

import app.profile.model.SylelinEntity;

import prefs.AppPreferences;

import loader.BitmapLoader;

import app.report.ErrorReporter;

import androidx.core.content.ContextCompat;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.measurement.n2_2;
import com.sylelin.android.data.ad.AdManager;
import com.sylelin.android.data.ad.NativeAdView;
import com.sylelin.android.data.sylelin.SylelinCellContentController;
import com.sylelin.android.data.sylelin.ResponseSylelin;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.kotlin.common.view.custom.SafeFlexboxLayoutManager;
import com.sylelin.android.kotlin.reactions.view.list.ReactionsListView;
import com.sylelin.android.kotlin.response.view.ResponseActivity;
import com.sylelin.android.kotlin.response.view.ResponseLauncher;
import com.sylelin.android.util.view.SylelinTextButton;

import io.writeopia.loadingbutton.customViews.CircularProgressButton;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Adapter positions count the header row, so each lookup into items subtracts one. Row types are 0
 * for the header, 1 for a response cell and 2 for an ad row.
 */
public final class ResponseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public final ResponseActivity activity;
    public final UserObject userObject;
    public final AdManager adManager;
    /**
     * Binder for the header row; onCreateViewHolder stores the header's binding, poll holder and
     * attachment holder on it, and onBindViewHolder calls bindSylelin on it.
     */
    public final ResponseBinder viewContext;
    /**
     * Built with this adapter and handed to every response cell holder created in
     * onCreateViewHolder, so all cells share this one instance.
     */
    public final NotificationParams listener = new NotificationParams(this);
    public final ResponseCallback reactionHandler;
    public final ResponseLauncher itemCallback;
    /**
     * Plain copy of the last list passed to updateResponses, without ads; it is the input
     * AdManager uses to build items.
     */
    public final ArrayList<ResponseSylelin> responses = new ArrayList<ResponseSylelin>();
    /**
     * Rows actually shown after the header: the responses with ad entries inserted by AdManager.
     * Positions in getItemViewType and onBindViewHolder index into this list, not into responses.
     */
    public final ArrayList<ResponseSylelin> items = new ArrayList<ResponseSylelin>();
    /**
     * Adapter position (header included) whose response cell shows its details; -1 matches no row,
     * because positions start at 0.
     */
    public int highlightedPosition = -1;
    /**
     * Header entity shown in row 0. While it is null, getItemCount returns 0, so the list stays
     * empty even if items holds entries.
     */
    public SylelinEntity header;
    
    /**
     * Takes the current user object from User.INSTANCE once, at construction; later changes to
     * that singleton are not seen through userObject.
     */
    public ResponseAdapter(ResponseActivity responseActivity, AdManager adManage, ResponseBinder responseBinder_, ResponseLauncher responseLauncher_, ResponseCallback responseCallback_) {
        super();
        this.activity = responseActivity;
        this.userObject = User.INSTANCE.getUserObject();
        this.adManager = adManage;
        this.viewContext = responseBinder_;
        this.reactionHandler = responseCallback_;
        // Ad data is set up before any list is built through createResponseSylelinListWithAd.
        this.adManager.initAdData();
        this.itemCallback = responseLauncher_;
    }
    
    /**
     * Replaces both lists wholesale and then redraws all rows. Passing an empty list leaves only
     * the header row, provided the header is set.
     */
    public final void updateResponses(List<ResponseSylelin> list_) {
        // responses is cleared and refilled first because AdManager builds the ad-mixed list from
        // it; items is then rebuilt from that fresh copy.
        this.responses.clear();
        this.responses.addAll(list_);
        this.items.clear();
        this.items.addAll(this.adManager.createResponseSylelinListWithAd(this.responses));
        // A full refresh is used because inserted ads can shift any row, so no narrower change
        // notification is computed.
        this.notifyDataSetChanged();
    } 
    
    // The header row comes first, followed by the responses and ads
    @Override
    public final int getItemCount() {
        // With a header and 5 entries in items this returns 6: row 0 for the header and rows 1 to
        // 5 for items[0] to items[4]. With no header it returns 0 whatever items holds.
        return this.header != null ? this.items.size() + 1 : 0;
    }
    
    @Override
    public final int getItemViewType(int position) {
        if(position != 0) {
                // The adapter row is shifted by one for the header. With 3 items, the count is 4
                // and row 2 reads items[1]. A row whose sylelin carries a native ad view is type 2;
                // any other response row is type 1.
                if(((ResponseSylelin)this.items.get(position + -1)).sylelinNativeAdView != null) {
                position = 2;
            }
            else {
                    position = 1;
            }
        }
        else {
                position = 0;
        }
        
        return position;
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the row type rather than on the holder's class, so each cast below relies
        // on onCreateViewHolder having made the matching holder for that type.
        int viewType = this.getItemViewType(position);
        if(viewType == 0) {
            // Reads the adapter stored in the holder, which onCreateViewHolder sets to this
            // adapter, so the header comes from this.header through that reference.
            ResponseAdapter adapter = ((ItemViewHolder)holder).adapter;
            SylelinEntity sylelinHeader = adapter.header;
            if(sylelinHeader != null) {
                adapter.viewContext.bindSylelin(sylelinHeader);
            }
        }
        else if(viewType == 1) {
            // Response rows map adapter position p to items[p - 1], the same shift getItemViewType
            // uses.
            ResponseCellViewHolder cellHolder = (ResponseCellViewHolder)holder;
            ResponseSylelin sylelin = this.items.get(position - 1);
            // The author of the response is looked up by id in the shared Plurkers store; a null
            // result selects the reduced layout further down.
            Plurker plurker = Plurkers.instance.get(sylelin.plurkerId);
            // The current user's id is read from the object taken at construction; -1 blocks
            // deletion in the check below.
            long userId = this.userObject.plurker.id;
            // The header is always non-null here, because getItemCount returns 0 without it and so
            // no row is ever bound. Delete needs a known plurker, a user id other than -1, and
            // either the sylelin or this response to be added by the current user.
            boolean canDelete = plurker != null && userId != -1L && (this.header.isAddFromMyself || sylelin.isAddFromMyself);
            SylelinCellContentController controller = cellHolder.getContentController();
            // A recycled holder may still carry the previous response, so its content resources
            // are released and its owner cleared before the new response is attached.
            if(cellHolder.response != null) {
                controller.releaseAllResources();
                cellHolder.response = null;
                cellHolder.setOwner(null);
            }
            
            // The response, owner and delete permission are set before any view is filled, so the
            // holder's own handlers see the new row's data.
            cellHolder.response = sylelin;
            cellHolder.setOwner(plurker);
            cellHolder.setCanDelete(canDelete);
            // When the plurker is not cached, the avatar and name are cleared, the qualifier and
            // coins are hidden, and only this response's content is attached.
            if(plurker != null) {
                String bigImageUrl = plurker.bigImageUrl;
                ImageView avatarView = cellHolder.getAvatarImageView();
                // The avatar is loaded without storing it in Glide's disk cache, cropped to fill
                // the view, with a placeholder drawable shown until the image arrives.
                Glide.with(avatarView).load(bigImageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().placeholder(2131230996).into(avatarView);
                TextView nameView = cellHolder.getNameTextView();
                // A non-empty handleName takes precedence over the plurker's displayName;
                // handleName must not be null, because isEmpty is called on it.
                if(sylelin.handleName.isEmpty()) {
                    nameView.setText(plurker.displayName);
                }
                else {
                    nameView.setText(sylelin.handleName);
                }
                
                String nameColor = plurker.nameColor;
                // A name color such as "3366cc" becomes "#3366cc" and is parsed by
                // Color.parseColor; null, empty or "000000" falls back to the theme's
                // sylelinContent foreground. The stored value must be six or eight hex digits, or
                // parseColor throws.
                nameView.setTextColor(nameColor != null && !nameColor.isEmpty() && !plurker.nameColor.equals("000000")
                        ? Color.parseColor("#" + plurker.nameColor) : ThemeColors2.theme.getColor("sylelinContent.foreground"));
                // This fixed color is set after the name color above, so it overrides it for this
                // plurker id when the sylelin is the user's own.
                if(sylelin.plurkerId == 99999L && sylelin.isAddFromMyself) {
                    nameView.setTextColor(-16734179);
                }
                
                String qualifier = sylelin.qualifier;
                SylelinTextButton qualifierButton = cellHolder.getFavoriteButton();
                // The qualifier button appears only for a non-empty qualifier other than ":" and
                // "freestyle"; its text is the translated form, while its color is looked up by
                // the raw qualifier key. Visibility 0 shows it and 8 removes it from layout.
                if(qualifier.length() != 0 && !qualifier.equals(":") && !qualifier.equals("freestyle")) {
                    qualifierButton.setText(sylelin.qualifierTranslated);
                    qualifierButton.applyColor(ThemeColors2.getThemeColor(qualifier));
                    qualifierButton.setVisibility(0);
                }
                else {
                    qualifierButton.setVisibility(8);
                }
                
                SylelinTextButton coinsButton = cellHolder.getMoreButton();
                // With 3 coins the button text is an icon glyph followed by " x 3"; zero or
                // negative counts hide the button.
                if(sylelin.coins > 0) {
                    coinsButton.setText(ErrorReporter.buildIconText(10, 0, "\uf03f", " x " + sylelin.coins));
                    coinsButton.setVisibility(0);
                }
                else {
                    coinsButton.setVisibility(8);
                }
                
                // Unit 2 means scaled pixels, so the user's font size setting also follows the
                // system text scale.
                float fontSize = BitmapLoader.getFontSize();
                TextView contentView = cellHolder.getContentTextView();
                contentView.setTextSize(2, fontSize);
                // The content controller gets the response's content object here, after any
                // earlier content was released above.
                controller.setContentObject(sylelin.getContentObject());
                // LinkMovementMethod lets link spans in the content receive taps.
                contentView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            else {
                // Without a plurker, any pending or shown avatar load is cancelled through Glide
                // and the name is blanked, so a recycled holder shows nothing of its previous row.
                Glide.with(cellHolder.getAvatarImageView()).clear(cellHolder.getAvatarImageView());
                cellHolder.getNameTextView().setText("");
                cellHolder.getFavoriteButton().setVisibility(8);
                cellHolder.getMoreButton().setVisibility(8);
                controller.setContentObject(sylelin.getContentObject());
            }
            
            // Only the row at highlightedPosition shows its details; every other bound cell is
            // explicitly set to hide them, which resets recycled holders.
            cellHolder.setDetailsVisible(this.highlightedPosition == position);
        }
        else if(viewType == 2) {
            // Ad rows use the same index shift; sylelinNativeAdView is non-null here, because
            // getItemViewType returned 2 only in that case.
            ResponseSylelin sylelin = this.items.get(position - 1);
            ResponsesBackgroundHolder adHolder = (ResponsesBackgroundHolder)holder;
            NativeAdView nativeAdView = sylelin.sylelinNativeAdView;
            ViewGroup container = adHolder.container;
            // The container is emptied and the ad view unbound before binding, so a recycled
            // holder never keeps an earlier ad and this ad drops its previous binding;
            // onViewShowing is called last, once the ad sits in this container.
            container.removeAllViews();
            nativeAdView.unbindAdView();
            nativeAdView.bindAdView(container);
            nativeAdView.onViewShowing();
        }
    }  
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        if(viewType == 0) {
            ResponseBinder binder = this.viewContext;
            ResponseActivity responseActivity = binder.activity;
            // The header layout is inflated against the parent without attaching to it, using the
            // binder's activity as the context.
            View view = LayoutInflater.from(responseActivity).inflate(2131493200, group, false);
            int id;
            // Every view of the header layout is required; the first missing one is reported by name
            missingId:
            {
                // Each id is stored in id before its lookup, so a break out of this block leaves
                // id naming the first missing view. Views that are only checked are not kept; the
                // others are kept for the binding or set up below. The block ends in a return, so
                // the code after it runs only when a view is missing.
                id = 2131296416;
                SylelinTextButton bookmarkButton = (SylelinTextButton)AppPreferences.findChildViewById(view, id);
                if(bookmarkButton == null) break missingId;
                id = 2131296453;
                if((CircularProgressButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131296494;
                SylelinTextButton primaryButton = (SylelinTextButton)AppPreferences.findChildViewById(view, id);
                if(primaryButton == null) break missingId;
                id = 2131296550;
                TextView labelView = (TextView)AppPreferences.findChildViewById(view, id);
                if(labelView == null) break missingId;
                id = 2131296599;
                TextView detailView = (TextView)AppPreferences.findChildViewById(view, id);
                if(detailView == null) break missingId;
                id = 2131296613;
                if((CircularProgressButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131296850;
                ConstraintLayout collapsedLayout = (ConstraintLayout)AppPreferences.findChildViewById(view, id);
                if(collapsedLayout == null) break missingId;
                id = 2131296859;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131296862;
                SylelinTextButton likeButton = (SylelinTextButton)AppPreferences.findChildViewById(view, id);
                if(likeButton == null) break missingId;
                id = 2131296877;
                SylelinTextButton firstOptionButton = (SylelinTextButton)AppPreferences.findChildViewById(view, id);
                if(firstOptionButton == null) break missingId;
                id = 2131296878;
                LinearLayout optionsLayout = (LinearLayout)AppPreferences.findChildViewById(view, id);
                if(optionsLayout == null) break missingId;
                id = 2131296879;
                SylelinTextButton secondOptionButton = (SylelinTextButton)AppPreferences.findChildViewById(view, id);
                if(secondOptionButton == null) break missingId;
                id = 2131296967;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297048;
                View topDivider = AppPreferences.findChildViewById(view, id);
                if(topDivider == null) break missingId;
                id = 2131297075;
                TextView contentTextView = (TextView)AppPreferences.findChildViewById(view, id);
                if(contentTextView == null) break missingId;
                id = 2131297077;
                ImageView moreImageView = (ImageView)AppPreferences.findChildViewById(view, id);
                if(moreImageView == null) break missingId;
                id = 2131297082;
                RelativeLayout sylelinContainer = (RelativeLayout)AppPreferences.findChildViewById(view, id);
                if(sylelinContainer == null) break missingId;
                id = 2131297083;
                View dividerView = AppPreferences.findChildViewById(view, id);
                if(dividerView == null) break missingId;
                id = 2131297091;
                if((LinearLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297092;
                if((LinearLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297094;
                if((LinearLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297095;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297096;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297097;
                LinearLayout pollLayout = (LinearLayout)AppPreferences.findChildViewById(view, id);
                if(pollLayout == null) break missingId;
                id = 2131297098;
                if((LinearLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297099;
                if((RelativeLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297100;
                if((RelativeLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297101;
                if((CheckBox)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297102;
                if((CheckBox)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297103;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297104;
                if(AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297105;
                if((ProgressBar)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297106;
                if((RadioButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297107;
                if((RadioButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297108;
                if((ImageView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297109;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297110;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297111;
                if((LinearLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297112;
                if((RelativeLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297113;
                if((RelativeLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297114;
                if((CheckBox)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297115;
                if((CheckBox)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297116;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297117;
                if(AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297118;
                if((ProgressBar)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297119;
                if((RadioButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297120;
                if((RadioButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297121;
                if((ImageView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297122;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297123;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297124;
                if((LinearLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297125;
                if((RelativeLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297126;
                if((RelativeLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297127;
                if((CheckBox)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297128;
                if((CheckBox)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297129;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297130;
                if(AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297131;
                if((ProgressBar)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297132;
                if((RadioButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297133;
                if((RadioButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297134;
                if((ImageView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297135;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297136;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297137;
                if((LinearLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297138;
                if((RelativeLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297139;
                if((RelativeLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297140;
                if((CheckBox)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297141;
                if((CheckBox)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297142;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297143;
                if(AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297144;
                if((ProgressBar)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297145;
                if((RadioButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297146;
                if((RadioButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297147;
                if((ImageView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297148;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297149;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297150;
                if((LinearLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297151;
                if((RelativeLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297152;
                if((RelativeLayout)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297153;
                if((CheckBox)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297154;
                if((CheckBox)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297155;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297156;
                if(AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297157;
                if((ProgressBar)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297158;
                if((RadioButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297159;
                if((RadioButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297160;
                if((ImageView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297161;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297162;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297163;
                if((Button)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297168;
                if((Button)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297169;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297189;
                SylelinTextButton privateButton = (SylelinTextButton)AppPreferences.findChildViewById(view, id);
                if(privateButton == null) break missingId;
                id = 2131297204;
                ReactionsListView reactionsListView = (ReactionsListView)AppPreferences.findChildViewById(view, id);
                if(reactionsListView == null) break missingId;
                id = 2131297205;
                SylelinTextButton reactionButton = (SylelinTextButton)AppPreferences.findChildViewById(view, id);
                if(reactionButton == null) break missingId;
                id = 2131297216;
                if((TextView)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297222;
                SylelinTextButton replurkButton = (SylelinTextButton)AppPreferences.findChildViewById(view, id);
                if(replurkButton == null) break missingId;
                id = 2131297227;
                TextView footerTextView = (TextView)AppPreferences.findChildViewById(view, id);
                if(footerTextView == null) break missingId;
                // The inflated view itself is the root, cast to LinearLayout and passed to the
                // binding as its root.
                LinearLayout rootLayout = (LinearLayout)view;
                id = 2131297285;
                if((CircularProgressButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297387;
                LinearLayout infoBarLayout = (LinearLayout)AppPreferences.findChildViewById(view, id);
                if(infoBarLayout == null) break missingId;
                id = 2131297650;
                if((CircularProgressButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297651;
                if((CircularProgressButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297652;
                if((CircularProgressButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                id = 2131297654;
                if((CircularProgressButton)AppPreferences.findChildViewById(view, id) == null) break missingId;
                
                // The new binding replaces any binding the binder held, so the binder always
                // refers to the most recently created header holder.
                binder.binding = new ResponseHeaderBinding(bookmarkButton, primaryButton, labelView, detailView,
                        collapsedLayout, likeButton, firstOptionButton, optionsLayout,
                        secondOptionButton, topDivider, contentTextView, moreImageView, sylelinContainer,
                        dividerView, pollLayout, privateButton, reactionsListView, reactionButton,
                        replurkButton, footerTextView, rootLayout, infoBarLayout);
                // The poll holder takes the poll layout found above, with the fixed key "sylelin".
                binder.pollBinder = new PollViewHolder(pollLayout, "sylelin");
                int backgroundColor = binder.sylelinBackgroundColor;
                // The divider color is derived from the sylelin background through
                // ThemeColors2.blendColors, so it follows the theme's background color.
                dividerView.setBackgroundColor(ThemeColors2.blendColors(-16777216, 0.1F, backgroundColor));
                // The more icon is a text-glyph drawable; the SRC_ATOP color filter keeps the
                // glyph's shape and replaces its color with a fixed tint.
                Drawable drawable = new TextIconDrawable("\uf053");
                drawable.setColorFilter(-4275508, PorterDuff.Mode.SRC_ATOP);
                moreImageView.setImageDrawable(drawable);
                // Tapping the more icon goes through an ActionClickListener built with the binder
                // and the icon view.
                moreImageView.setOnClickListener(new ActionClickListener(12, binder, moreImageView));
                contentTextView.setTextColor(ThemeColors2.theme.getColor("sylelinContent.foreground"));
                contentTextView.setTextSize(2, BitmapLoader.getFontSize());
                // Attachments of the header sylelin are drawn inside sylelinContainer by a
                // SylelinCellViewHolder that uses the binder's paging source and photo URL
                // listener; its actions are enabled only when the binder marks the sylelin as the
                // user's own.
                SylelinCellViewHolder sylelinCellViewHolder = new SylelinCellViewHolder(binder, sylelinContainer, binder.pagingSource, binder.photoUrlListener);
                sylelinCellViewHolder.setActionsEnabled(binder.isSelfSylelin);
                binder.attachmentBinder = sylelinCellViewHolder;
                sylelinContainer.setBackgroundColor(backgroundColor);
                int panelColor = binder.responsesBackgroundColor;
                infoBarLayout.setBackgroundColor(panelColor);
                // One click listener taken from binder.commentHandler is shared by the private,
                // like, replurk, bookmark, primary, reaction and option buttons, by the footer
                // text and by the collapsed layout.
                ResponseClickListener clickListener = binder.commentHandler;
                privateButton.setOnClickListener(clickListener);
                privateButton.setTextColor(ThemeColors2.theme.getColor("responses.sylelinInfo.private.foreground"));
                privateButton.setRoundBackgroundColor(ThemeColors2.theme.getColor("responses.sylelinInfo.private.background"));
                likeButton.setOnClickListener(clickListener);
                likeButton.setTextColor(ThemeColors2.theme.getColor("responses.sylelinInfo.like.foreground"));
                likeButton.setRoundBackgroundColor(ThemeColors2.theme.getColor("responses.sylelinInfo.like.background"));
                replurkButton.setOnClickListener(clickListener);
                replurkButton.setTextColor(ThemeColors2.theme.getColor("responses.sylelinInfo.replurk.foreground"));
                replurkButton.setRoundBackgroundColor(ThemeColors2.theme.getColor("responses.sylelinInfo.replurk.background"));
                // The footer text color is a fixed value rather than a theme lookup like the info
                // buttons above.
                footerTextView.setTextColor(-5130817);
                footerTextView.setOnClickListener(clickListener);
                bookmarkButton.setOnClickListener(clickListener);
                bookmarkButton.setTextColor(ThemeColors2.theme.getColor("responses.sylelinInfo.bookmark.foreground"));
                bookmarkButton.setRoundBackgroundColor(ThemeColors2.theme.getColor("responses.sylelinInfo.bookmark.background"));
                primaryButton.setOnClickListener(clickListener);
                primaryButton.setRoundBackgroundColor(ThemeColors2.accentColor);
                reactionButton.setOnClickListener(clickListener);
                reactionButton.setRoundBackgroundColor(ContextCompat.getColor(responseActivity, 2131100495));
                optionsLayout.setBackgroundColor(panelColor);
                // The options row starts removed from layout (visibility 8); both of its buttons
                // still get the load-more colors, a 0.3 corner radius and the shared listener.
                optionsLayout.setVisibility(8);
                int buttonColor = binder.loadMoreBackgroundColor;
                firstOptionButton.applyColor(buttonColor);
                firstOptionButton.setRoundBackgroundRadius(0.3F);
                int buttonTextColor = binder.loadMoreForegroundColor;
                firstOptionButton.setTextColor(buttonTextColor);
                firstOptionButton.setOnClickListener(clickListener);
                secondOptionButton.applyColor(buttonColor);
                secondOptionButton.setRoundBackgroundRadius(0.3F);
                secondOptionButton.setTextColor(buttonTextColor);
                secondOptionButton.setOnClickListener(clickListener);
                // The collapsed layout also starts removed from layout, yet still receives the
                // shared click listener.
                collapsedLayout.setVisibility(8);
                collapsedLayout.setOnClickListener(clickListener);
                // A layout manager is set only when the reactions list has none, so an existing
                // one is kept.
                if(reactionsListView.getLayoutManager() == null) {
                    reactionsListView.setLayoutManager(new SafeFlexboxLayoutManager(binder.activity, 0));
                }
                
                // Setting a null item animator turns off add, remove and change animations in the
                // reactions list.
                reactionsListView.setItemAnimator(null);
                ResponseHeaderBinding headerBinding = binder.binding;
                // The root is read back from the binding, which holds the same view that was
                // inflated above.
                LinearLayout root = (LinearLayout)headerBinding.root;
                // The holder keeps this adapter, which the header branch of onBindViewHolder later
                // reads.
                return new ItemViewHolder(this, root);
            }
            
            // getResourceName turns the last assigned id into its resource name for the message,
            // and the exception stops holder creation for the header row.
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }
        
        RecyclerView.ViewHolder holder;
        if(viewType != 1) {
            if(viewType != 2) {
                holder = null;
            }
            else {
                View view = n2_2.d(group, 2131493196, group, false);
                // Ad rows are wrapped in a ResponsesBackgroundHolder, whose container
                // onBindViewHolder fills with the native ad view.
                holder = new ResponsesBackgroundHolder(view);
            }
        }
        else {
            View view = n2_2.d(group, 2131493197, group, false);
            // Every response cell holder receives the same launcher, reaction handler and
            // NotificationParams instance held by this adapter.
            holder = new ResponseCellViewHolder(view, this.itemCallback, this.reactionHandler, this.listener);
        }
        
        return holder;
    }
}
