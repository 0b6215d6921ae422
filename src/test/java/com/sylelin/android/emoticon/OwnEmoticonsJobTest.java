/*
 * Checks that an emoticon shown in a friend's post can be added to the member's own and is then
 * recognised as already saved. Ann's group 1 holds "wave", and she posts "Hi [wave]" limited to
 * the member. The main screen is searched depth-first for a text view carrying an
 * EmoticonClickSpan. tapEmoticon calls that span's onClick directly. The popup's button adds the
 * emoticon to the member's group 1, and a second tap on the span shows the already-saved text in
 * the last shown window.
 */
package com.sylelin.android.emoticon;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import app.editor.input2.UrlPatterns;

import com.sylelin.android.JobHost;
import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.data.sylelin.SylelinContent.EmoticonClickSpan;
import com.sylelin.android.util.view.SylelinTextButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.SylelinServer;
import server.TimelineRoutes;
import server.UserEmoticonsRoutes;

/** An own emoticon added from a friend's post: its emoticon, tapped, is added to one of the member's groups. */
@RunWith(RobolectricTestRunner.class)
public class OwnEmoticonsJobTest {
    @Test
    public void emoticonOfAPostIsAdded() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SylelinServer.Account me = EmoticonSteps.signIn(server, app, "pia", false);
        SylelinServer.Account ann = JobHost.account(server, "ann", "Ann");
        String hash = "0123456789abcdef0123456789abcdef";
        UserEmoticonsRoutes.groups.put(ann.id, new LinkedHashMap<>(Map.of(1, new ArrayList<>(List.of(new JSONObject()
                .put("hash_id", hash).put("keyword", "wave").put("url", UrlPatterns.emoticonHost + "/" + hash + "_w48_h48.png"))))));
        // limited_to lists only the member's id, as a JSON array in a string.
        TimelineRoutes.keep(server, ann, Map.of("content", "Hi [wave]", "limited_to", "[" + me.id + "]"));

        // The emoticon in Ann's post, tapped, offers to add it to a group; the first is chosen.
        MainActivity main = JobHost.launchMain(app);
        // A one-element array lets the lambda hand out the view it found. The wait retries until
        // the timeline has loaded the post.
        TextView[] post = new TextView[1];
        waitFor(() -> (post[0] = withEmoticon(main.getWindow().getDecorView())) != null);
        tapEmoticon(post[0]);
        // popup waits for the last window to be a PopupLayout with shown text, so the checks below
        // see the loaded popup.
        View popup = EmoticonSteps.popup(main);
        assertNotNull(EmoticonSteps.text(popup, app.getString(R.string.emoticon_picker_add_title)));
        EmoticonSteps.find(popup, SylelinTextButton.class).performClick();

        // The member had no groups, so the wait covers group 1 being created as well as filled.
        waitFor(() -> UserEmoticonsRoutes.groups.get(me.id) != null && !UserEmoticonsRoutes.groups.get(me.id).get(1).isEmpty());
        assertEquals(hash, UserEmoticonsRoutes.groups.get(me.id).get(1).get(0).getString("hash_id"));
        waitFor(() -> app.getString(R.string.emoticon_added).equals(ShadowToast.getTextOfLatestToast()));
        // Tapped again, it is known as the member's own.
        tapEmoticon(post[0]);
        // The second tap's message is read from whatever window was shown last, not through popup,
        // since only its text is checked.
        waitFor(() -> EmoticonSteps.text(EmoticonSteps.window(main), app.getString(R.string.emoticon_picker_already_saved)) != null);
    }

    private static void tapEmoticon(TextView post) {
        Spanned text = (Spanned) post.getText();
        // Calling onClick on the first span directly is how the tap is done, since performClick on
        // the TextView would not reach a ClickableSpan. The [0] index only succeeds because the
        // view was chosen for having at least one such span.
        text.getSpans(0, text.length(), EmoticonClickSpan.class)[0].onClick(post);
    }

    /** The text view that shows an emoticon. */
    private static TextView withEmoticon(View view) {
        // Only Spanned text can carry spans, so plain text views are passed over here and their
        // children, if any, are searched.
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            if (text.getSpans(0, text.length(), EmoticonClickSpan.class).length > 0) {
                return (TextView) view;
            }
        }
        // Children are searched in order and the first match wins. null means none yet, which
        // makes the caller's wait try again.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = withEmoticon(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
