/*
 * Checks that the forum screen, opened when the stored forum to open is set to nulls, shows its
 * setup fragment and hides the loading view.
 */
package com.sylelin.android.forum;

import static com.sylelin.android.forum.ForumJobTest.open;
import static com.sylelin.android.forum.ForumJobTest.waitFor;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.sylelin.android.R;

import forum.ForumSetupFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.AppPreferences;

/** The forum screen opened with no forum to look up shows its setup screen, without the loading view. */
@RunWith(RobolectricTestRunner.class)
public class ForumSetupJobTest {
    @Test
    public void showsTheSetupScreen() throws Exception {
        ForumArticles forum = new ForumArticles();
        // A bare activity is built just to pass to openForum, with each forum argument null.
        AppPreferences.openForum(Robolectric.buildActivity(Activity.class).setup().get(), null, null, null);
        Activity screen = open(forum.app, com.sylelin.android.kotlin.ui.forum.ForumActivity.class);

        // Both the fragment type and the hidden loading view must hold at once.
        waitFor(() -> ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)
                instanceof ForumSetupFragment && screen.findViewById(R.id.loadingView).getVisibility() == View.GONE);
    }
}
