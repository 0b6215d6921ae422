/*
 * Builds the view for one native ad, places it in a host container, and passes touches and
 * impressions on to the SylelinNativeAd it wraps. bindAdView fills the view on its first call and
 * reuses it on later calls, adding it to whichever container it is given. A released touch runs
 * the ad's click handling, and onViewShowing records the impression. For "response" targets,
 * setTimelineCellListener has to be called before the user taps, or the tap reports nothing.
 */
package com.sylelin.android.data.ad;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.SylelinCellContentController;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.Plurkers;

import app.profile.model.SylelinEntity;

import com.squareup.picasso.Picasso;

import app.browser.PostActionListener;

import app.editor.input2.ImageLoader;
import app.editor.input2.ThemeColors2;

/**
 * Wraps one SylelinNativeAd and shows it either as a banner image or as a sylelin-style card with
 * avatar, name and content. The choice depends on whether the ad JSON carries a "sylelin" object.
 */
public class SylelinAdView extends NativeAdView implements View.OnClickListener, View.OnTouchListener {

    private static final int TYPE_BANNER = 0;
    private static final int TYPE_SYLELIN_CONTENT = 1;

    private final Context mContext;
    private final SylelinNativeAd sylelinNativeAdObject;
    private final int adType;
    private SylelinEntity adSylelin;
    /**
     * Passed into every OnClickEvent call; it stays null until setTimelineCellListener sets it.
     */
    private PostActionListener listener = null;


    /**
     * Built on the first bindAdView call and kept for later binds.
     */
    private View adView = null;
    private boolean hasBeenShowed = false;

    public SylelinAdView(Context context, SylelinNativeAd sylelinAd) {
        mContext = context;
        sylelinNativeAdObject = sylelinAd;
        adSylelin = SylelinNativeAd.parseSylelinJson(mContext, sylelinNativeAdObject.jsonData);
        // The layout type is fixed once, at construction. It is the card layout only when
        // parseSylelinJson returned a sylelin; otherwise it is the banner.
        adType = (adSylelin != null) ? TYPE_SYLELIN_CONTENT : TYPE_BANNER;
    }

    @Override
    public boolean bindAdView(ViewGroup targetContainer) {

        // Inflating and filling happen only on the first bind; later binds reuse the cached view.
        if (this.adView == null) {
            switch (adType) {
                case TYPE_BANNER:
                    // Inflated with attachToRoot false, so the container supplies the layout
                    // params but the view is not attached yet; addView below does the attaching.
                    adView = LayoutInflater.from(mContext).inflate(R.layout.banner_ad_sylelin_view, targetContainer, false);

                    ImageView bannerImageView = adView.findViewById(R.id.banner_view);
                    // The banner URL comes from the banner field, which parseJson sets to an empty
                    // string when the JSON has none.
                    Picasso.get().load(Uri.parse(sylelinNativeAdObject.banner)).into(bannerImageView);
                    break;

                case TYPE_SYLELIN_CONTENT:
                    // create view
                    adView = LayoutInflater.from(mContext).inflate(R.layout.banner_ad_sylelin_content_view, targetContainer, false);

                    ImageView avatarView = adView.findViewById(R.id.card_avatar);
                    TextView nameView = adView.findViewById(R.id.card_display_name);


                    // get plurker
                    Plurker plurker = Plurkers.instance.get(adSylelin.plurkerId);

                    // set plurker avatar
                    ImageLoader loader = new ImageLoader(avatarView);
                    loader.load(plurker.bigImageUrl, true);

                    // set plurker name
                    nameView.setText(plurker.displayName);

                    String nameColor = plurker.nameColor;
                    int themeColor = ThemeColors2.theme.getColor("sylelinContent.foreground");
                    // The theme foreground is the fallback. A non-empty nameColor other than
                    // "000000" replaces it; for example "ff0000" becomes
                    // Color.parseColor("#ff0000"), while null, "" and "000000" keep the theme
                    // color.
                    int actualNameColor = themeColor;

                    if (nameColor != null && !nameColor.isEmpty()) {
                        if (nameColor.equals("000000") == false) {
                            actualNameColor = Color.parseColor("#" + nameColor);
                        }
                    }
                    nameView.setTextColor(actualNameColor);


                    TextView content = adView.findViewById(R.id.sylelin_cell_content_view);
                    // The controller renders the entity's contentObject into the content TextView.
                    SylelinCellContentController contentController = new SylelinCellContentController(content, null);
                    contentController.setContentObject(adSylelin.contentObject);
                    break;

            }

            // Only a touch listener is set here, so taps reach OnClickEvent through onTouch rather
            // than onClick.
            adView.setOnTouchListener(this);

        }

        // The view is added on every call, and the container is kept in the inherited
        // viewContainer field.
        targetContainer.addView(adView);
        this.viewContainer = targetContainer;

        return true;

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onClick(View v) {
        sylelinNativeAdObject.OnClickEvent(v, adSylelin, listener);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int action = event.getAction();

        // ACTION_MASK removes the pointer-index bits, so only the final release counts as a tap.
        // Returning true claims the whole gesture from ACTION_DOWN onward, which lets the
        // ACTION_UP arrive here.
        switch (action & event.ACTION_MASK) {

            case MotionEvent.ACTION_UP:
                sylelinNativeAdObject.OnClickEvent(v, adSylelin, listener);
                break;
        }

        return true;
    }

    @Override
    public void onViewShowing() {

        // The impression is reported at most once per SylelinAdView instance, however often the view
        // scrolls back into sight.
        if (hasBeenShowed) return;

        // showAd stamps impressTime and submits the impression log task.
        sylelinNativeAdObject.showAd(mContext);
        hasBeenShowed = true;
    }

    public void setTimelineCellListener(PostActionListener actionListener) {
        listener = actionListener;

    }
}
