/*
 * Renders a Facebook Audience Network NativeAd inside a container. The view is built only on the
 * first bind: type 0 inflates a feed layout with detail and social lines, and any other type
 * inflates a compact layout. Text is colored from the theme, an AdOptionsView is inserted into
 * choiceLayout, the ad's text assets are filled in, and the container is registered with the SDK
 * together with the media view, the icon view and the clickable title and call-to-action. Each
 * bind then adds the same view to the container, and onDestroy destroys the NativeAd.
 */
package com.sylelin.android.data.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.sylelin.android.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import app.editor.input2.ThemeColors2;

import app.report.ErrorReporter;

public class FacebookAdView extends NativeAdView {

    private final Context mContext;
    private final NativeAd nativeAd;
    private final int type;
    /**
     * Longest body text shown before truncation; the truncation keeps MAX_LENGTH - 1 characters
     * and appends "...".
     */
    private final int MAX_LENGTH = 72;
    private NativeAdLayout adLayout;
    private AdOptionsView adChoicesView = null;
    private MediaView avatarImageView;
    private TextView titleTextView;
    private MediaView coverImageView;
    private TextView contentTextView;
    private TextView callToActionTextView;
    private TextView contentDetailTextView;
    private TextView socialTextView;
    private LinearLayout choiceLayout;
    /**
     * Resolved once in the constructor and applied to the headline text in both layouts.
     */
    private final int contentTextColor;

    public FacebookAdView(Context context, NativeAd nativeAd, int type) {
        this.mContext = context;
        this.nativeAd = nativeAd;
        this.type = type;
        contentTextColor = ContextCompat.getColor(context, R.color.text_85_alpha);
    }

    @Override
    public boolean bindAdView(ViewGroup viewContainer) {
        if (adView == null) {
            int foreground = ThemeColors2.theme.getColor("sylelinContent.foreground");
            // Type 0 uses the layout with detail and social lines; every other type uses the
            // compact layout without them.
            if (type == 0) {
                adView = LayoutInflater.from(mContext).inflate(R.layout.native_ad_fb, viewContainer, false);
                // The layout's root must be a NativeAdLayout, since the cast would fail otherwise
                // and AdOptionsView needs it below.
                adLayout = (NativeAdLayout) adView;

                avatarImageView = (MediaView) adView.findViewById(R.id.imgAuthorAvatar);
                titleTextView = (TextView) adView.findViewById(R.id.txtAuthorNickname);
                titleTextView.setTextColor(foreground);
                coverImageView = (MediaView) adView.findViewById(R.id.imgContentImage);
                contentTextView = (TextView) adView.findViewById(R.id.txtContent);
                contentTextView.setTextColor(contentTextColor);
                callToActionTextView = (TextView) adView.findViewById(R.id.actionButton);
                contentDetailTextView = (TextView) adView.findViewById(R.id.txtContentDetail);
                contentDetailTextView.setTextColor(foreground);
                choiceLayout = (LinearLayout) adView.findViewById(R.id.choiceLayout);
                TextView sponsor = (TextView) adView.findViewById(R.id.textView20);
                // The sponsor label text is built by ErrorReporter.createIconText from fixed
                // arguments and shown in a fixed grey.
                sponsor.setText(ErrorReporter.createIconText(13, 0, "\uf01c", ""));
                sponsor.setTextColor(0xFFBEC2CC);

                socialTextView = (TextView) adView.findViewById(R.id.txtSocial);
                socialTextView.setTextColor(0xFFBEC2CC);
            } else {
                adView = LayoutInflater.from(mContext).inflate(R.layout.activity_ad_fb, viewContainer, false);
                adLayout = (NativeAdLayout) adView;

                avatarImageView = (MediaView) adView.findViewById(R.id.imgAuthorAvatar);
                titleTextView = (TextView) adView.findViewById(R.id.txtAuthorNickname);
                titleTextView.setTextColor(foreground);
                coverImageView = (MediaView) adView.findViewById(R.id.imgContentImage);
                contentTextView = (TextView) adView.findViewById(R.id.txtContent);
                contentTextView.setTextColor(contentTextColor);
                callToActionTextView = (TextView) adView.findViewById(R.id.actionButton);
                choiceLayout = (LinearLayout) adView.findViewById(R.id.choiceLayout);

            }

            adChoicesView = new AdOptionsView(mContext, nativeAd, adLayout);
            // Index 0 places the options view ahead of anything already in choiceLayout.
            choiceLayout.addView(adChoicesView, 0);

            // The body text is prepared for both types but only shown by type 0.
            String contentDetail = nativeAd.getAdBodyText();
            // Example: a 100-character body becomes its first 71 characters plus "...", 74
            // characters in total; a body of 72 or fewer is kept unchanged.
            if (contentDetail.length() > MAX_LENGTH){
                contentDetail = contentDetail.substring(0, MAX_LENGTH - 1) + "...";
            }
            if (type == 0) {
                titleTextView.setText(nativeAd.getAdvertiserName());
                contentTextView.setText(nativeAd.getAdHeadline());
                callToActionTextView.setText(nativeAd.getAdCallToAction());
                contentDetailTextView.setText(contentDetail);
                socialTextView.setText(nativeAd.getAdSocialContext());
            } else {
                titleTextView.setText(nativeAd.getAdvertiserName());
                contentTextView.setText(nativeAd.getAdHeadline());
                callToActionTextView.setText(nativeAd.getAdCallToAction());
            }

            // Only the call-to-action and the title are registered as clickable; the cover and
            // avatar go to the SDK as the media and icon views.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(callToActionTextView);
            clickableViews.add(titleTextView);
            // Register the Title and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    viewContainer, coverImageView, avatarImageView, clickableViews);
        }
        // Unlike the other ad views, no layout params are set, so the inflated ones are kept;
        // bindAdView always returns true, and the previous container must be unbound first because
        // addView rejects a view that already has a parent.
        viewContainer.addView(adView);
        this.viewContainer = viewContainer;

        return true;
    }

    @Override
    public void onViewShowing() {

    }

    @Override
    public void onDestroy() {
        // nativeAd is final and set in the constructor, so this check only matters when null was
        // passed in.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }
}
