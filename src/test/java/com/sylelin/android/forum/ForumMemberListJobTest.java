package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ForumRoutes;

/**
 * From a forum's home (its member count) a member opens the member list, sections by role, and
 * from the members' section the whole list of that role.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumMemberListJobTest {
    @Test
    public void opensTheMemberAndRoleLists() throws Exception {
        ForumArticles forum = new ForumArticles();
        forum.author.role = "ADMIN";
        for (int i = 0; i < 11; i++) {
            ForumRoutes.join(forum.server, forum.forum, forum.account("fan" + i));
        }
        Activity screen = forum.openForum();
        waitFor(() -> shows(screen.findViewById(R.id.forum_home_join), screen.getString(R.string.forum_joined)));
        screen.findViewById(R.id.forum_home_member_count).performClick();

        // A search by name lists only the matches; clearing it brings back the sections, my row too.
        waitFor(() -> row(screen, R.id.member_list_recycler, "reader") != null);
        ((SearchView) screen.findViewById(R.id.member_list_search)).setQuery("auth", true);
        waitFor(() -> row(screen, R.id.member_list_recycler, "搜尋結果") != null
                && row(screen, R.id.member_list_recycler, "author") != null
                && row(screen, R.id.member_list_recycler, "fan") == null);
        ((SearchView) screen.findViewById(R.id.member_list_search)).setQuery("", false);

        // The admins' section, then the members' (me first, ten of the others, and "see more").
        View members = waitFor(() -> {
            View header = row(screen, R.id.member_list_recycler, "小火堆成員");
            View admin = row(screen, R.id.member_list_recycler, "author");
            return header != null && shows(header, "查看更多") && admin != null && shows(admin, "管理員")
                    && row(screen, R.id.member_list_recycler, "reader") != null ? header : null;
        });
        members.findViewById(R.id.member_list_header_more).performClick();
        waitFor(() -> row(screen, R.id.role_list_recycler, "fan0") != null
                && row(screen, R.id.role_list_recycler, "author") == null);
    }

    /** The shown row of that list that shows text, or null. */
    static View row(Activity screen, int list, String text) {
        ViewGroup rows = screen.findViewById(list);
        for (int i = 0; rows instanceof RecyclerView && i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), text)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
