/*
 * Opens a forum's rules from the home title and checks they are listed in the order added,
 * numbered from 1, with their descriptions.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;

import android.app.Activity;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ForumRoutes;

/** A member reads the forum's rules, from its title on the forum's home. */
@RunWith(RobolectricTestRunner.class)
public class ForumRulesJobTest {
    @Test
    public void readsTheRules() throws Exception {
        ForumArticles forum = new ForumArticles();
        ForumRoutes.addRule(forum.server, forum.forum, "No spam", "Keep it on dogs");
        ForumRoutes.addRule(forum.server, forum.forum, "Be kind", "No insults");
        Activity screen = forum.openForum();

        // The title is tapped only after it shows the forum's name, so the click lands on the
        // loaded header.
        waitFor(() -> shows(screen.findViewById(R.id.forum_home_title), "Dogs"));
        screen.findViewById(R.id.forum_home_title).performClick();
        // The list is looked up again on each check, since it appears only after the tap. Titles
        // are prefixed with their position, so the second rule reads 2. Be kind.
        waitFor(() -> screen.findViewById(R.id.forum_rules_list) != null
                && shows(screen.findViewById(R.id.forum_rules_list), "1. No spam")
                && shows(screen.findViewById(R.id.forum_rules_list), "Keep it on dogs")
                && shows(screen.findViewById(R.id.forum_rules_list), "2. Be kind"));
    }
}
