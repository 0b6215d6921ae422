/*
 * Shows the main tabbed screen for a logged-in user. onCreate sends a user who is not logged in to
 * NewStart and finishes. Otherwise it builds the TabPagerAdapter, either restoring its fragments
 * after recreation or selecting tab 0, and wraps it with the content view in a
 * ResponseFragmentBinding. That binding is registered with the default EventBus only between
 * onResume and onPause. Each onResume also checks whether a birthday or anniversary notice is due
 * and posts it through the shared handler after a short delay.
 */
package com.sylelin.android;

import navigation.TabPagerAdapter;

import utils.ResourceUtils;

import maintabs.BackPressedHandler;
import maintabs.DelayedRunnable;
import maintabs.ResponseFragmentBinding;
import maintabs.ResumeCallback;
import maintabs.TabFragment;

import init.ContextInitializer;

import helper.ActivityHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;
import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.PlurkerBirthday;
import com.sylelin.android.data.user.User;
import com.sylelin.android.preferences.PreferencesManager;
import com.sylelin.android.start.NewStart;
import com.sylelin.android.ui.adult.AdultContentNoticeActivity;

import component.ComponentManagerHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

import org.json.JSONObject;

public class MainTabsActivity
extends FragmentActivity
implements ComponentManagerHolder {

    public TabPagerAdapter tabController;
    /**
     * Created after tabController in onCreate. It is registered with EventBus in onResume and
     * unregistered in onPause, so it receives events only while the activity is resumed.
     */
    public ResponseFragmentBinding eventSubscriber;
    /**
     * Built in the constructor with the no-argument Handler, so it posts to the looper of the
     * thread that created the activity. onResume uses it for the delayed notice.
     */
    public final Handler handler;

    public PreferencesManager preferencesManager;

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    final public Object generatedComponent() {
        // Double-checked locking: the second null test inside componentLock stops two threads that
        // both saw null from each creating a manager. The volatile field makes the published
        // instance visible to threads that skip the lock.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.k(this, super.getDefaultViewModelProviderFactory());
    }

    public MainTabsActivity() {
        super();
        // Registered in the constructor so the initializer runs as soon as a context becomes
        // available, before onCreate.
        addOnContextAvailableListener(new ContextInitializer(this, 6));
        handler = new Handler();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Added before the login check, so it is registered even when the activity finishes
        // straight away.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, 0));

        preferencesManager = PreferencesManager.getInstance();

        // Without a login nothing below runs: the start screen opens with isAutoStartNext set and
        // this activity finishes.
        if (!User.INSTANCE.isLogin()) {
            Intent intent = new Intent(this, NewStart.class);
            intent.putExtra("isAutoStartNext", true);
            startActivity(intent);
            finish();
            return;
        }

        // A missing adult-content setting only opens the notice screen on top; tab setup still
        // continues.
        if (User.INSTANCE.getUserObject()
                .getPorn() == null) {
            Intent intent = new Intent();
            intent.setClass(this, AdultContentNoticeActivity.class);
            startActivity(intent);
        }

        getWindow().setFlags(67108864, 67108864);
        setContentView(R.layout.tabs);

        View containerView = findViewById(android.R.id.content);

        // initialize TabPagerAdapter
        tabController = new TabPagerAdapter(getSupportFragmentManager());

        // after recreation, restore the tab fragments and show the first one
        if (savedInstanceState != null) {
            // Each slot i is refilled from the fragment manager with the key String.valueOf(i),
            // for example "0" or "1". A slot may come back null, which the loop below skips.
            int i = 0;
            while (i < ((TabFragment[]) tabController.fragments).length) {
                ((TabFragment[]) tabController.fragments)[i] = (TabFragment) ((FragmentManager) tabController.fragmentManager)
                        .B(String.valueOf(i));
                i++;
            }
            // After recreation, slot 0 always becomes the current fragment, whichever tab was
            // current before.
            Object fragment = ((TabFragment[]) tabController.fragments)[0];
            a_2 transaction = ResourceUtils.beginTransaction((FragmentManager) tabController.fragmentManager,
                    (FragmentManager) tabController.fragmentManager);
            // Every non-null fragment is passed to i, and then fragment 0 is passed to l, before
            // g(false). currentFragment and currentIndex are then set to match.
            for (Object tabFragment : (TabFragment[]) tabController.fragments) {
                if (tabFragment == null) continue;
                transaction.i((TabFragment) tabFragment);
            }
            transaction.l((TabFragment) fragment);
            transaction.g(false);
            tabController.currentFragment = (TabFragment) fragment;
            tabController.currentIndex = 0;
        } else {
            tabController.selectTab(0);
        }
        // prepare event subscriber
        eventSubscriber = new ResponseFragmentBinding(containerView, tabController);

        long time = System.currentTimeMillis();
        // Stores the current time in milliseconds under APP_PAUSE_TO_BACKGROUND_TIME in e_2.b.
        // apply writes the change to disk asynchronously.
        SharedPreferences.Editor editor = e_2.b.edit();
        editor.putLong("APP_PAUSE_TO_BACKGROUND_TIME", time);
        editor.apply();

    }

    @Override
    public final void onPause() {
        super.onPause();

        // Unregister events.
        EventBus.getDefault()
                .unregister(eventSubscriber);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Register for events.
        EventBus.getDefault()
                .register(eventSubscriber);
        ActivityHelper.registerCallback(this, new ResumeCallback(0, this));

        eventSubscriber.bind();

        Plurker user = User.INSTANCE.getUser();
        Calendar calendar = Calendar.getInstance();
        // 0 = none, 1 = birthday, 2 to 5 = anniversary by years
        int showType = 0;
        int currentDayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int birthdayNotificationShowInYear;
        // Both stored values are compared with today's day of year. With no current token they
        // default to 0, and DAY_OF_YEAR starts at 1, so a 0 never suppresses a notice.
        if (PreferencesManager.currentToken != null) {
            birthdayNotificationShowInYear = ((JSONObject) this.preferencesManager.userPreferences
                    .get(PreferencesManager.currentToken.key)).optInt("birthday_noti_show_in_year", 0);
        } else {
            birthdayNotificationShowInYear = 0;
        }
        int[] anniversaryDays = User.INSTANCE.getUserObject()
                .getAnniversaryDaysArray();
        int showAnniversaryNotificationInYear;
        if (PreferencesManager.currentToken != null) {
            showAnniversaryNotificationInYear = ((JSONObject) this.preferencesManager.userPreferences
                    .get(PreferencesManager.currentToken.key)).optInt("anniversary_noti_show_days", 0);
        } else {
            showAnniversaryNotificationInYear = 0;
        }
        PlurkerBirthday birthday = user.plurkerBirthday;
        // The birthday notice takes priority over the anniversary notice. Each is skipped when its
        // stored day equals today.
        if (birthday != null && birthday.compareDayOfYear(calendar) && birthdayNotificationShowInYear != currentDayOfYear) {
            showType = 1;
        } else if (anniversaryDays[0] > 0 && anniversaryDays[1] < 2 && showAnniversaryNotificationInYear != currentDayOfYear) {
            if (anniversaryDays[0] < 3) {
                showType = 2;
            } else if (anniversaryDays[0] >= 5) {
                if (anniversaryDays[0] < 10) {
                    showType = 4;
                } else {
                    showType = 5;
                }
            } else {
                showType = 3;
            }
        }

        // The notice is posted 500 ms later with its type, the anniversary array and today's day
        // of year; nothing is posted when showType is 0.
        if (showType != 0) {
            handler.postDelayed(new DelayedRunnable(this,
                    showType,
                    anniversaryDays,
                    currentDayOfYear), 500);
        }
    }

}
