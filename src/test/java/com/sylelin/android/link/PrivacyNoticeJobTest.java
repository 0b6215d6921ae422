/*
 * Drives the app from its launcher intent to the sign-up's e-mail step, finds the privacy policy's
 * link in that step's legal line and taps it. Robolectric records each started activity on the
 * application's shadow, so every screen change is read with getNextStartedActivity and then built
 * and set up by hand. The test ends by checking that the browser screen loads the site's privacy
 * page with the app flag and a language parameter.
 */
package com.sylelin.android.link;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;

import app.register.RegisterEmailFragment;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.register.view.RegisterActivity;
import com.sylelin.android.start.LoginActivity;
import com.sylelin.android.start.SplashActivity;
import com.sylelin.android.ui.timeline.WebBrowserActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.SylelinServer;

/** The privacy policy, linked on the sign-up's first step, opens in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyNoticeJobTest {
    @Test
    public void signUpLinksThePrivacyPolicy() throws Exception {
        SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Runs the main-looper tasks due within the next 900 ms, so the splash screen's posted
        // start of the next screen has happened before the next line reads it.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        login.findViewById(R.id.login_register).performClick();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The register screen may attach its first fragment later, so this waits until the e-mail
        // step is the fragment in the host before casting it.
        waitFor(() -> register.getSupportFragmentManager().findFragmentById(R.id.fragment_host) instanceof RegisterEmailFragment);
        RegisterEmailFragment email = (RegisterEmailFragment) register.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_host);

        // The terms and the privacy policy are the two links of the legal line.
        waitFor(() -> email.getBinding().legalText.getText() instanceof Spanned);
        Spanned legal = (Spanned) email.getBinding().legalText.getText();
        int at = legal.toString().indexOf(app.getString(R.string.privacy_policy));
        // Takes the spans covering only the first character of the privacy text: if that text
        // starts at index 40, the range 40 to 41 leaves out the terms' link, so exactly one span
        // is expected.
        ClickableSpan[] privacy = legal.getSpans(at, at + 1, ClickableSpan.class);
        assertEquals(1, privacy.length);
        privacy[0].onClick(email.getBinding().legalText);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), open.getComponent().getClassName());
        WebBrowserActivity browser = Robolectric.buildActivity(WebBrowserActivity.class, open).setup().get();
        WebView page = browser.findViewById(R.id.webView_browser);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://www.app-site.example/privacy?from_app=1&lang="));
    }
}
