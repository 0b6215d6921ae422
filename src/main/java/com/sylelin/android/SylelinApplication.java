/*
 * Bootstraps the app process: onCreate stores the static instance, starts dependency injection,
 * then calls initAppState to open both databases, bind shared preferences, install the image
 * loader, prune the on-disk image cache and load theme colors. After that it migrates stored
 * settings across app version changes, rebuilds notification channels, converts the stored
 * birthday format, restores the logged-in user and launches background sync. Order matters because
 * later steps read statics filled by earlier ones, such as AppPreferences.preferences and
 * ThemeColors2.theme. The SyncContext is also looked up in the dependency container started at the
 * top of onCreate.
 */
package com.sylelin.android;

import com.squareup.picasso.Picasso;

import app.remoteconfig.RemoteConfigDefaults;

import app.analytics.AnalyticsHelper;
import app.article.EventHandler;
import app.bones.CircleIconDrawable;
import app.core2.ForegroundTracker;
import app.core2.NotificationSettingsListener;
import app.core2.ReminderFlagAction;
import app.core2.UserNotificationRefresher;
import notify.ScreenCancelCallback;
import kotlin.jvm.internal.Intrinsics;
import app.di2.Reflection;
import app.editor.input2.ThemeColors;
import app.editor.input2.ThemeColors2;
import cache.ImageCache;
import app.sync.SyncContext;
import sync.SyncStartBlock;
import app.util3.AppUtils;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.bumptech.glide.f_2;
import com.sylelin.android.data.NewSylelinSqliteHelper;
import com.sylelin.android.data.SylelinDatabaseHelper;
import com.sylelin.android.data.TaskManager;
import com.sylelin.android.data.ad.AdManager;
import com.sylelin.android.data.ad.AdTask;
import com.sylelin.android.data.friends.CliqueController;
import com.sylelin.android.data.user.User;
import com.sylelin.android.preferences.AccountTokenStore;

import org.koin.android.ext.android.ComponentCallbackExtKt;

import prefs.AppPreferences;

import loader.BitmapLoader;

import org.json.JSONException;
import org.json.JSONObject;
import org.koin.core.context.GlobalContext;

import androidx.core.content.ContextCompat;

import sequence.AnalyticsLambda;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ArrayBlockingQueue;

import coroutines.BuildersKt;

public final class SylelinApplication extends Application {
    /**
     * Assigned at the start of onCreate. initAppState reads it, so that method must not run before
     * onCreate.
     */
    public static SylelinApplication instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final UserNotificationRefresher startupHelper = new UserNotificationRefresher(this);
    /**
     * Registered as activity lifecycle callbacks near the end of onCreate. The two
     * ReminderFlagAction instances differ only in the int passed to them.
     */
    public final ForegroundTracker lifecycleCallbacks = new ForegroundTracker(
            new AnalyticsLambda(7),
            new ReminderFlagAction(this, 0),
            new ReminderFlagAction(this, 1)
    );

    /**
     * Registered only after the version migration and birthday steps in onCreate. Preference edits
     * made before that point do not reach this listener.
     */
    public final NotificationSettingsListener preferenceListener = new NotificationSettingsListener(this);

    /**
     * Runs once from onCreate, after Koin has started. The theme must be loaded before the three
     * CircleIconDrawable fields at the end are built, because they read their colors from
     * ThemeColors2.theme.
     */
    public final void initAppState() {
        // Only creates the ORMLite helper singleton here. The database file is opened later, on
        // first use.
        SylelinDatabaseHelper.getInstance(instance.getApplicationContext());

        // All three static fields point to the same SharedPreferences object, so a write through
        // any one is seen through the others. onCreate reads preferences right after this method
        // returns.
        AppPreferences.preferences = AppPreferences.prefs = AppPreferences.sharedPreferences = getSharedPreferences("SYLELIN_PREFERENCES", Context.MODE_PRIVATE);

        AdManager.Companion.init(this);

        // Installs this Picasso instance as the global one. Picasso accepts a singleton only once
        // and only before its default instance is first used.
        Picasso imageLoader = new Picasso.Builder(this).build();
        Picasso.setSingletonInstance(imageLoader);

        // The icon font is read from the APK assets and kept statically for other code to use.
        AppPreferences.iconTypeface = Typeface.createFromAsset(getResources().getAssets(), "SylelinIconFont.ttf");

        ImageCache cache = ImageCache.instance;
        // The image cache lives in two subfolders of the app cache dir. Files in keep are pruned
        // after 72 hours and files in other after 12 hours, as shown below.
        File imagesDir = new File(getCacheDir(), "images");
        cache.keepDir = new File(imagesDir, "keep");
        cache.otherDir = new File(imagesDir, "other");

        cache.keepDir.getAbsolutePath();
        cache.otherDir.getAbsolutePath();

        // A pool of three reusable 4096-byte buffers. The queue's capacity is 3, so each of the
        // three offers succeeds and the pool starts full.
        cache.bufferPool = new ArrayBlockingQueue<>(3);
        cache.bufferPool.offer(new byte[4096]);
        cache.bufferPool.offer(new byte[4096]);
        cache.bufferPool.offer(new byte[4096]);

        // Creates the folders on first run. mkdirs also creates the parent images folder if it is
        // missing.
        if (!cache.keepDir.exists()) {
            if (!cache.keepDir.mkdirs()) {
                cache.keepDir.getAbsolutePath();
            }
        }

        if (!cache.otherDir.exists()) {
            if (cache.otherDir.mkdirs()) {
                cache.otherDir.getAbsolutePath();
            }
        }

        // listFiles returns null when a folder is missing or unreadable, which is why both loops
        // below check for null.
        File[] keepFiles = cache.keepDir.listFiles();
        File[] otherFiles = cache.otherDir.listFiles();
        // A single timestamp is taken for the whole pass, so every file is measured against the
        // same moment.
        long currentTime = System.currentTimeMillis();
        final long KEEP_MAX_AGE = 259200000L; // 3 days
        final long OTHER_MAX_AGE = 43200000L; // 12 hours

        if (keepFiles != null) {
            for (File file : keepFiles) {
                // Example: a keep file last modified 80 hours ago has an age of 288000000 ms,
                // which is at least 259200000, so it is deleted. A file modified 70 hours ago
                // (252000000 ms) is kept.
                long age = currentTime - file.lastModified();
                if (age >= KEEP_MAX_AGE) {
                    file.delete();
                    file.getName();
                }
            }
        }

        if (otherFiles != null) {
            for (File file : otherFiles) {
                // Example: a file 13 hours old (46800000 ms) reaches the 43200000 ms limit and is
                // deleted, while one 11 hours old is kept. Delete results are not checked.
                long age = currentTime - file.lastModified();
                if (age >= OTHER_MAX_AGE) {
                    file.delete();
                    file.getName();
                }
            }
        }

        cache.keepDir.getFreeSpace();

        HashMap<String, Integer> colorMap = ThemeColors2.colorMap;
        // Base palette taken from color resources and stored in static fields before any theme
        // file is applied.
        ThemeColors2.backgroundColor = ContextCompat.getColor(this, R.color.app_w);
        ThemeColors2.accentColor = ContextCompat.getColor(this, R.color.ice_blue);
        ContextCompat.getColor(this, R.color.blue);
        ThemeColors2.textColor = ContextCompat.getColor(this, R.color.text_main);
        ThemeColors2.subtleColor = ContextCompat.getColor(this, R.color.text_sub0);
        ThemeColors2.borderColor = ContextCompat.getColor(this, R.color.border);
        ThemeColors2.highlightColor = ContextCompat.getColor(this, R.color.highlight);
        ThemeColors2.linkColor = ContextCompat.getColor(this, R.color.link_color);
        ThemeColors2.iconColor = ContextCompat.getColor(this, R.color.icon_color);

        try {
            // Loads the theme file named by THEME_FILE_NAME, falling back to the built-in default
            // name. Any exception is swallowed, so ThemeColors2.theme and current keep whatever
            // they held before.
            ThemeColors.initDefaults(this);
            String themeFileName = AppPreferences.preferences.getString("THEME_FILE_NAME", "default.plurktheme");
            ThemeColors2.current = ThemeColors2.theme = new ThemeColors(ThemeColors.loadThemeFile(this, themeFileName));
        } catch (Exception exception) {
        }

        try {
            Locale locale = Locale.US;
            // Colors come from a JSON file when that file exists. Otherwise, or when the file
            // holds invalid JSON, they are filled from two parallel resource arrays.
            if (BitmapLoader.fileExists(f_2.v(locale))) {
                ThemeColors2.loadColors(new JSONObject(BitmapLoader.readFile(f_2.v(locale))));
            } else {
                colorMap = ThemeColors2.colorMap;
                String[] colorNames = getResources().getStringArray(R.array.colorNames);
                int[] colorValues = getResources().getIntArray(R.array.colorValues);
                // The ":" key gets a fixed value. Then names and values are paired by index, so
                // colorNames[i] maps to colorValues[i], and colorValues must be at least as long
                // as colorNames.
                colorMap.put(":", 0xFFC1C1C1);
                for (int i = 0; i < colorNames.length; ++i) {
                    colorMap.put(colorNames[i], colorValues[i]);
                }
            }
        } catch (JSONException e) {
            // Same fallback as the else branch above, so a corrupt color file still leaves
            // colorMap filled.
            e.printStackTrace();
            String[] colorNames = getResources().getStringArray(R.array.colorNames);
            int[] colorValues = getResources().getIntArray(R.array.colorValues);
            colorMap = ThemeColors2.colorMap;
            colorMap.put(":", 0xFFC1C1C1);
            for (int i = 0; i < colorNames.length; ++i) {
                colorMap.put(colorNames[i], colorValues[i]);
            }
        }

        // These drawables take their colors from ThemeColors2.theme, so they must be created after
        // the theme load above.
        ThemeColors2.primaryFont = new CircleIconDrawable("\uf05e",
                ThemeColors2.theme.getColor("timeline.sylelin.bookmark.background"));
        ThemeColors2.secondaryFont = new CircleIconDrawable("\uf061",
                ThemeColors2.theme.getColor("timeline.sylelin.pinned.background"));
        ThemeColors2.iconFont = new CircleIconDrawable("\uf02a",
                ThemeColors2.theme.getColor("timeline.sylelin.private.background"));

        // Opens new_sylelin.db, or reuses it if already open, so later callers get the cached
        // connection.
        NewSylelinSqliteHelper.getDatabase(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first because initAppState and the steps that follow read
        // SylelinApplication.instance.
        SylelinApplication.instance = this;

        // From API 28, WebView does not allow one data directory to be shared across processes.
        // Any process whose name differs from the package name therefore gets its own suffix, and
        // this must happen before a WebView is created in that process.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            String packageName = instance.getPackageName();
            if (!Intrinsics.areEqual(packageName, processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Start Dependency Injection
        EventHandler koinSetup = new EventHandler(2, this);
        // Koin must be running before initAppState and before the SyncContext lookup at the end of
        // this method.
        GlobalContext.INSTANCE.startKoin(koinSetup);

        initAppState();

        // Starts a remote config fetch. onCreate does not wait for its result.
        RemoteConfigDefaults.instance.remoteConfig.fetch();

        // handle app version change
        int lastVersion = AppPreferences.preferences.getInt("REGISTERED_APP_VERSION", 0);
        int currentVersion = AppUtils.getAppVersionCode(this);

        // On the first run only the current version is recorded. On any version change, every key
        // containing LOCALE_ is removed, the theme is reset if the old version was 200 or lower,
        // and the new version is stored. Example: stored 150 with current 210 removes the LOCALE_
        // keys, resets the theme and writes 210. Stored 210 with current 210 changes nothing.
        if (lastVersion == 0) {
            SharedPreferences.Editor editor = AppPreferences.preferences.edit();
            editor.putInt("REGISTERED_APP_VERSION", currentVersion);
            editor.apply();
        } else if (lastVersion != currentVersion) {
            SharedPreferences preferences = AppPreferences.preferences;
            Map<String, ?> prefsMap = preferences.getAll();
            // Matching keys are collected first and then removed together with a single apply.
            final List<String> localSettingsKeys = new LinkedList<>();
            for (String key : prefsMap.keySet()) {
                if (key.contains("LOCALE_"))
                    localSettingsKeys.add(key);
            }

            SharedPreferences.Editor editor = preferences.edit();
            for (String key : localSettingsKeys)
                editor.remove(key);
            editor.apply();

            if (lastVersion <= 200) {
                editor = AppPreferences.preferences.edit();
                editor.putString("THEME_FILE_NAME", "default.plurktheme");
                editor.apply();
            }

            editor = AppPreferences.preferences.edit();
            editor.putInt("REGISTERED_APP_VERSION", currentVersion);
            editor.apply();
        }

        // notification channel
        Object systemService = getSystemService(NOTIFICATION_SERVICE);
        NotificationManager notificationManager = systemService instanceof NotificationManager
                ? (NotificationManager)systemService : null;

        // Notification channels exist only from API 26. Every existing channel is deleted and then
        // one channel from ScreenCancelCallback is created, so only that channel remains.
        if (Build.VERSION.SDK_INT >= 26
                && notificationManager != null) {
            for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
                notificationManager.deleteNotificationChannel(channel.getId());
            }
            ScreenCancelCallback.prepareChannel();
            NotificationChannel sylelin_channel = ScreenCancelCallback.createChannel();
            notificationManager.createNotificationChannel(sylelin_channel);
        }

        // migrate birthday data format
        AccountTokenStore accountTokenStore = AccountTokenStore.getInstance();
        // Stays null if reading or parsing the stored user data throws, and a null value skips the
        // migration.
        JSONObject userData = null;
        try {
            userData = new JSONObject(accountTokenStore.getUserData(AccountTokenStore.currentToken));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (userData != null) {
            String birthday = userData.optString("date_of_birth");
            // Only values shorter than 11 characters are treated as the yyyy-MM-dd form, which is
            // 10 characters long. The new form is longer, so a value that has already been
            // migrated is not converted again. A missing field reads as an empty string, fails to
            // parse and is removed.
            if (birthday.length() < 11) {
                DateFormat dateFormat7 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Both formats use GMT, so the calendar day does not shift when the value is
                // reformatted.
                dateFormat7.setTimeZone(TimeZone.getTimeZone("GMT"));
                Date birthdayDate = null;
                try {
                    birthdayDate = dateFormat7.parse(birthday);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (birthdayDate != null) {
                    DateFormat dateFormat6 = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                    dateFormat6.setTimeZone(TimeZone.getTimeZone("GMT"));
                    // The result is the same day written as "EEE, dd MMM yyyy HH:mm:ss z", with
                    // the time set to 00:00:00 GMT.
                    String birthdayNewFormat = dateFormat6.format(birthdayDate);
                    try {
                        userData.put("date_of_birth", birthdayNewFormat);
                        AnalyticsHelper.logEvent("birthday_data_format_migrated", null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        userData.remove("date_of_birth");
                    }
                } else {
                    userData.remove("date_of_birth");
                }

                // Saved back whenever this branch ran, whether the field was converted or removed.
                accountTokenStore.setUserData(AccountTokenStore.currentToken, userData.toString());
            }
        }

        // init User
        User user = User.INSTANCE;
        // Initialized after the birthday migration has written its changes to the token store.
        user.init(AccountTokenStore.getInstance());
        user.refreshPlurkerData();

        app.core2.AppUtils.runStartupTasks(this);
        // Ad loading, the refresh of other accounts and the clique list fetch run only for a
        // logged-in user. AdTask goes through TaskManager, so it is tracked and removed once it
        // finishes.
        if (user.isLogin()) {
            AdTask adTask = new AdTask(this, null, 3, null);
            TaskManager.shared.submitTask(adTask);

            user.updateNonCurrentUser(this);
            CliqueController.INSTANCE.getCliqueList(this);
        }

        AppPreferences.preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // Gets the SyncContext singleton from Koin's root scope, which relies on startKoin at the
        // top of onCreate.
        SyncContext syncContext = (SyncContext) ComponentCallbackExtKt.getKoin(this)
                .getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SyncContext.class), null, null);
        SyncStartBlock syncBlock = new SyncStartBlock(syncContext, null);
        // Launches the sync block as a coroutine in the sync context's scope, so onCreate returns
        // without waiting for sync to finish.
        BuildersKt.launch(syncContext.scope, null, null, syncBlock, 3);
    }
}
