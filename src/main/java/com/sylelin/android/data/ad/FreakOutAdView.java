/*
 * Shows an AdItem, held as a ResultCode and cast wherever it is used, that comes from a
 * FrameSource placer. bindAdView inflates the layout once, fills the advertiser, description and
 * title, and loads the creative at its reported width and height. A click notifies the placer's
 * listener and then opens a click-tracking URL in an outside activity. onViewShowing sends an
 * impression once per ad and session pair and pings any impression URL not yet recorded in
 * PingLog, with both tasks run on AdExecutors.executor. onDestroy does nothing.
 */
package com.sylelin.android.data.ad;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.ads.TaskWorker;

import app.ads2.ImpressionLog;
import app.ads2.ImpressionTask;
import app.ads2.PingLog;
import app.ads2.PingTask;

import adplacer.FrameSource;
import adplacer.ScrollAwareFabHolder;

import ads.model.AdItem;
import ads.model.ResultCode;

import executors.AdExecutors;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylelin.android.R;

import java.util.ArrayList;

import app.editor.input2.ThemeColors2;

import app.adapter.IconDrawable;

import adclick.AdClickHelper;

public class FreakOutAdView extends NativeAdView implements View.OnClickListener{
    private static final String TAG = "FreakOutAdView";
    /**
     * Supplies both the listener notified on click and the context used to launch the click and to
     * run the tracking tasks.
     */
    private final FrameSource mAdPlacer;
    /**
     * Must actually be an AdItem; every use casts it.
     */
    private final ResultCode mAdInfoModel;
    private ImageView image;
    private TextView headline;
    private TextView content;
    private TextView name;
    private ImageView avatar;

    public FreakOutAdView(FrameSource sponsoredPlacement, ResultCode adInfoModel) {
        mAdPlacer = sponsoredPlacement;
        mAdInfoModel = adInfoModel;
    }

    @Override
    public boolean bindAdView(ViewGroup viewContainer) {
        if (adView == null) {
            adView = LayoutInflater.from(viewContainer.getContext()).inflate(R.layout.freakout_ad_view, viewContainer, false);

            avatar = (ImageView) adView.findViewById(R.id.imgAuthorAvatar);
            name = (TextView) adView.findViewById(R.id.txtAuthorNickname);
            name.setTextColor(ThemeColors2.theme.getColor("sylelinContent.link.foreground"));
            image = (ImageView) adView.findViewById(R.id.image);
            headline = (TextView) adView.findViewById(R.id.txtHeadline);
            content = (TextView) adView.findViewById(R.id.content);

            avatar.setImageDrawable(new IconDrawable(1));
            name.setText(((AdItem)mAdInfoModel).displayedAdvertiser);
            content.setText(((AdItem)mAdInfoModel).description);
            headline.setText(((AdItem)mAdInfoModel).title);
            RequestCreator request = Picasso.get().load(((AdItem)mAdInfoModel).creativeUrl);
            AdItem adItem = (AdItem) mAdInfoModel;
            request.resize((int) adItem.creativeWidth, (int) adItem.creativeHeight);
            request.centerCrop();
            request.into(image);
        }

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        adView.setLayoutParams(lp);
        // Set on every bind, so the whole ad view is the click target.
        adView.setOnClickListener(this);

        // The previous container must be unbound first, because ViewGroup.addView rejects a view
        // that already has a parent.
        viewContainer.addView(adView);
        this.viewContainer = viewContainer;

        return true;
    }

    @Override
    public void onClick(View view) {
        ResultCode adInfoModel = mAdInfoModel;
        final String adId = ((AdItem) adInfoModel).adId;
        FrameSource placer = mAdPlacer;
        // The placer's listener may be null; when present, it receives the redirect URL before the
        // browser is opened.
        ScrollAwareFabHolder adListener = placer.listener;
        if (adInfoModel != null) {
            AdItem adItem = (AdItem) adInfoModel;
            if (adListener != null) {
                adListener.onAdClicked(adItem.redirectUrl);
            }
            // 組出點擊追蹤網址，再導向廣告頁
            Uri.Builder builder = new Uri.Builder().scheme("https").encodedAuthority("click.rfp.fout.jp").path("/click");
            // Uri.Builder percent-encodes each value, so a redirect_url containing "&" or "?"
            // stays inside its own parameter; AdClickHelper then appends further parameters from
            // the context.
            builder.appendQueryParameter("ad_id", adItem.adId);
            builder.appendQueryParameter("dat", adItem.data);
            builder.appendQueryParameter("redirect_url", adItem.redirectUrl);
            builder.appendQueryParameter("session_id", adItem.sessionId);
            Context context = (Context) placer.context;
            AdClickHelper.appendParams(context, builder);
            String url = builder.build().toString();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets startActivity work when the placer's context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // With no app to handle the URL, the exception is printed and the click goes no
                // further.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewShowing() {
        ResultCode adInfoModel = mAdInfoModel;
        final String adId = ((AdItem) adInfoModel).adId;
        Context context = (Context) mAdPlacer.context;
        if (adInfoModel != null) {
            AdItem adItem = (AdItem) adInfoModel;
            // ImpressionLog.impressions is a shared list, so the lookup is synchronized on it; the
            // key joins adId and sessionId with a colon, for example "a1:s9", and this method only
            // reads the list.
            ArrayList sentIds = ImpressionLog.impressions;
            boolean alreadySent;
            synchronized (sentIds) {
                alreadySent = sentIds.contains(adItem.adId + ":" + adItem.sessionId);
            }
            // 同一個廣告與 session 只送一次曝光
            if (!alreadySent) {
                // The impression task's target is run on the shared ad executor with this item as
                // its only argument.
                ImpressionTask impressionTask = new ImpressionTask(context);
                ((TaskWorker) impressionTask.target).executeOnExecutor(AdExecutors.executor, new AdItem[]{adItem});
                String[] impressionUrls = adItem.impressionUrls;
                if (impressionUrls != null && impressionUrls.length > 0) {
                    for (String url : impressionUrls) {
                        // Each impression URL is checked against PingLog separately, so a URL
                        // already pinged is skipped even when the impression itself is new.
                        if (!PingLog.isPinged(url)) {
                            PingTask pingTask = new PingTask(context);
                            ((TaskWorker) pingTask.target).executeOnExecutor(AdExecutors.executor, new String[]{url});
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {

    }
}
