/*
 * Checks that an emoticon kept by other members appears in the manager's popular tab and can be
 * added to the member's own. ann and bob each hold the same "owl" emoticon in their group 1, and
 * the member holds none. The tab at pager position 1 shows it once, plus an empty cell. Tapping it
 * opens a popup whose button adds it to the member's group 1 on the server.
 */
package com.sylelin.android.emoticon;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.editor.input2.UrlPatterns;
import app.emoticon2.HotEmoticonsFragment;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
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

import server.SylelinServer;
import server.UserEmoticonsRoutes;

/** The popular emoticons tab: an emoticon that other members keep is added to the member's own from there. */
@RunWith(RobolectricTestRunner.class)
public class HotEmoticonsJobTest {
    @Test
    public void popularEmoticonIsAdded() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SylelinServer.Account me = EmoticonSteps.signIn(server, app, "hana", false);
        // The hash is 32 hex characters. The url built from it follows the same emoticonHost form
        // used in OwnEmoticonsJobTest.
        String hash = "abcdef0123456789abcdef0123456789";
        JSONObject kept = new JSONObject().put("hash_id", hash).put("keyword", "owl")
                .put("url", UrlPatterns.emoticonHost + "/" + hash + "_w48_h48.png");
        // Each account gets its own map and list, but the emoticon object itself is shared between
        // them.
        for (String nick : List.of("ann", "bob")) {
            UserEmoticonsRoutes.groups.put(JobHost.account(server, nick, nick).id,
                    new LinkedHashMap<>(Map.of(1, new ArrayList<>(List.of(kept)))));
        }

        EmoticonManagerActivity manager = EmoticonSteps.openManager(app, EmoticonSteps.openPicker(app));
        ((ViewPager2) manager.findViewById(R.id.viewpager)).setCurrentItem(1);
        HotEmoticonsFragment[] hot = new HotEmoticonsFragment[1];
        // items.size() == 1 though two members keep the emoticon, so one entry stands for one
        // hash. childCount > 1 waits for the cell after it, which the next check reads.
        waitFor(() -> (hot[0] = (HotEmoticonsFragment) manager.getSupportFragmentManager().findFragmentByTag("f1")) != null
                && hot[0].items != null && hot[0].items.size() == 1 && hot[0].recyclerView.getChildCount() > 1);
        // The cell after the one emoticon only fills the row: it shows nothing.
        assertEquals(View.GONE, ((ViewGroup) hot[0].recyclerView.getChildAt(1)).getChildAt(0).getVisibility());

        // The emoticon, tapped, is added to the first group.
        hot[0].recyclerView.getChildAt(0).performClick();
        // The tap opens a popup through toastHelper. Its first SylelinTextButton is the action
        // that adds the emoticon.
        waitFor(() -> hot[0].toastHelper.popupLayout != null
                && EmoticonSteps.find(hot[0].toastHelper.popupLayout, SylelinTextButton.class) != null);
        EmoticonSteps.find(hot[0].toastHelper.popupLayout, SylelinTextButton.class).performClick();
        // The member had no groups, so the wait covers group 1 being created as well as filled.
        waitFor(() -> UserEmoticonsRoutes.groups.get(me.id) != null && !UserEmoticonsRoutes.groups.get(me.id).get(1).isEmpty());
        assertEquals(hash, UserEmoticonsRoutes.groups.get(me.id).get(1).get(0).getString("hash_id"));
    }
}
