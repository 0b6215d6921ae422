package com.sylelin.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import app.model5.SylelinApi;

import com.sylelin.android.api.ApiParams;
import com.sylelin.android.data.user.UserToken;
import com.sylelin.android.start.Auth;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LoginRoutes;
import server.SylelinServer;

/**
 * Another app asks for access to the logged-in account: "yes" hands it a token that names the
 * account, "no" answers 2. The test does the other app's part.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthJobTest {
    @Test
    public void anotherAppGetsAccessOnYes() throws Exception {
        SylelinServer.Account account = LoginSteps.member(SylelinServer.start(), "wen", "Wen-pass1");
        LoginSteps.loggedIn(account);
        LoginRoutes.apps.put("printer-key", new LoginRoutes.App("printer-key", "printer-secret", "Photo Printer", null));

        // The other app starts the screen by its name, for a result.
        Application app = RuntimeEnvironment.getApplication();
        ComponentName screen = new ComponentName(app.getPackageName(), "com.sylelin.android.start.Auth");
        assertTrue(app.getPackageManager().getActivityInfo(screen, 0).exported);
        Intent ask = new Intent().setComponent(screen).putExtra("SYLELIN_APP_KEY", "printer-key")
                .putExtra("SYLELIN_APP_SECRET", "printer-secret");

        Auth auth = shown(ask);
        assertEquals("Photo Printer would like to access your Sylelin account.", auth.descriptionView.getText().toString());
        auth.yesButton.performClick();
        LoginSteps.await(auth::isFinishing);
        assertEquals(0, shadowOf(auth).getResultCode());
        Intent answer = shadowOf(auth).getResultIntent();
        // The other app signs its calls with the token, which names the account.
        UserToken token = new UserToken(answer.getStringExtra("SYLELIN_TOKEN_KEY"), answer.getStringExtra("SYLELIN_TOKEN_SECRET"));
        JSONObject user = new JSONObject(SylelinApi.request(token, "/APP/Users/currUser", ApiParams.create()));
        assertEquals(account.id, user.getLong("id"));

        Auth declined = shown(ask);
        declined.noButton.performClick();
        assertTrue(declined.isFinishing());
        assertEquals(2, shadowOf(declined).getResultCode());
    }

    /** The screen opened for the asking app, once it shows the app. */
    private static Auth shown(Intent ask) throws InterruptedException {
        Auth auth = Robolectric.buildActivity(Auth.class, ask).setup().get();
        LoginSteps.await(() -> auth.yesButton.getVisibility() == View.VISIBLE);
        return auth;
    }
}
