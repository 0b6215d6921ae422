/*
 * Base for fragments that log a screen view per load, pad their content for the bottom toolbar and
 * receive bus events. onCreate registers a PlurkerEventSubscriber on the default EventBus and
 * onDestroy unregisters it, so the subscription spans the fragment's whole life. onStart calls
 * onLoadScreen while loaded is false. onStop clears loaded only when resetOnStop is set, so the
 * next start logs again. Subclasses supply the content view, the screen name and refreshData,
 * which EventRefreshCoroutine calls for events with code 8.
 */
package app.core2;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsHelper;
import app.render.DrawUtils;
import app.timeline5.TimelineTabFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onActivityCreated by casting getActivity, so it is null before then and the cast
     * fails under any other host activity type.
     */
    public MainActivity activity;
    public final PlurkerEventSubscriber eventSubscriber = new PlurkerEventSubscriber(this);
    /**
     * Set by onLoadScreen; it keeps onStart from logging the same screen again.
     */
    public boolean loaded;
    /**
     * When true, every stop clears loaded, so the screen is logged again on the next start.
     */
    public boolean resetOnStop = false;
    public int statusBarHeight;

    public abstract View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract String getScreenName();

    public abstract void refreshData();

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.activity = (MainActivity) getActivity();
    }

    public boolean canReload() {
        return false;
    }

    public void onLoadScreen() {
        FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
        // Logs the screen view, then marks the fragment loaded. An override that skips super
        // leaves loaded false, so it runs on every start.
        AnalyticsHelper.logScreenView(getScreenName(),null);
        this.loaded = true;
    }

    public void onReady() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this.eventSubscriber);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // falls back to 24dp when the system dimension is not available
        int size = DrawUtils.getDimensionPixelSizeByName("status_bar_height", "dimen", "android", Resources.getSystem());
        this.statusBarHeight = size == 0 ? com.bumptech.glide.f_2.p(24) : size;

        View createContentView = createContentView(layoutInflater, viewGroup);

        // TimelineTabFragment keeps its padding. Every other fragment gets its existing bottom
        // padding plus the tab navigator's toolbarHeight.
        if (!(this instanceof TimelineTabFragment)) {
            MainActivity mainActivity = (MainActivity) getActivity();

            int i = 0;
            // With no MainActivity or no tabNavigator, i stays 0 and the padding is unchanged.
            if (!(mainActivity == null || mainActivity.tabNavigator == null)) {
                i = mainActivity.tabNavigator.toolbarHeight;
            }
            createContentView.setPadding(createContentView.getPaddingLeft(), createContentView.getPaddingTop(), createContentView.getPaddingRight(), createContentView.getPaddingBottom() + i);
        }
        return createContentView;
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, pairing with the registration in onCreate.
        EventBus.getDefault().unregister(this.eventSubscriber);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!this.loaded) {
            onLoadScreen();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.resetOnStop) {
            this.loaded = false;
        }
    }
}
