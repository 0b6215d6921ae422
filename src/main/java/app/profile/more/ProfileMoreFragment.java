/*
 * Shows the current user's profile page with name, avatar, background and header, and pins parts
 * of it while scrolling. createContentView inflates the layout, finds the views, sizes the status
 * bar spacer, sets the icon buttons and theme colours, and builds the avatar loader and
 * ProfileHeader. onResume then reads User.INSTANCE, fills the names, starts the background and
 * avatar loads, and binds the header. Image results come back through AvatarLoadCallback and
 * ProfileBackgroundCallback, which write into this fragment's fields. onPause and onStop cancel
 * pending loads. createContentView must run before onResume, refreshData or the scroll listener
 * touch these fields.
 */
package app.profile.more;

import app.ads.ClickDispatcher;

import api.request.KarmaStatsRequest;

import app.consent.BitmapProcessor;

import app.core2.BaseFragment;

import app.drawable.AvatarDrawable;

import app.editor.input2.ThemeColors2;

import app.report.ErrorReporter;

import app.image2.ImageLoader;

import app.image2.ImageLoadTask;

import utils.ResourceUtils;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.GlideTrace;
import com.google.android.gms.internal.atv_ads_framework.KarmaStatsCallback;
import com.sylelin.android.R;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.util.view.SylelinAutoScaleTextView;

public class ProfileMoreFragment extends BaseFragment {
    public ProfileHeader profileHeader;
    public UserObject userObject;
    public SylelinAutoScaleTextView displayNameView;
    public SylelinAutoScaleTextView displayNameSmall;
    public View backgroundView;
    public ImageView avatarImage;
    public ImageView avatarView;
    public TextView editButton;
    public TextView clockButton;
    public TextView flagButton;
    public ViewGroup headerContainer;
    public ViewGroup statusBarSpacer;
    public ViewGroup timelineContainer;
    public ImageView premiumBadge;
    public NestedScrollView scrollView;
    /**
     * Screen width minus two action bar heights, used as the width for the scaled display names;
     * it stays 0 when the theme has no actionBarSize. Example: a 1080 px screen with a 168 px bar
     * gives 1080 - 336 = 744.
     */
    public int contentWidth;
    public BitmapDrawable backgroundDrawable;
    public app.editor.input2.ImageLoader avatarLoader;
    public ImageLoader requestQueue;
    /**
     * One listener shared by the edit, clock and flag buttons, built with this fragment.
     */
    public final ClickDispatcher moreClickListener = new ClickDispatcher(11, this);
    /**
     * Identifies the pending background load so onPause can cancel it. onResume sets it, and
     * AvatarLoadCallback clears it when the load completes.
     */
    public Object requestToken = null;
    /**
     * loaderCallback listens to the avatar loader, and backgroundCallback is passed to the
     * ProfileHeader constructor; they are separate instances of one class.
     */
    public final AvatarLoadCallback avatarCallback = new AvatarLoadCallback(this);
    public final ProfileBackgroundCallback loaderCallback = new ProfileBackgroundCallback(this);
    public final ProfileBackgroundCallback backgroundCallback = new ProfileBackgroundCallback(this);
    public final StickyHeaderScrollListener scrollListener = new StickyHeaderScrollListener(this);

    @Override
    public final String getScreenName() {
        return "MainTab-More";
    }

    @Override
    public final void refreshData() {
        ProfileHeader profileHeader = this.profileHeader;
        // Only updates the header's myUserId. profileHeader is created in createContentView, so
        // this must not run before that.
        profileHeader.myUserId = User.INSTANCE.getUser().id;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        int actionBarSize;

        TypedValue typedValue = new TypedValue();
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
            int i = getResources().getDisplayMetrics().widthPixels - (actionBarSize + actionBarSize);
            contentWidth = i;
        }
        View contentView = inflater.inflate(R.layout.more_tab_fragment, container, false);
        scrollView = contentView.findViewById(R.id.scroll_view);
        headerContainer = contentView.findViewById(R.id.more_header_wrapper);
        displayNameView = contentView.findViewById(R.id.more_display_name);
        backgroundView = contentView.findViewById(R.id.more_background_view);
        backgroundView.setBackground(new AvatarDrawable(getContext()));
        premiumBadge = contentView.findViewById(R.id.more_premium_badge);
        editButton = contentView.findViewById(R.id.more_edit_button);
        clockButton = contentView.findViewById(R.id.more_clock_button);
        flagButton = contentView.findViewById(R.id.more_flag_button);
        timelineContainer = contentView.findViewById(R.id.more_timeline_container);
        avatarView = contentView.findViewById(R.id.more_avatar_background);
        statusBarSpacer = contentView.findViewById(R.id.more_statusbar_spacer);
        displayNameSmall = contentView.findViewById(R.id.more_display_name_small);
        avatarImage = contentView.findViewById(R.id.more_avatar_image);
        // Uses the platform's status_bar_height dimension when found, otherwise 24 dp. That value
        // becomes the spacer's top margin, so the content starts below the status bar.
        int identifier = ResourceUtils.getDimensionPixelSize("status_bar_height", "dimen", "android", Resources.getSystem());
        if (identifier == 0) {
            identifier = GlideTrace.dpToPx(24);
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) statusBarSpacer.getLayoutParams();
        layoutParams.topMargin = identifier;
        statusBarSpacer.setLayoutParams(layoutParams);
        editButton.setText(ErrorReporter.buildIconText(18, 0, "\uf031", ""));
        editButton.setOnClickListener(moreClickListener);
        clockButton.setText(ErrorReporter.buildIconText(18, 0, "\uf017", ""));
        clockButton.setOnClickListener(moreClickListener);
        flagButton.setText(ErrorReporter.buildIconText(18, 0, "\uf04d", ""));
        flagButton.setOnClickListener(moreClickListener);
        // The avatar loader reports to loaderCallback, whose onImageLoaded may derive the
        // background from the avatar.
        avatarLoader = new app.editor.input2.ImageLoader(avatarImage);
        avatarLoader.loadListener = loaderCallback;
        requestQueue = ImageLoader.getInstance(getContext());
        int backgroundColor = ThemeColors2.theme.getColor("profile.background");
        scrollView.setBackgroundColor(backgroundColor);
        displayNameView.setTextColor(ThemeColors2.theme.getColor("profile.displayName.foreground"));
        profileHeader = new ProfileHeader(scrollView, backgroundCallback);
        scrollView.setOnScrollChangeListener(scrollListener);
        return contentView;
    }

    @Override
    public final void onLoadScreen() {
        super.onLoadScreen();
        User user = User.INSTANCE;
        UserObject userObject = user.getUserObject();
        // Karma stats are requested only when the user object exists and has no trend data yet, so
        // the request is skipped once karmaTrendData is set.
        if (userObject != null && userObject.karmaTrendData == null) {
            new KarmaStatsRequest(getContext(), new KarmaStatsCallback(27, this, userObject, false)).send();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        requestQueue.cancel(requestToken);
    }

    @Override
    public final void onResume() {
        super.onResume();
        UserObject userObject = User.INSTANCE.getUserObject();
        // With no user object yet, nothing is filled in, and this.userObject keeps any earlier
        // value.
        if (userObject == null) {
            return;
        }
        this.userObject = userObject;
        String displayName = userObject.plurker.displayName;
        displayNameView.setScaledText(displayName, contentWidth);
        displayNameSmall.setScaledText(displayName, contentWidth);
        // If there is a background URL, it is loaded into avatarView through AvatarLoadCallback
        // under a new token. Otherwise, an empty bigImageUrl means the bundled image is processed.
        // Otherwise nothing is started here, and onImageLoaded derives the background from the
        // avatar.
        String backgroundUrl = this.userObject.plurker.getBackgroundUrl();
        if (backgroundUrl != null) {
            Object token = new Object();
            requestToken = token;
            requestQueue.load(new ImageLoadTask(backgroundUrl, avatarCallback, 6, token));
        } else if (userObject.plurker.bigImageUrl.isEmpty()) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) getContext().getDrawable(R.drawable.background_image_1);
            new BitmapProcessor(bitmapDrawable.getBitmap(), new ProfileBackgroundCallback(this)).execute();
        }
        avatarLoader.load(userObject.plurker.bigImageUrl, true);
        // 0 and 8 are View.VISIBLE and View.GONE: backgroundView shows only for verified users,
        // and the badge only for premium ones.
        backgroundView.setVisibility(userObject.plurker.verified ? 0 : 8);
        premiumBadge.setVisibility(userObject.plurker.premium ? 0 : 8);
        profileHeader.bind(userObject.plurker);
    }

    @Override
    public final void onStop() {
        super.onStop();
        app.editor.input2.ImageLoader loader = avatarLoader;
        // Cancels the avatar loader's own request by its requestTag; onPause cancels the
        // background request separately.
        Object token = loader.requestTag;
        loader.requestQueue.cancel(token);
    }
}
