/*
 * Seeds olga's own emoticon set on the server with two entries and opens the manager through the
 * editor's picker. It then deletes the first entry from its menu and checks the server list, the
 * count title and the grid.
 */
package com.sylelin.android.emoticon;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.editor.input2.UrlPatterns;
import app.emoticon2.EmoticonGridFragment;
import app.emoticon2.EmoticonManagerFragment;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;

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

/**
 * An own emoticon deleted in the emoticon manager, opened from the editor's picker: one added from a
 * post, whose image is on the emoticon image host.
 */
@RunWith(RobolectricTestRunner.class)
public class EmoticonDeleteJobTest {
    @Test
    public void deletedEmoticonLeavesTheSet() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SylelinServer.Account me = EmoticonSteps.signIn(server, app, "olga", false);
        String hash = "aa11aa11aa11aa11aa11aa11aa11aa11";
        // The test keeps the same list it hands to the server and later waits for its size to
        // drop, so the list must be changeable in place.
        List<JSONObject> mine = new ArrayList<>(List.of(new JSONObject().put("hash_id", hash).put("keyword", "tea")
                .put("url", UrlPatterns.emoticonHost + "/" + hash + "_w48_h48.png"), EmoticonSteps.emoticon("bb22bb22", "cake")));
        UserEmoticonsRoutes.groups.put(me.id, new LinkedHashMap<>(Map.of(1, mine)));

        EmoticonManagerActivity manager = EmoticonSteps.openManager(app, EmoticonSteps.openPicker(app));
        EmoticonManagerFragment own = EmoticonSteps.ownTab(manager);
        EmoticonGridFragment page = EmoticonSteps.page(own.getChildFragmentManager(), 0);
        // The title shows the number of own emoticons: 2 before the delete, 1 after it.
        assertEquals("2", own.titleView.getText().toString());
        // Cell 0 is tea, the first entry; its menu is opened by the tap.
        EmoticonSteps.tap(page, 0);
        waitFor(() -> own.emoticonMenu.container != null);
        EmoticonSteps.text(own.emoticonMenu.container, app.getString(R.string.emoticon_action_delete)).performClick();

        // 8 is View.GONE, so the wait ends once the server list has shrunk and the loading
        // indicator is hidden.
        waitFor(() -> mine.size() == 1 && own.loadingView.getVisibility() == 8);
        // cake being left shows that the tapped first entry was the one removed.
        assertEquals("cake", mine.get(0).getString("keyword"));
        assertEquals("1", own.titleView.getText().toString());
        waitFor(() -> page.recyclerView.getChildCount() == 1);
    }
}
