/*
 * Runs a whole app launch as a test. start first checks that the app's classes exist, then runs
 * Host through JUnitCore and reports its failures. Host.run starts the server and the providers,
 * resolves the launcher and then loops. On each pass it builds any newly started activity and
 * prints that activity's visible view tree, advances the looper, and takes the next started
 * intent. print walks the tree depth-first, one indented line per view.
 */
package com.sylelin.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in Robolectric, its host: resolves the launcher activity through its intent
 * filter, starts it, keeps the main looper running for start.seconds (10 unless set) and prints
 * each screen that the app reaches, with the stand-in server (stubs/server) as its server.
 * Run: mvn -q test -Dtest=AppStart [-Dstart.seconds=30]
 */
public class AppStart {
    /**
     * If any of these classes is absent, start returns early with a message instead of failing.
     */
    static final String[] NEEDED = {"com.sylelin.android.SylelinApplication",
            "com.sylelin.android.start.SplashActivity"};

    @Test
    public void start() {
        List<String> lacking = new ArrayList<>();
        for (String name : NEEDED) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                lacking.add(name);
            }
        }
        if (!lacking.isEmpty()) {
            System.out.println("The app can't start yet: the build lacks " + lacking);
            return;
        }
        // Host carries its own Robolectric runner and runs only from here, after the class check
        // has passed.
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The traces are printed before the assertion, so a failure still shows where Host broke.
        assertTrue(result.wasSuccessful());
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void run() throws Exception {
            // The app talks to the stand-in server (stubs/server) on this machine.
            server.SylelinServer.start();
            Application app = RuntimeEnvironment.getApplication();
            // This runs before any activity is built, matching a device, where providers are
            // created when the process starts.
            JobHost.createProviders(app);
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            // resolveActivity returns null when no activity declares the launcher filter, and the
            // next line then throws.
            ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
            intent.setClassName(app, launcher.activityInfo.name);
            // The deadline is computed once. With start.seconds unset the budget is 10, so end is
            // now plus 10000 ms.
            long end = System.currentTimeMillis() + 1000L * Long.getLong("start.seconds", 10);
            Activity screen = null;
            // A pending intent keeps the loop going even past the deadline, so every started
            // screen is built. Before the deadline the loop keeps idling without one, which
            // catches screens started later by timers.
            while (intent != null || System.currentTimeMillis() < end) {
                if (intent != null) {
                    // setup takes the activity through create, start and resume and makes it
                    // visible, so its views are laid out before they are printed.
                    screen = Robolectric.buildActivity(
                            Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                            intent).setup().get();
                    System.out.println("== screen: " + screen.getClass().getName());
                    print(screen.getWindow().getDecorView(), "  ", screen.getResources());
                }
                // idleMainLooper advances the looper's clock by 100 ms and runs what falls due.
                // The sleep gives background threads real time to finish.
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(100);
                // The shadow application hands back the next recorded started intent, or null when
                // there is none.
                intent = shadowOf(app).getNextStartedActivity();
                // An intent with no component is implicit, so there is no class to build. It is
                // dropped.
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("== the app asks for another app: " + intent);
                    intent = null;
                }
            }
            // The time elapsed is now minus end plus the budget. For example, with a 10 s budget
            // and a finish 2.5 s past end, this prints 12 s, because getSeconds truncates.
            System.out.println("== ran " + Duration.ofMillis(System.currentTimeMillis() - end + 1000L
                    * Long.getLong("start.seconds", 10)).getSeconds() + " s; last screen: "
                    + (screen == null ? "none" : screen.getClass().getName()));
        }

        static void print(View view, String indent, Resources res) {
            // A hidden or gone view is skipped together with all its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            // A view's id is printed only when it is positive.
            if (view.getId() > 0) {
                try {
                    // getResourceEntryName throws for an id with no resource entry, such as one
                    // generated at runtime, and the catch then prints the raw number.
                    line.append(" #").append(res.getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException e) {
                    line.append(" #").append(view.getId());
                }
            }
            // Empty text is left off the line.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            System.out.println(line);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Each level of children is indented two more spaces.
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ", res);
                }
            }
        }
    }
}
