/*
 * Fills the ad lists that callers read through getAllAdSylelin and getResponseAdList. prefetchAds
 * resets state and then starts three things in order: the Sylelin AdTask, which also kicks off the
 * response Flurry chain, the timeline Flurry chain, and the Google views. Each Flurry callback
 * decides whether to issue the next fetch, so a chain keeps itself going until its size or error
 * limit stops it. The Sylelin listener reports completion to the stored OnAllTaskListener.
 * Callbacks and getters share the lists and flags of the single instance.
 */
package com.sylelin.android.data.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.sylelin.android.SylelinApplication;
import com.sylelin.android.R;
import com.sylelin.android.data.SylelinEngine;
import com.sylelin.android.data.sylelin.Sylelin;
import com.sylelin.android.data.user.User;
import com.sylelin.android.util.AdViewSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton that gathers Sylelin ads from an AdTask, Flurry native ads for timeline and responses,
 * and Google native express views. It holds only the application context.
 */
public class NativeAdFetcher {
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * object.
     */
    private volatile static NativeAdFetcher instance;
    /**
     * Replaced on every prefetchAds call, even one that returns early, so the latest caller is the
     * one notified.
     */
    private OnAllTaskListener listener;
    final Context mContext;

    /**
     * for flurry
     */
    int mFetchFailCount;

    /**
     * Timeline所需要的Ads
     */
    List<FlurryAdNative> timelinePrefetchedAdList;
    /**
     * Filled by ResponseAdFetcher with usable response ads, up to 5.
     */
    List<FlurryAdNative> responsePrefetchedAdList;

    /**
     * Flurry ads whose fetch has been issued but has no result yet. Both the timeline and response
     * chains share this list, and their callbacks remove entries.
     */
    List<FlurryAdNative> mFetchingAdsList;
    /**
     * Replaced only by a non-null Sylelin result. prefetchAds does not clear it, so earlier ads
     * survive a failed or cancelled task.
     */
    List<Ad> mAdList;
    /**
     * Timeline Google views: 1 large followed by 4 normal.
     */
    private List<GoogleAd> googleAdList;
    private List<GoogleAd> responseGoogldAdList;

    int getAdTaskId;

    //Task state
    private boolean isFlurryFetchFinish;
    boolean isSylelinAdFetchFinish;
    private boolean isTaskRunning;

    /**
     * Drives the timeline chain. Every fetched result calls ensurePrefetchAmount, which may issue
     * one more fetch.
     */
    private FlurryAdNativeListener timelineAdListener = new FlurryAdNativeListener() {

        @Override
        public synchronized void onFetched(FlurryAdNative fan) {
            // Rejected ads are destroyed instead of kept.
            if (canUseThisAd(fan)) {
                timelinePrefetchedAdList.add(fan);
            } else {
                fan.destroy();
            }
            if (mFetchingAdsList.contains(fan)) {
                mFetchingAdsList.remove(fan);
            }
            // A success resets the counter, so only consecutive fetch errors count toward
            // MAX_FETCH_ATTEMPT.
            mFetchFailCount = 0;
            ensurePrefetchAmount();
            checkAllTaskFisish();
        }

        @Override
        public void onError(FlurryAdNative fan, FlurryAdErrorType errorType, int errorCode) {
            // Only FETCH errors count and continue the chain. Other error types start no new
            // fetch.
            if (errorType.equals(FlurryAdErrorType.FETCH)) {
                if (mFetchingAdsList.contains(fan)) {
                    fan.destroy();
                    mFetchingAdsList.remove(fan);
                }
                mFetchFailCount++;
                ensurePrefetchAmount();
            }
        }

        @Override
        public void onShowFullscreen(FlurryAdNative fan) {

        }

        @Override
        public void onCloseFullscreen(FlurryAdNative fan) {

        }

        @Override
        public void onAppExit(FlurryAdNative fan) {

        }

        @Override
        public void onClicked(FlurryAdNative fan) {
        }

        @Override
        public void onImpressionLogged(FlurryAdNative fan) {
        }
    };

    /**
     * Accepts an ad only when its secHqImage and secImage assets exist and are non-empty and its
     * source value does not begin with U+FFFD. A null ad is rejected.
     */
    final boolean canUseThisAd(FlurryAdNative ad) {
        if (ad != null) {
            FlurryAdNativeAsset localImageURL = null;
            localImageURL = ad.getAsset("secHqImage");
            FlurryAdNativeAsset offlineImageUrl = ad.getAsset("secImage");
            String campaignName = ad.getAsset("source").getValue();
            if (campaignName.startsWith("\uFFFD")) {
                return false;
            } else if (offlineImageUrl == null || TextUtils.isEmpty(offlineImageUrl.getValue())
                    || localImageURL == null || TextUtils.isEmpty(localImageURL.getValue())) {
                return false;
            }
            return true;
        }
        return false;

    }

    /**
     * Completion depends only on the Sylelin ad task; Flurry progress never gates it. With no
     * listener set, isTaskRunning stays true.
     */
    final synchronized void checkAllTaskFisish() {
        if (isSylelinAdFetchFinish && listener != null) {
            Log.d("AdFetcher", "all ad task finished");
            listener.onAllTaskFinished();
            isTaskRunning = false;
        }
    }

    /**
     * Example: with 3 usable ads and 2 consecutive errors, another fetch is issued. With 5 ads, or
     * 4 consecutive errors, the Flurry side is marked finished instead.
     */
    final synchronized void ensurePrefetchAmount() {
        if (timelinePrefetchedAdList.size() < 5 && mFetchFailCount < MAX_FETCH_ATTEMPT) {
            fetchAd();
        } else {
            isFlurryFetchFinish = true;
        }
    }

    private void fetchAd() {
        Log.d("AdFetcher", "fetch flurry ad");
        // Each attempt uses a new FlurryAdNative and records it as in flight before fetchAd, so
        // its callback can find it.
        FlurryAdNative ad = new FlurryAdNative(mContext, "Android-Timeline");
        ad.setListener(timelineAdListener);
        mFetchingAdsList.add(ad);
        ad.fetchAd();
    }

    /**
     * Builds 8 views in total. Each GoogleAd begins loading as soon as it is constructed.
     */
    private void fetchGoogldAd() {
        String timelineLargeAdId = mContext.getString(R.string.timeline_native_express_large);
        String timelineNormalAdId = mContext
                .getString(R.string.timeline_native_express);

        String responseAdId = mContext
                .getString(R.string.response_native_express);

        for (int i = 0; i < 1; i++) {
            NativeExpressAdView ad = new NativeExpressAdView(mContext);
            ad.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ad.setAdUnitId(timelineLargeAdId);
            // AdSize takes dp. The width is the screen-derived value from the constructor, and the
            // height is 250 for the large slot.
            ad.setAdSize(new AdSize(timelineLargeAdViewSize.width,
                    timelineLargeAdViewSize.height));
            googleAdList.add(new GoogleAd(ad));
        }

        for (int i = 0; i < 4; i++) {
            NativeExpressAdView ad = new NativeExpressAdView(mContext);
            ad.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ad.setAdUnitId(timelineNormalAdId);
            ad.setAdSize(new AdSize(timelineNormalAdViewSize.width,
                    timelineNormalAdViewSize.height));
            googleAdList.add(new GoogleAd(ad));
        }

        // Response views go to their own list and are read through getResponseAdList.
        for (int i = 0; i < 3; i++) {
            NativeExpressAdView ad = new NativeExpressAdView(mContext);
            ad.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ad.setAdUnitId(responseAdId);
            ad.setAdSize(new AdSize(responseAdViewSize.width,
                    responseAdViewSize.height));
            responseGoogldAdList.add(new GoogleAd(ad));
        }
    }

    private void fetchSylelinAd() {
        Log.d("AdFetcher", "fetch sylelin ad");

        // A nonzero id means a Sylelin ad task is pending, so no second one is submitted. Only
        // onSylelinFinish resets it.
        if (getAdTaskId == 0) {
            AdTask sylelinTask = new AdTask(mContext, null, 0, sylelinAdListener);
            getAdTaskId = SylelinEngine.getInstance().submit(sylelinTask);
        }

        // Response fetching runs alongside the Sylelin task; newAFetch ignores the call while a
        // chain is active.
        responseAdFetcher.newAFetch();
    }

    private SylelinAdListener sylelinAdListener = new SylelinAdListener() {

        // Clearing getAdTaskId lets the next fetchSylelinAd submit a new task. The finished flag
        // is set before checkAllTaskFisish so that the check sees it.
        @Override
        public void onSylelinFinish(List<Ad> result) {
            Log.d("test", "on load finish");
            if (result != null) {
                Log.d("test", "ad list count:" + result.size());
                mAdList = result;
            }
            getAdTaskId = 0;
            isSylelinAdFetchFinish = true;
            checkAllTaskFisish();
        }

        // onSylelinFail and onSylelinCancel finish like a null result.
        @Override
        public void onSylelinFail(String error) {
            onSylelinFinish(null);
        }

        @Override
        public void onSylelinCancel() {
            onSylelinFinish(null);
        }
    };

    private final AdViewSize timelineNormalAdViewSize;
    private final AdViewSize timelineLargeAdViewSize;
    private final AdViewSize responseAdViewSize;

    private static final int PREFETCHED_ADS_SIZE = 5;
    private static final int RESPONSE_ADS_SIZE = 3;
    private static final int MAX_FETCH_ATTEMPT = 4;

    private NativeAdFetcher(Context applicationContext) {
        timelinePrefetchedAdList = new ArrayList<FlurryAdNative>(5);
        responsePrefetchedAdList = new ArrayList<FlurryAdNative>(5);
        mFetchingAdsList = new ArrayList<FlurryAdNative>();
        mAdList = new ArrayList<Ad>();
        googleAdList = new ArrayList<GoogleAd>(5);
        responseGoogldAdList = new ArrayList<GoogleAd>(3);
        mContext = applicationContext.getApplicationContext();
        getAdTaskId = 0;
        isFlurryFetchFinish = false;
        isSylelinAdFetchFinish = false;
        isTaskRunning = false;
        // Despite its name, this holds the display density.
        float screenWidth = applicationContext.getResources()
                .getDisplayMetrics().density;
        // Example: a width of 1080 at density 3.0 gives 360, and subtracting 27 gives 333. All
        // three ad sizes share this width.
        int targetWidth = (int) (SylelinApplication.screenSize.width / screenWidth);
        targetWidth -= 27;

        timelineNormalAdViewSize = new AdViewSize(targetWidth, 130);
        timelineLargeAdViewSize = new AdViewSize(targetWidth, 250);
        responseAdViewSize = new AdViewSize(targetWidth, 80);
    }

    /**
     * Fetches one response ad at a time, each callback starting the next, until 5 usable ads are
     * held. failCount is reset when a chain starts, so a chain ends at its fourth fetch error.
     */
    class ResponseAdFetcher implements FlurryAdNativeListener {
        private int failCount;
        private boolean isRunning;

        ResponseAdFetcher() {
            failCount = 0;
            isRunning = false;
        }

        /**
         * Requests from the Android-Response space and shares the in-flight list with the timeline
         * chain.
         */
        private void fetch() {
            FlurryAdNative newAd = new FlurryAdNative(mContext, "Android-Response");
            newAd.setListener(this);
            mFetchingAdsList.add(newAd);
            newAd.fetchAd();
        }

        /**
         * isRunning stays true until the chain stops, so repeated calls cannot start a parallel
         * chain.
         */
        public void newAFetch() {
            if (!isRunning) {
                isRunning = true;
                failCount = 0;
                fetch();
            }
        }

        @Override
        public void onFetched(FlurryAdNative fan) {
            if (canUseThisAd(fan)) {
                responsePrefetchedAdList.add(fan);
            } else {
                fan.destroy();
            }
            if (mFetchingAdsList.contains(fan)) {
                mFetchingAdsList.remove(fan);
            }
            // Unlike the timeline chain, a success does not reset failCount here.
            if (responsePrefetchedAdList.size() < 5) {
                fetch();
            } else {
                isRunning = false;
            }
        }

        @Override
        public void onError(FlurryAdNative fan, FlurryAdErrorType errorType, int errorCode) {
            if (errorType.equals(FlurryAdErrorType.FETCH)) {
                if (mFetchingAdsList.contains(fan)) {
                    fan.destroy();
                    mFetchingAdsList.remove(fan);
                }
                failCount++;
                if (failCount < MAX_FETCH_ATTEMPT && responsePrefetchedAdList.size() < 5) {
                    fetch();
                } else {
                    isRunning = false;
                }
            }
        }

        @Override
        public void onShowFullscreen(FlurryAdNative fan) {
        }

        @Override
        public void onCloseFullscreen(FlurryAdNative fan) {
        }

        @Override
        public void onAppExit(FlurryAdNative fan) {
        }

        @Override
        public void onClicked(FlurryAdNative fan) {

        }

        @Override
        public void onImpressionLogged(FlurryAdNative fan) {
        }
    }

    /**
     * The context is used only on the first call. Later calls return the existing instance and
     * ignore the argument.
     */
    public static NativeAdFetcher getInstance(Context context) {
        if (instance == null) {
            synchronized (NativeAdFetcher.class) {
                if (instance == null)
                    instance = new NativeAdFetcher(context);
            }
        }
        return instance;
    }

    /**
     * Created along with the singleton, so one chain state lasts for its whole lifetime.
     */
    private ResponseAdFetcher responseAdFetcher = new ResponseAdFetcher();

    /**
     * Sylelin ads come first in their list order, falling back to Sylelin.getAd() when parsing fails.
     * They are followed by one bare Sylelin per timeline Google ad; Flurry ads are not included.
     */
    public List<Sylelin> getAllAdSylelin() {
        // Capacity covers both sources, matching the final size.
        ArrayList<Sylelin> sylelinAdList = new ArrayList<Sylelin>(mAdList.size() + googleAdList.size());

        for (int i = 0; i < mAdList.size(); i++) {
            Ad ad = mAdList.get(i);
            // A null result from parsing falls back to Sylelin.getAd(), so every Sylelin ad still
            // yields one entry with sylelinAd and isAd set.
            Sylelin sylelin = Ad.parseSylelinJson(mContext, ad.jsonData);

            if (sylelin == null) {
                sylelin = Sylelin.getAd();
            }

            sylelin.sylelinAd = ad;
            sylelin.isAd = true;
            sylelinAdList.add(sylelin);
        }

        // Each timeline Google view gets a new Sylelin that carries only the googleAd reference.
        for (GoogleAd ad : googleAdList) {
            Sylelin sylelin = new Sylelin();
            sylelin.googleAd = ad;
            sylelinAdList.add(sylelin);
        }

        return sylelinAdList;
    }

    /**
     * Returns a new ArrayList, so callers can reorder or remove entries without touching the
     * fetcher's list. The GoogleAd objects themselves are shared.
     */
    public ArrayList<GoogleAd> getResponseAdList() {
        return new ArrayList<GoogleAd>(responseGoogldAdList);
    }

    public interface OnAllTaskListener {
        public abstract void onAllTaskFinished();
    }

    /**
     * True while a prefetch is running or once the Sylelin task has ended, even if it ended
     * without ads.
     */
    public boolean isAdDataInit () {
        return isTaskRunning || isSylelinAdFetchFinish;
    }

    /**
     * Nothing is reset when a run is already in progress or the user has ads turned off. Only the
     * listener is updated.
     */
    public synchronized void prefetchAds(OnAllTaskListener al) {
        listener = al;
        User user = User.getInstance(mContext);

        if (isTaskRunning || !user.showAds) {
            return;
        }

        isFlurryFetchFinish = false;
        isSylelinAdFetchFinish = false;
        isTaskRunning = true;
        // Resetting here makes the error limit count from zero for this run.
        mFetchFailCount = 0;

        timelinePrefetchedAdList.clear();
        responsePrefetchedAdList.clear();
        mFetchingAdsList.clear();
        googleAdList.clear();

        // Goes first so the Sylelin task and the response chain start before the timeline chain.
        fetchSylelinAd();
        // With an empty list and zero failures, this always issues the first timeline fetch.
        ensurePrefetchAmount();
        fetchGoogldAd();
    }
}
