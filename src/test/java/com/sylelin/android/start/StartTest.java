/*
 * Launches the app with no signed-in account and checks the splash-to-login handoff. The launcher
 * intent must name SplashActivity, and after the main looper runs past the splash delay, the next
 * started activity must be LoginActivity while the splash is finishing.
 */
package com.sylelin.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import com.sylelin.android.JobHost;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The app's start with no account: the launcher's splash screen hands over to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashLeadsToLoginWithoutAccount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // The splash screen moves on after 800 ms.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);

        // getNextStartedActivity takes the splash's start request off the queue, and the login
        // screen is then set up from it to check that it starts without throwing.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        Robolectric.buildActivity(LoginActivity.class, next).setup();
    }
}
