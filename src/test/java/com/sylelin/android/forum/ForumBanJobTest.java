/*
 * Bans a member from the forum's member list and lifts the ban there, with the signed-in member
 * made owner. After the home shows the joined label, tapping the member count opens the list. The
 * author's row is found with the row helper from ForumMemberListJobTest. Its more button opens a
 * sheet whose rows read the ban or unban string followed by the name. Each choice is confirmed in
 * a dialog.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumArticles.confirm;
import static com.sylelin.android.forum.ForumArticles.tapInWindows;
import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;
import static com.sylelin.android.forum.ForumMemberListJobTest.row;

import android.app.Activity;
import android.view.View;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A forum's owner bans a member from the member list, then lifts the ban there. */
@RunWith(RobolectricTestRunner.class)
public class ForumBanJobTest {
    @Test
    public void bansAndUnbansFromTheMemberList() throws Exception {
        ForumArticles forum = new ForumArticles();
        forum.me.role = "OWNER";
        Activity screen = forum.openForum();
        // Waiting for the joined label makes the member-count tap come after the home has loaded
        // this member's state.
        waitFor(() -> shows(screen.findViewById(R.id.forum_home_join), screen.getString(R.string.forum_joined)));
        screen.findViewById(R.id.forum_home_member_count).performClick();

        View author = waitFor(() -> row(screen, R.id.member_list_recycler, "author"));
        author.findViewById(R.id.member_list_member_more).performClick();
        // ForumArticles.account sets the display name to the bare "author", without the id, so the
        // sheet row text is the ban string plus " author".
        tapInWindows(screen, screen.getString(R.string.forum_ban_user) + " author");
        confirm();
        // This returns only once the server role is BANNED and the refreshed row shows the
        // expected marker text, so the next tap lands on the updated row.
        View banned = waitFor(() -> {
            View row = row(screen, R.id.member_list_recycler, "author");
            return "BANNED".equals(forum.author.role) && row != null && shows(row, "被封鎖") ? row : null;
        });
        banned.findViewById(R.id.member_list_member_more).performClick();
        tapInWindows(screen, screen.getString(R.string.forum_unban_user) + " author");
        confirm();
        // Unbanning takes the author out of the forum's members altogether, so the row must vanish
        // from the list.
        waitFor(() -> !forum.forum.members.contains(forum.author) && row(screen, R.id.member_list_recycler, "author") == null);
    }
}
