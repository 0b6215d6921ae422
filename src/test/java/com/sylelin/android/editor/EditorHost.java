package com.sylelin.android.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model5.SylelinApi;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.user.AccountManagerController;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.start.SplashActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.PollsRoutes;
import server.ProfileRoutes;
import server.SylelinServer;

/** What the editor's job tests share: a confirmed member, the start from the launcher and the way to the editor. */
final class EditorHost {
    private EditorHost() {
    }

    static SylelinServer.Account account(SylelinServer server, String nick) {
        SylelinServer.Account account = new SylelinServer.Account();
        account.id = server.nextId();
        account.nickName = nick;
        account.tokenKey = nick + "-key";
        account.tokenSecret = nick + "-secret";
        // The member answered the adult-content notice and confirmed the e-mail address.
        account.settings.put("filter_porn", "0");
        account.settings.put("email_confirmed", "true");
        server.accounts.add(account);
        return account;
    }

    /** Logs account in and starts the app from the launcher; returns the main screen. */
    static MainActivity start(SylelinServer.Account account) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobHost.createProviders(app);
        AccountManagerController.newInstance(app).loginAccount(account.tokenKey, account.tokenSecret,
                ProfileRoutes.me(account).toString());
        shadowOf(app).clearNextStartedActivities();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS);
        return Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup().get();
    }

    /** The middle tab of the main screen's bottom bar opens the editor. */
    static SylelinEditorActivity openEditor(MainActivity main) throws Exception {
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(2).performClick();
        SylelinEditorActivity editor = Robolectric.buildActivity(SylelinEditorActivity.class,
                next(SylelinEditorActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    /** The activity that the app started last, which must be of the given class. */
    static Intent next(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the shown view that holds text, in the privacy list or anywhere under root. */
    static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no " + text);
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A post of owner's, shown to reader, with a single-choice poll whose votes are public. */
    static JSONObject poll(SylelinServer server, SylelinServer.Account owner, SylelinServer.Account reader,
            String question) throws Exception {
        return PollsRoutes.keep(server, owner, Map.of("content", "Tell me", "limited_to", "[" + reader.id + "]",
                "poll", new JSONObject().put("description", question).put("options", new JSONArray().put("Spring").put("Autumn"))
                        .put("anonymous", false).put("multi_choice", false)
                        .put("end_time", System.currentTimeMillis() / 1000 + 86400).toString()));
    }

    /** What the server's timeline call answers to member (the posts that member may see). */
    static String timelineOf(SylelinServer.Account member) throws Exception {
        HttpURLConnection call = (HttpURLConnection) new URL(SylelinApi.baseUrl + "/APP/Timeline/getPlurks").openConnection();
        call.setRequestMethod("POST");
        call.setRequestProperty("Authorization", "OAuth oauth_token=\"" + member.tokenKey + "\"");
        try (InputStream in = call.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
