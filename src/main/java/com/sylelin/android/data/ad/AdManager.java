/*
 * Collects native ad views from several sources and mixes them into feed and response lists.
 * refreshAdData starts a round by posting checkAllTaskFinish to a main-looper handler. Each pass
 * asks the AllocationController for the next source and starts one fetch. That fetch's listener
 * adds any loaded view to adViewList and calls back into checkAllTaskFinish. The round stops at
 * three views or when the allocation returns NO_AD, and then the listener is told. While a round
 * runs, both create methods return their input unchanged, so views are only inserted between
 * rounds.
 */
package com.sylelin.android.data.ad;

import Tc.m_2;
import Tc.v_2;

import app.profile.model.SylelinEntity;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.sylelin.android.data.TaskManager;
import com.sylelin.android.data.ad.allocation.AllocationController;
import com.sylelin.android.data.sylelin.ResponseSylelin;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserObject;

import adplacer.FrameSource;

import ads.core.AdRuntime;
import ads.core.AppConfigLoader;
import ads.core.UserAgentLoader;

import app.ads.AdIdFetcher;
import app.ads.ImpressionTracker;
import app.ads.NativeAdRequestListener;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

public final class AdManager {
    private static final String FB_RESPONSE_PLACEMENT = "<FB_RESPONSE_PLACEMENT_ID>";
    private static final String FB_TIMELINE_PLACEMENT = "<FB_TIMELINE_PLACEMENT_ID>";

    /**
     * Spot ids for the FrameSource placer; the constructor picks the timeline one for
     * TYPE_TIMELINE and the response one for TYPE_RESPONSE.
     */
    private static final String FREAK_OUT_AD_SPOT_ID_RESPONSE = "NTYxOjUzNw";
    private static final String FREAK_OUT_AD_SPOT_ID_TIMELINE = "NDk4OjUzNg";
    private static final String FREAK_OUT_MEDIA_ID = "<FREAKOUT_MEDIA_ID>";

    private static final String TAG = "AdManager";
    // Public
    public static final int TYPE_IMG_BROWSER = 3;
    /**
     * The manager type picks the Facebook placement, whether a FrameSource placer exists and how a
     * CLICKFORCE allocation is served.
     */
    public static final int TYPE_RESPONSE = 1;
    public static final int TYPE_TIMELINE = 0;
    public static final int TYPE_WEB_BROWSER = 2;
    // Constant
    private static final int MAX_AD_SIZE = 3;
    public static final Companion Companion = new Companion();
    /**
     * Built per type; checkAllTaskFinish reads its nextAd result to choose each fetch.
     */
    private final AllocationController allocationController;
    final Context context;
    final int type;
    private OnAllTaskListener listener;
    /**
     * Holds the ImpressionTracker of an in-flight response-type request; ClickForceAdListener sets
     * it back to null on result or failure.
     */
    ImpressionTracker cfNativeAd;
    private final nativead.NativeAdListener clickForceAdListener = new ClickForceAdListener(this);
    private final NativeAdListener fbAdListener = new FacebookAdListener(this);
    /**
     * Listeners and fetch paths post checkAllTaskFinish here, so the loop continues on the main
     * thread rather than inside the callback.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Shared with the listener classes, which append to it; cleared and each view destroyed by
     * clearAdViewList.
     */
    final List<NativeAdView> adViewList = new ArrayList<>();
    FrameSource adPlacer;
    private AdTask sylelinAdTask;

    /**
     * Adds every returned ad as a SylelinAdView, or nothing on failure, then continues the round;
     * unlike the other listeners it calls checkAllTaskFinish directly instead of posting.
     */
    private final SylelinAdListener sylelinAdListener = new SylelinAdListener() {
        @Override
        public void onSylelinFinish(List<SylelinNativeAd> listAds) {
            listAds.size();
            listAds.toString();
            for (SylelinNativeAd ad : listAds) {
                adViewList.add(new SylelinAdView(context, ad));
            }

            sylelinAdTask = null;
            checkAllTaskFinish();
        }

        @Override
        public void onSylelinFail(String msg) {
            sylelinAdTask = null;
            checkAllTaskFinish();
        }

        @Override
        public void onSylelinCancel() {
        }
    };
    /**
     * Set when a round completes, so initAdData loads only once until refreshAdData is called.
     */
    private boolean isDataInitialized;
    private boolean isDestroyed;
    /**
     * Guards against overlapping rounds and makes the create methods skip ad insertion while views
     * are still arriving.
     */
    private boolean isTaskRunning;

    public AdManager(Context context, int type, OnAllTaskListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
        // Only timeline and response managers get a FreakOut placer. For the other types adPlacer
        // stays null, so fetchFreakOutAd moves straight on.
        if (type == TYPE_TIMELINE || type == TYPE_RESPONSE) {
            Context applicationContext = context.getApplicationContext();
            String placementId = type == TYPE_TIMELINE ? FREAK_OUT_AD_SPOT_ID_TIMELINE : FREAK_OUT_AD_SPOT_ID_RESPONSE;
            ExecutorService executor = AdRuntime.executor;
            // FreakOut ad placer, set up field by field
            FrameSource placer = new FrameSource();
            new WeakHashMap<>();
            placer.context = applicationContext;
            placer.spotId = placementId;
            placer.positions = new Integer[]{0};
            placer.listener = new FreakOutAdListener(this);
            this.adPlacer = placer;
        }
        allocationController = new AllocationController(type);
    }

    /**
     * Drives one loading round. Each fetch ends by posting back here, and the round continues
     * until MAX_AD_SIZE views are held, the allocation returns NO_AD or the manager is destroyed.
     * A null type just retries on the next loop pass.
     */
    void checkAllTaskFinish() {
        // A callback arriving after onDestroy ends up here, discards any views it added and stops
        // the round without notifying the listener.
        if (isDestroyed) {
            isTaskRunning = false;
            clearAdViewList();
            return;
        }
        AdType type = allocationController.nextAd();
        // Example: with two views held and FACEBOOK returned, one more fetch runs; with three
        // held, the round ends whatever nextAd returned.
        if (adViewList.size() < MAX_AD_SIZE && (type != AdType.NO_AD)) {
            if (type == null) {
                handler.post(() -> checkAllTaskFinish());
            } else {
                switch (type) {
                    case SYLELIN_AD: {
                        fetchSylelinAd();
                        break;
                    }

                    case FACEBOOK: {
                        fetchFacebookAd();
                        break;
                    }

                    case CLICKFORCE: {
                        // Timeline managers skip ClickForce allocations and move straight to the
                        // next allocation.
                        if (this.type != TYPE_TIMELINE) {
                            fetchClickForceAd();
                        } else {
                            handler.post(() -> checkAllTaskFinish());
                        }
                        break;
                    }

                    case FREAKOUT: {
                        fetchFreakOutAd();
                        break;
                    }

                    default: {
                        handler.post(() -> checkAllTaskFinish());
                        break;
                    }
                }
            }
        } else {
            // resetIndex runs after the listener, so the allocation is reset only once this
            // round's views are reported.
            isTaskRunning = false;
            isDataInitialized = true;
            adViewList.size();
            if (listener != null) {
                listener.onAllTaskFinished();
            }
            allocationController.resetIndex();
        }
    }

    /**
     * Response managers start an asynchronous AdIdFetcher whose outcome reaches
     * ClickForceAdListener. The browser types instead add a ClickForceAdView with no ad at once.
     */
    private void fetchClickForceAd() {
        if (type == TYPE_RESPONSE) {
            ImpressionTracker nativeAd = new ImpressionTracker(context);
            nativeAd.config = clickForceAdListener;
            nativeAd.adUnitId = "<CLICKFORCE_AD_UNIT_ID>";
            AdIdFetcher loadTask = new AdIdFetcher(nativeAd.context);
            loadTask.appKey = String.valueOf(nativeAd.adUnitId);
            loadTask.listener = new NativeAdRequestListener(nativeAd);
            loadTask.execute(new Void[0]);
            cfNativeAd = nativeAd;
        } else {
            adViewList.add(new ClickForceAdView(context, null, type));
            handler.post(() -> checkAllTaskFinish());
        }
    }

    /**
     * Browser types also use the response placement; success and error both return through
     * FacebookAdListener.
     */
    private void fetchFacebookAd() {
        String placementId = type == TYPE_TIMELINE ?
                FB_TIMELINE_PLACEMENT :
                FB_RESPONSE_PLACEMENT;
        NativeAd fbNativeAd = new NativeAd(context, placementId);
        NativeAdBase.NativeLoadAdConfig loadAdConfig = fbNativeAd.buildLoadAdConfig()
                .withAdListener(fbAdListener).build();
        fbNativeAd.loadAd(loadAdConfig);
    }

    private void fetchFreakOutAd() {
        if (adPlacer != null) {
            // Starts the FreakOut ad request on the SDK's executor
            FrameSource placer = adPlacer;
            Bundle bundle = new Bundle();
            Integer[] positions = placer.positions;
            Integer[] defaultPositions = {0};
            // Falls back to position 0 if the placer's positions were cleared.
            Integer[] requestPositions = positions != null ? positions : defaultPositions;
            // The placer's listener (FreakOutAdListener) hears the loaded ads or the failure.
            placer.requestAds(requestPositions, bundle);
        } else {
            handler.post(() -> checkAllTaskFinish());
        }
    }

    private void fetchSylelinAd() {
        // Result or failure arrives at sylelinAdListener, which clears this field and continues
        // the round.
        sylelinAdTask = new AdTask(context, null, 0, sylelinAdListener);
        TaskManager.shared.submitTask(sylelinAdTask);
    }

    /**
     * Returns a new list with ad rows inserted at growing intervals. It returns the input itself
     * while a round runs or when the signed-in user has showAds off. A null user is treated as
     * showing ads.
     */
    public List<SylelinEntity> createPlurksWithAd(List<SylelinEntity> sylelinList) {
        UserObject userObject = User.INSTANCE.getUserObject();
        if (isTaskRunning || (userObject != null && !userObject.showAds)) {
            return sylelinList;
        }

        // sylelin-ad interval
        int sylelinInterval = 6;
        int adInterval = 9;
        int positionRaw = 0;
        int positionAd = 0;
        List<SylelinEntity> resultList = new ArrayList<>();
        Date lastPostDate = new Date();
        int i = 0;
        while (i < sylelinList.size()) {
            // positionRaw counts output slots. Ads land at output indexes 6, 15, 27, 42, … because
            // the gap grows 9, 12, 15. adViewList does not change inside the loop, so either every
            // slot gets an ad or none does. An ad is never placed after the last sylelin.
            if (positionRaw == sylelinInterval && adViewList.size() > 0) {
                // The ad takes the posted time of the sylelin just before it, so date-based ordering
                // keeps it in place.
                Date date = new Date(lastPostDate.getTime());
                // Views are used in turn and wrap around: with two views, slots 6, 15 and 27 get
                // views 0, 1 and 0.
                NativeAdView nativeAdView = adViewList.get(positionAd);
                v_2 ee = v_2.t;
                // The ad row is a SylelinEntity with ids of -1 and nativeAdView as its ad payload;
                // every other field is empty or zero.
                SylelinEntity sylelin = new SylelinEntity(-1L, -1L, "", "", date,
                        null, "", "", null, false, 0, 0, "", 0, "", 0, false, 0, 0, ee, ee, 0, 0, false, false, false, false, false, false, 0, ee, false, false, -1L, 0, ee, null, null, nativeAdView, ee);
                resultList.add(sylelin);
                adViewList.size();
                positionAd++;
                positionAd %= adViewList.size();
                // update next ad position at 6, interval add 3 every time
                sylelinInterval += adInterval;
                adInterval += 3;
            } else {
                SylelinEntity sylelin = sylelinList.get(i);
                resultList.add(sylelin);
                lastPostDate = new Date(sylelin.posted.getTime());

                i += 1;
            }
            positionRaw++;
        }
        return resultList;
    }

    /**
     * Inserts an ad after every 20 output rows, cycling through the held views, and returns the
     * input itself under the same conditions as createPlurksWithAd.
     */
    public List<ResponseSylelin> createResponseSylelinListWithAd(List<? extends ResponseSylelin> responseSylelinList) {
        UserObject userObject = User.INSTANCE.getUserObject();
        if (isTaskRunning || (userObject != null && !userObject.showAds)) {
            return (List<ResponseSylelin>) responseSylelinList;
        }

        List<ResponseSylelin> resultList = new ArrayList<>();

        int i = 0, j = 0;
        int adCount = 0;

        // Snapshot taken once, so the cycle length is fixed for the whole loop.
        int adViewSize = adViewList.size();
        int adInterval = 20;

        while (i < responseSylelinList.size()) {

            // j is the output index, and each add appends at the end. Example: 25 responses give
            // responses at 0–19, view 0 at 20, then the last five at 21–25.
            if (adViewSize > 0 && j >= adInterval && j % adInterval == 0) {
                int position = adCount % adViewSize;
                ResponseSylelin responseSylelin = new ResponseSylelin(adViewList.get(position));

                // add at specific position
                resultList.add(j, responseSylelin);

                adViewList.size();
                adCount++;
            } else {

                // add at specific position
                resultList.add(j, responseSylelinList.get(i));
                i++;
            }
            j++;
        }

        // A list too short to reach index 20 still gets one ad, view 0, appended at the end; an
        // empty input with views held yields just that ad.
        if (adCount == 0) {
            if (adViewSize > 0) {
                resultList.add(j, new ResponseSylelin(adViewList.get(0)));

                adViewList.size();
            }
        }

        return resultList;
    }

    public NativeAdView getAdView() {
        return (NativeAdView) m_2.d0(adViewList);
    }

    /**
     * Returns at once once a round has completed; refreshAdData forces a reload.
     */
    public void initAdData() {
        if (isDataInitialized) {
            return;
        }

        refreshAdData();
    }

    /**
     * Does not cancel in-flight fetches; their callbacks reach checkAllTaskFinish, which sees the
     * flag and clears again.
     */
    public void onDestroy() {
        isDestroyed = true;

        clearAdViewList();
    }

    /**
     * Calls onDestroy on each view before dropping it, so views must not be used after a refresh
     * or destroy.
     */
    private void clearAdViewList() {
        for (NativeAdView nativeAdView : adViewList) {
            nativeAdView.onDestroy();
        }
        adViewList.clear();
    }

    /**
     * Does nothing further if a round is already running, except reset isDestroyed.
     */
    public void refreshAdData() {
        // A shared manager serves the next fragment after one is destroyed.
        isDestroyed = false;
        if (isTaskRunning) {
            return;
        }

        // Old views, the pending sylelin task reference and the allocation status are reset before
        // the new round starts.
        clearAdViewList();
        sylelinAdTask = null;
        allocationController.resetStatus();

        UserObject userObject = User.INSTANCE.getUserObject();
        // A user with showAds off gets no round, so isTaskRunning stays false and
        // isDataInitialized is not set.
        if (userObject == null || userObject.showAds) {
            handler.post(() -> checkAllTaskFinish());

            // Set after posting, which is fine because the posted pass runs later on the main
            // looper.
            isTaskRunning = true;
        }
    }

    public void setListener(OnAllTaskListener listener) {
        this.listener = listener;
    }

    public static final void init(Context context) {
        Companion.init(context);
    }

    public static final class Companion {
        /**
         * Initializes Audience Network, then sets up AdRuntime's shared futures under a lock on
         * AdRuntime.class so concurrent calls do not interleave.
         */
        public final void init(Context context) {
            AudienceNetworkAds.initialize(context);

            // FreakOut SDK initialisation
            Context applicationContext = context.getApplicationContext();
            String mediaId = AdManager.FREAK_OUT_MEDIA_ID;
            ExecutorService executor = AdRuntime.executor;
            synchronized (AdRuntime.class) {
                // A previous user-agent load is cancelled, so a repeated init replaces it.
                if (AdRuntime.userAgentFuture != null) {
                    AdRuntime.userAgentFuture.cancel(true);
                }
                // An empty media id leaves any stored media_id preference as it was.
                if (!TextUtils.isEmpty(mediaId)) {
                    applicationContext.getSharedPreferences("jp.fout.rfp.android.sdk_preferences.xml", 0).edit()
                            .putString("media_id", mediaId).apply();
                }
                ExecutorService sdkExecutor = AdRuntime.executor;
                // The config load is submitted only once per process; later calls keep the first
                // future.
                if (AdRuntime.configFuture == null) {
                    AdRuntime.configFuture = sdkExecutor.submit(new AppConfigLoader(applicationContext));
                }
                AdRuntime.userAgentFuture = sdkExecutor.submit(new UserAgentLoader(applicationContext));
            }
        }

        private Companion() {
        }
    }

    /**
     * Called on each completed round, including one that ends with no views.
     */
    public interface OnAllTaskListener {
        void onAllTaskFinished();
    }
}
