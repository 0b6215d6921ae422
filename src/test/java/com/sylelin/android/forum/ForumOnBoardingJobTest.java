/*
 * Joins a forum through the onboarding dialog that a non-member sees on first opening it. The test
 * steps the pager through its pages, then presses the final button, and checks membership on the
 * server and the join label on screen.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumArticles.inWindows;
import static com.sylelin.android.forum.ForumJobTest.shows;
import static com.sylelin.android.forum.ForumJobTest.waitFor;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.sylelin.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * One who hasn't joined a forum opens it for the first time: the onboarding dialog walks through
 * its pages, and its last button joins the forum.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumOnBoardingJobTest {
    @Test
    public void joinsFromTheOnboardingDialog() throws Exception {
        ForumArticles forum = new ForumArticles();
        // Removing the fixture's member makes the opener a non-member, which brings up the
        // onboarding.
        forum.forum.members.remove(forum.me);
        Activity screen = forum.openForum();

        ViewPager2 pager = (ViewPager2) inWindows(screen, R.id.onboarding_pager);
        View next = inWindows(screen, R.id.onboarding_pager_button);
        for (int page = 1; page < 5; page++) {
            next.performClick();
            // Copied into an effectively final local so the lambda can read it; each click must
            // advance the pager by one page, from page 1 to page 4.
            int shown = page;
            waitFor(() -> pager.getCurrentItem() == shown);
        }
        waitFor(() -> shows(next, screen.getString(R.string.setting)));
        next.performClick();
        waitFor(() -> forum.forum.members.stream().anyMatch(member -> member.account == forum.reader)
                && shows(screen.findViewById(R.id.forum_home_join), screen.getString(R.string.forum_joined)));
    }
}
