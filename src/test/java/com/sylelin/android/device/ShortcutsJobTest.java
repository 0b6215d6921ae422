/*
 * Walks the shortcut flow from the main screen's second bottom-bar tab to the shortcut settings
 * list and back. The test first adds a forum on the server with the member in it, so that it can
 * show among the shortcuts. It then unpins the forum, drops the Time Machine shortcut and reads
 * the saved choice from the account token store. The private row helper finds a list row by its
 * shown title among the rows the RecyclerView has laid out, so each step waits for rows rather
 * than reading them at once. Finally the forum row and the search page's bookmarks card are
 * clicked, and the activities they start are checked.
 */
package com.sylelin.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.ShortcutSettingsFragment;

import com.sylelin.android.MainActivity;
import com.sylelin.android.R;
import com.sylelin.android.kotlin.bookmark_timeline.view.BookmarkTimelineActivity;
import com.sylelin.android.kotlin.shortcut.view.ShortcutSettingsActivity;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.preferences.AccountTokenStore;

import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ForumRoutes;
import server.SylelinServer;

import shortcut.ConstraintViewHolder;

/**
 * Shortcuts, from the search tab's shortcut section: the fixed ones and the member's forum are
 * listed, pinned or dropped, kept, and lead where they name.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutsJobTest {
    @Test
    public void shortcutsArePickedAndLeadWhereTheyName() throws Exception {
        SylelinServer.Account account = DeviceSteps.member("shay");
        ForumRoutes.Forum forum = ForumRoutes.addForum(SylelinServer.start(), "knitting", "Knitting", "Yarn and needles");
        ForumRoutes.Member member = new ForumRoutes.Member();
        // The member's id comes from the same server counter as account ids, so it cannot clash
        // with them.
        member.id = SylelinServer.start().nextId();
        member.account = account;
        member.role = "MEMBER";
        forum.members.add(member);
        MainActivity main = DeviceSteps.main(account);
        ((ViewGroup) main.findViewById(R.id.indextab_ll)).getChildAt(1).performClick();
        View content = main.findViewById(android.R.id.content);
        // The shortcut section's hint, under its title, leads to the shortcut settings.
        DeviceSteps.await(() -> DeviceSteps.find(content, main.getString(R.string.grow_boost_label)) != null);
        // Looked up again after the wait, since await returns no view.
        DeviceSteps.find(content, main.getString(R.string.grow_boost_label)).performClick();

        ShortcutSettingsActivity settings = DeviceSteps.open(ShortcutSettingsActivity.class);
        RecyclerView list = ((ShortcutSettingsFragment) settings.getSupportFragmentManager().getFragments().get(0)).getBinding().recyclerView;
        // The fixed shortcuts and the member's forum, all pinned; the forum is unpinned, the time machine dropped.
        DeviceSteps.await(() -> row(list, "Knitting") != null && row(list, "Bookmarks") != null && row(list, "Time Machine") != null);
        // The toggle unpins the forum; the wait then looks for the unpinned section's heading
        // anywhere in the list.
        row(list, "Knitting").binding.toggleButton.performClick();
        DeviceSteps.await(() -> DeviceSteps.shows(list, settings.getString(R.string.shortcut_unpinned_section)));
        row(list, "Time Machine").binding.actionButton.performClick();
        DeviceSteps.await(() -> row(list, "Time Machine") == null);
        // The choice is read from the data stored for the current token, as a string under
        // shortcut_info; the forum appears in it by its name, knitting.
        String kept = ((JSONObject) AccountTokenStore.getInstance().tokenData.get(AccountTokenStore.currentToken.key)).getString("shortcut_info");
        assertTrue(kept, kept.contains("knitting") && !kept.contains("Time Machine"));

        // A shortcut leads where it names: the forum's to the forum.
        row(list, "Knitting").itemView.performClick();
        // peek leaves the start queued, so started can still read it and drop any others.
        DeviceSteps.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent forumScreen = DeviceSteps.started(ForumActivity.class);
        assertEquals("knitting", forumScreen.getStringExtra("forumName_suffix"));

        // The search page shows the picked shortcuts; the bookmarks' card leads to the bookmarks.
        DeviceSteps.await(() -> DeviceSteps.find(content, "Time Machine") == null && DeviceSteps.find(content, "Knitting") != null);
        View bookmarks = DeviceSteps.find(content, "Bookmarks");
        // The matched TextView may have no listener itself; the loop climbs parents until it
        // reaches the view that handles the click.
        while (!bookmarks.hasOnClickListeners()) {
            bookmarks = (View) bookmarks.getParent();
        }
        bookmarks.performClick();
        DeviceSteps.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        DeviceSteps.started(BookmarkTimelineActivity.class);
    }

    private static ConstraintViewHolder row(RecyclerView list, String title) {
        // Only the attached children are searched, so a row that is scrolled out of view reads as
        // missing, just like a dropped one.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof ConstraintViewHolder && ((ConstraintViewHolder) holder).binding.titleView.getText().toString().equals(title)) {
                return (ConstraintViewHolder) holder;
            }
        }
        // null lets callers wait for a row to appear or to vanish.
        return null;
    }
}
