/*
 * Main tab screen, which also routes incoming intents. onCreate starts the reactions sync and
 * connection managers, builds or restores the tab fragments, and only then hands the launch intent
 * to handleIntent, which needs the tab bar for tab requests. onNewIntent sends later intents down
 * the same path. onResume sends logged-out users to login, refreshes user data and may post a
 * delayed birthday or anniversary greeting. onDestroy stops the connection manager that onCreate
 * started. onPause and onResume pair the EventBus unregister and register of the tab bar.
 */
package com.sylelin.android;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.V_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.b0_2;

import app.util3.CollectionUtils;

import com.sylelin.android.data.plurker.Plurker;
import com.sylelin.android.data.plurker.PlurkerBirthday;
import com.sylelin.android.data.TaskManager;
import com.sylelin.android.data.user.User;
import com.sylelin.android.data.user.UserTask;
import com.sylelin.android.data.user.UserObject;
import com.sylelin.android.preferences.AccountTokenStore;
import com.sylelin.android.start.LoginActivity;
import com.sylelin.android.ui.adult.AdultContentNoticeActivity;

import app.connection.ConnectTask;
import app.connection.ConnectionManager;

import app.common2.IdListFormatter;

import app.content.PreloadManager;
import app.core2.BaseFragment;
import app.core2.ReminderPickerTask;
import app.core2.ServiceLocatorLazy;
import app.core2.ToolbarView;
import app.dispatch5.LambdaDispatcher;
import app.reactions2.ReactionsStore;
import app.reactions2.ReactionsSyncTask;
import app.register.EventRouter;
import app.support.AppUtils;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import lazyinit.LazyFactory;

import org.json.JSONObject;

import androidx.core.content.ContextCompat;

import prefs.AppPreferences;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import tabs.TabManager;

import kotlin.text.StringsKt;

public final class MainActivity extends FragmentActivity {
    // The stability marker that the Compose compiler writes on each class; read by its listeners.
    public static final int $stable = 8;
    public static final int DEFAULT_TAB_INDEX = 0;
    public AccountTokenStore preferences;
    public TabManager tabPager;
    public ToolbarView tabNavigator;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Both managers are created on first getValue with synchronized initialization; the fields are
     * typed Object and cast to Lazy at each use.
     */
    public final Object connectionManagerLazy = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocatorLazy(this, 0));
    public final Object syncManagerLazy = LazyFactory.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceLocatorLazy(this, 1));
    /**
     * Registered in a field initializer, so registration happens before the activity starts, which
     * the activity result API requires; onCreate launches it for the notification permission.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new b0_2(2), new activityresults.PermissionResultCallback(13));

    /**
     * Without a login, only two kinds of intent are passed to handleDeepLink: web links whose last
     * path segment is changePassword or whose path starts with /mail/confirm/reset2fa, and any
     * intent that is not a web link. Other web links open LoginActivity. Every logged-out branch
     * finishes this activity. With a login, a tab_index extra selects that tab; any other intent
     * goes to handleDeepLink.
     */
    public final void handleIntent(Intent intent) {
        if (!User.INSTANCE.isLogin()) {
            String path = null;
            if (AppUtils.Companion.isSylelinWebLink(intent)) {
                Uri data = intent != null ? intent.getData() : null;
                List<String> pathSegments = data != null ? data.getPathSegments() : null;
                if (!Intrinsics.areEqual(pathSegments != null ? CollectionUtils.lastOrNull(pathSegments) : null, "changePassword")) {
                    Uri data2 = intent != null ? intent.getData() : null;
                    if (data2 != null) {
                        path = data2.getPath();
                    }
                    // A null path is treated like any other non-reset path and leads to the login
                    // screen.
                    if (path == null || !StringsKt.startsWith(path, "/mail/confirm/reset2fa", false)) {
                        LoginActivity.start(this);
                        finish();
                        return;
                    }
                    AppUtils.Companion.handleDeepLink(this, intent);
                    finish();
                    return;
                }
            }
            AppUtils.Companion.handleDeepLink(this, intent);
            finish();
            return;
        }
        // -1 is the default for a missing extra and is mapped to null, so an explicit tab_index of
        // -1 also counts as no tab request.
        Integer tabIndex = intent != null ? Integer.valueOf(intent.getIntExtra("tab_index", -1)) : null;
        if (tabIndex != null && tabIndex.intValue() == -1) {
            tabIndex = null;
        }
        if (tabIndex != null) {
            int intValue = tabIndex.intValue();
            if (intent != null) {
                // Removing the extra means handling the same intent again finds no tab index and
                // falls through to handleDeepLink.
                intent.removeExtra("tab_index");
            }
            ToolbarView bar = this.tabNavigator;
            // When the tab bar is not built yet, a tab request is not lost but goes to
            // handleDeepLink. Example: tab_index 2 with a tab bar calls selectTab(2) and returns.
            if (bar != null) {
                bar.selectTab(intValue);
                if (bar != null) {
                    return;
                }
            }
        }
        AppUtils.Companion.handleDeepLink(this, intent);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int index = 0;
        // An activity already finishing skips all setup, including the manager start-up below.
        if (isFinishing()) {
            return;
        }
        ReactionsStore syncManager = (ReactionsStore) ((Lazy) this.syncManagerLazy).getValue();
        syncManager.getClass();
        app.coroutines.CoroutineLauncher.launch(syncManager.scope, null, null, new ReactionsSyncTask(syncManager, null), 3);
        ConnectionManager connectionManager = (ConnectionManager) ((Lazy) this.connectionManagerLazy).getValue();
        // The running flag is set before ConnectTask is launched; onDestroy clears it again.
        connectionManager.running.set(true);
        app.coroutines.CoroutineLauncher.launch(connectionManager.scope, null, null, new ConnectTask(connectionManager, null), 3);
        getOnBackPressedDispatcher().addCallback(this, new V_2(1, this));
        this.preferences = AccountTokenStore.getInstance();
        User user = User.INSTANCE;
        if (user.isLogin()) {
            UserObject userObject = user.getUserObject();
            // A logged-in user whose porn value is null, or who has no user object at all, is
            // shown AdultContentNoticeActivity over this screen.
            if ((userObject != null ? userObject.getPorn() : null) == null) {
                Intent intent = new Intent();
                intent.setClass(this, AdultContentNoticeActivity.class);
                startActivity(intent);
            }
        }
        getWindow().setFlags(67108864, 67108864);
        setContentView(R.layout.activity_main);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        TabManager tabManager = new TabManager(supportFragmentManager);
        // After recreation, the fragment manager still holds the old tab fragments, so they are
        // looked up by their tags "0", "1", … instead of being created again; tab 0 becomes
        // current.
        if (bundle != null) {
            // Reattach the tab fragments restored by the fragment manager
            while (true) {
                BaseFragment[] fragments = (BaseFragment[]) tabManager.fragments;
                if (index >= fragments.length) {
                    break;
                }
                fragments[index] = (BaseFragment) ((FragmentManager) tabManager.fragmentManager).findFragmentByTag(String.valueOf(index));
                index++;
            }
            BaseFragment firstFragment = ((BaseFragment[]) tabManager.fragments)[0];
            FragmentManager fragmentManager = (FragmentManager) tabManager.fragmentManager;
            a_2 transaction = IdListFormatter.beginTransaction(fragmentManager, fragmentManager);
            for (BaseFragment fragment : (BaseFragment[]) tabManager.fragments) {
                if (fragment != null) {
                    transaction.i(fragment);
                }
            }
            transaction.l(firstFragment);
            transaction.g(false);
            tabManager.currentFragment = firstFragment;
            tabManager.currentIndex = 0;
        } else {
            // On a fresh start the first tab is created and selected through TabManager.
            tabManager.select(0);
        }
        View contentView = findViewById(android.R.id.content);
        Intrinsics.checkNotNull(contentView);
        this.tabNavigator = new ToolbarView(contentView, tabManager);
        this.tabPager = tabManager;
        // Runs after tabNavigator is assigned, because handleIntent selects requested tabs through
        // it.
        handleIntent(getIntent());
        if (user.isLogin()) {
            // The version check is submitted only for a logged-in user; VersionCheck receives the
            // result.
            TaskManager.shared.submitTask(new UserTask(this, UserTask.CMD_CHECK_VERSION, null, new VersionCheck(this)));
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The current time is stored under APP_PAUSE_TO_BACKGROUND_TIME when the activity is
        // created.
        SharedPreferences.Editor edit = AppPreferences.preferences.edit();
        edit.putLong("APP_PAUSE_TO_BACKGROUND_TIME", currentTimeMillis);
        edit.apply();
        // Returns early below SDK 33 or when the permission check returns 0; otherwise the
        // permission is requested through permissionLauncher.
        if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
            return;
        }
        this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Reading the lazy here creates the manager if onCreate returned before touching it.
        // Clearing running and the callback before shutdown reverses what onCreate set.
        ConnectionManager connectionManager = (ConnectionManager) ((Lazy) this.connectionManagerLazy).getValue();
        connectionManager.running.set(false);
        connectionManager.callback.set(null);
        connectionManager.shutdown();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ToolbarView bar = this.tabNavigator;
        if (bar != null) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(bar);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This login check runs on every resume, so a logout while the activity was in the
        // background sends the user to login.
        if (!User.INSTANCE.isLogin()) {
            LoginActivity.start(this);
            finish();
            return;
        }
        ToolbarView bar = this.tabNavigator;
        if (bar != null) {
            org.greenrobot.eventbus.EventBus.getDefault().register(bar);
        }
        PreloadManager.initialize(this, new LambdaDispatcher(20, this));
        User user = User.INSTANCE;
        user.updateUser(getApplicationContext(), false, new EventRouter(21, this));
        ToolbarView bar2 = this.tabNavigator;
        if (bar2 != null) {
            bar2.refresh();
        }
        Plurker plurker = user.getUser();
        Calendar calendar = Calendar.getInstance();
        // Day of the year, starting at 1; both stored "already shown" values are compared with it.
        int dayOfYear = calendar.get(6);
        AccountTokenStore settings = this.preferences;
        Integer anniversaryOffset = null;
        // Null when there is no token store, and 0 when there is no current token; 0 never matches
        // a day of the year, so the greeting is not blocked in that case.
        Integer birthdayShownDay = settings != null
                ? Integer.valueOf(AccountTokenStore.currentToken != null
                        ? ((JSONObject) settings.tokenData.get(AccountTokenStore.currentToken.key)).optInt("birthday_noti_show_in_year", 0)
                        : 0)
                : null;
        AccountTokenStore settings2 = this.preferences;
        Integer anniversaryShownDay = settings2 != null
                ? Integer.valueOf(AccountTokenStore.currentToken != null
                        ? ((JSONObject) settings2.tokenData.get(AccountTokenStore.currentToken.key)).optInt("anniversary_noti_show_days", 0)
                        : 0)
                : null;
        UserObject userObject = user.getUserObject();
        int[] anniversaryDays = userObject != null ? userObject.getAnniversaryDaysArray() : null;
        // The first element is taken as the number of anniversary years; a missing or empty array
        // gives null, which rules out any anniversary greeting.
        Integer anniversaryYears = (anniversaryDays == null || anniversaryDays.length == 0) ? null : Integer.valueOf(anniversaryDays[0]);
        int eligible = 1;
        // Greeting to show: 1 for the birthday, 2 to 5 for anniversary tiers
        int greetingType = 0;
        PlurkerBirthday plurkerBirthday;
        // The birthday comes first: it wins when the birthday falls on today and today is not the
        // stored shown day; otherwise the anniversary rules are checked.
        if (plurker != null && (plurkerBirthday = plurker.plurkerBirthday) != null
                && plurkerBirthday.compareDayOfYear(calendar)
                && (birthdayShownDay == null || birthdayShownDay.intValue() != dayOfYear)) {
            greetingType = 1;
        } else if (anniversaryYears != null && anniversaryYears.intValue() > 0) {
            Intrinsics.checkNotNullParameter(anniversaryDays, "<this>");
            if (1 < anniversaryDays.length) {
                anniversaryOffset = Integer.valueOf(anniversaryDays[1]);
            }
            // Eligible only when a second array element exists and is below 2; a one-element array
            // always blocks the greeting.
            if (anniversaryOffset == null || anniversaryOffset.intValue() >= 2) {
                eligible = 0;
            }
            // Tiers by years: below 3 gives 2, below 5 gives 3, below 10 gives 4, else 5. Example:
            // years 4, offset 0, stored day 100, today day 150 gives type 3.
            if (eligible != 0 && (anniversaryShownDay == null || anniversaryShownDay.intValue() != dayOfYear)) {
                int years = anniversaryYears.intValue();
                greetingType = 5;
                if (years < 3) {
                    greetingType = 2;
                } else if (years < 5) {
                    greetingType = 3;
                } else if (years < 10) {
                    greetingType = 4;
                }
            }
        }
        if (greetingType != 0) {
            // Runs 500 ms later on the main-thread handler with the type, the years and the day,
            // so the greeting appears after the resume work above.
            this.handler.postDelayed(new ReminderPickerTask(this, greetingType, anniversaryYears, dayOfYear), 500L);
        }
    }
}
