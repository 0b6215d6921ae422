package com.sylelin.android.response;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import java.util.Map;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import server.SylelinServer;
import server.TimelineRoutes;

/**
 * What the response job tests share: members of the stand-in server, the app started from the
 * launcher, and a post's responses opened from the timeline by tapping the post.
 */
public final class ResponseScreens {
    final SylelinServer server = SylelinServer.start();
    public final Application app = RuntimeEnvironment.getApplication();
    MainActivity main;
    /** The responses screen that open() opened last. */
    ActivityController<ResponseActivity> screen;

    /** A member whose e-mail address is confirmed. */
    SylelinServer.Account member(String nick) {
        SylelinServer.Account account = JobHost.account(server, nick, nick);
        account.settings.put("email_confirmed", "true");
        return account;
    }

    /** A post of owner's, kept by the server. */
    JSONObject post(SylelinServer.Account owner, String content) throws Exception {
        return TimelineRoutes.keep(server, owner, Map.of("content", content));
    }

    /** Signs account in and starts the app from the launcher. */
    public void start(SylelinServer.Account account) throws Exception {
        JobHost.signIn(app, account);
        main = JobHost.launchMain(app);
    }

    /** Taps the main timeline's post that shows text, which opens its responses, loaded. */
    public ResponseActivity open(String text) throws InterruptedException {
        return open(main.getWindow().getDecorView(), text);
    }

    /** Taps the post that shows text in timeline, which opens its responses, loaded. */
    ResponseActivity open(View timeline, String text) throws InterruptedException {
        waitFor(() -> row(timeline, text) != null);
        row(timeline, text).findViewById(R.id.sylelin_cell_container).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ResponseActivity.class.getName(), intent.getComponent().getClassName());
        ResponseActivity opened = (screen = Robolectric.buildActivity(ResponseActivity.class, intent).setup()).get();
        waitFor(() -> opened.sylelinInfo != null && opened.loadRequestId == 0);
        return opened;
    }

    /** The row of screen's responses that shows text, once there is one, scrolled to as the reader does. */
    static View response(ResponseActivity screen, String text) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> {
            for (int i = 0; i < screen.adapter.items.size(); i++) {
                if (screen.adapter.items.get(i).contentRaw.contains(text)) {
                    list.scrollToPosition(i + 1);
                }
            }
            ShadowLooper.idleMainLooper();
            return row(list, text) != null;
        });
        return row(list, text);
    }

    /** The row of a list under view that shows text, or null. */
    static View row(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return view instanceof RecyclerView ? ((ViewGroup) view).getChildAt(i) : found;
            }
        }
        return null;
    }
}
