package com.sylelin.android.response;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.LoginRoutes;
import server.ResponsesRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/**
 * A member whose e-mail address is not confirmed may not respond to another member's post: the
 * responses ask for the confirmation, which the member has sent again and follows; back on the
 * screen, the member responds.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmEmailJobTest {
    private final ResponseScreens screens = new ResponseScreens();

    @Test
    public void confirmedMemberResponds() throws Exception {
        SylelinServer.Account ann = screens.member("cann");
        // A new member, its address not confirmed yet.
        SylelinServer.Account me = JobHost.account(screens.server, "cleo", "Cleo");
        me.email = "cleo@example.com";
        JSONObject post = TimelineRoutes.keep(screens.server, ann, Map.of("content", "Coffee?", "limited_to", "[" + me.id + "]"));
        screens.start(me);
        ResponseActivity screen = screens.open("Coffee?");
        View verify = screen.findViewById(R.id.response_verify_text);
        assertTrue(verify.isShown());
        assertFalse(screen.responseEditorLayoutController.getEditText().isShown());

        // The prompt offers sending the confirmation mail again.
        verify.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !LoginRoutes.mails.isEmpty());
        LoginRoutes.Mail mail = LoginRoutes.mails.get(LoginRoutes.mails.size() - 1);
        assertEquals("cleo@example.com", mail.to);
        try (InputStream page = new URL(mail.link).openStream()) {
            page.readAllBytes();
        }

        // Back from the mail, the screen lets the member respond.
        screens.screen.pause().stop().restart().start().resume();
        waitFor(() -> screen.responseEditorLayoutController.getEditText().isShown() && !verify.isShown());
        screen.responseEditorLayoutController.getEditText().setText("Yes please");
        screen.findViewById(R.id.doneActionView).performClick();
        List<JSONObject> kept = ResponsesRoutes.responses.get(post.getLong("sylelin_id"));
        waitFor(() -> !kept.isEmpty());
        assertEquals(me.id, kept.get(0).getLong("user_id"));
    }
}
