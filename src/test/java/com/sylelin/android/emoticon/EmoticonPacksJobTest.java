/*
 * Checks that a pack found by searching the packs tab can be installed from its own page and that
 * its emoticons end up among the member's own. Pack 7, with two emoticons, is the only pack the
 * server keeps. The manager is opened from the editor's picker and switched to position 2. The
 * test waits for the popular list, searches "cat", and opens the single result. Its install
 * activity is built from the recorded intent, and the install text is tapped. The server records
 * the install, the member's group 1 gets both emoticons, and the page switches to the installed
 * text.
 */
package com.sylelin.android.emoticon;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.emoticon.EmoticonPackHomeFragment;

import com.sylelin.android.JobHost;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
import com.sylelin.android.kotlin.emoticon.view.EmoticonPackInstallActivity;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SylelinServer;
import server.UserEmoticonsRoutes;

/** The emoticon packs tab: the popular packs, a pack found by a search and installed from its page; its emoticons join the member's own. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonPacksJobTest {
    @Test
    public void popularPackIsInstalled() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        SylelinServer.Account me = EmoticonSteps.signIn(server, app, "pat", false);
        UserEmoticonsRoutes.Pack pack = new UserEmoticonsRoutes.Pack();
        pack.id = 7;
        pack.title = "Cats";
        pack.author = JobHost.account(server, "ann", "Ann");
        // Each emoticon uses its hash as its keyword as well.
        for (String hash : List.of("e5e5e5e5", "f6f6f6f6")) {
            pack.emoticons.add(EmoticonSteps.emoticon(hash, hash));
        }
        UserEmoticonsRoutes.packs.put(pack.id, pack);

        EmoticonManagerActivity manager = EmoticonSteps.openManager(app, EmoticonSteps.openPicker(app));
        ((ViewPager2) manager.findViewById(R.id.viewpager)).setCurrentItem(2);
        EmoticonPackHomeFragment[] home = new EmoticonPackHomeFragment[1];
        // The popular-packs child is added first. The search below needs its host fragment to be
        // ready.
        waitFor(() -> (home[0] = (EmoticonPackHomeFragment) manager.getSupportFragmentManager().findFragmentByTag("f2")) != null
                && home[0].getChildFragmentManager().findFragmentByTag("hotEmoPackTag") != null);
        Fragment hot = home[0].getChildFragmentManager().findFragmentByTag("hotEmoPackTag");
        RecyclerView list = hot.requireView().findViewById(R.id.emoticon_pack_list);
        // With one pack kept, one row means the popular list has loaded before the search starts.
        waitFor(() -> list.getChildCount() == 1);

        // A search by the pack's title finds it; it opens on its own page, where it is installed.
        home[0].getBinding().searchView.setQuery("cat", true);
        Fragment[] found = new Fragment[1];
        // The search results live in a separate child fragment. Its view must exist before its
        // list can be read.
        waitFor(() -> (found[0] = home[0].getChildFragmentManager().findFragmentByTag("searchResultTag")) != null
                && found[0].getView() != null);
        RecyclerView results = found[0].requireView().findViewById(R.id.emoticon_pack_list);
        waitFor(() -> results.getChildCount() == 1);
        // The search matches the title "Cats", so the only row is pack 7.
        results.getChildAt(0).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Checks that the click targets the install page before the activity is built from the
        // intent.
        assertEquals(EmoticonPackInstallActivity.class.getName(), intent.getComponent().getClassName());
        EmoticonPackInstallActivity page = Robolectric.buildActivity(EmoticonPackInstallActivity.class, intent).setup().get();
        waitFor(() -> EmoticonSteps.text(page.getWindow().getDecorView(), app.getString(R.string.emoticon_pack_install)) != null);
        EmoticonSteps.text(page.getWindow().getDecorView(), app.getString(R.string.emoticon_pack_install)).performClick();
        waitFor(() -> pack.installedBy.contains(me.id));
        // The member starts with no groups, so group 1 holding 2 emoticons means both pack
        // emoticons were added.
        assertEquals(2, UserEmoticonsRoutes.groups.get(me.id).get(1).size());
        waitFor(() -> EmoticonSteps.text(page.getWindow().getDecorView(), app.getString(R.string.emoticon_pack_installed)) != null);
    }
}
