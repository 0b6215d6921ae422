/*
 * Checks that a like shows on a post and that its likers can be listed. It seeds a like on the
 * member's own post straight into the server's favorer map. It then opens the post from the
 * timeline and taps the like count. The liker list is drawn with Compose, so the texts helper
 * reads Compose semantics nodes as well as walking ordinary views.
 */
package com.sylelin.android.timeline;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.plurkinfolist.view.SylelinInfoListActivity;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import server.FriendsRoutes;
import server.SylelinServer;
import server.TimelineRoutes;

/** A member opens an own post from the timeline and, from its like count, the list of who liked it. */
@RunWith(RobolectricTestRunner.class)
public class InfoListJobTest {
    /**
     * Supplies the test server, the accounts and the timeline views.
     */
    private final TimelineScreens screens = new TimelineScreens();

    @Test
    public void likersAreListed() throws Exception {
        SylelinServer.Account me = screens.account("info_me"), ann = screens.account("info_ann");
        FriendsRoutes.befriend(me, ann);
        long id = screens.post(me, "Tea party");
        // Records ann as a liker without any request; computeIfAbsent creates the post's liker set
        // if it has none yet.
        TimelineRoutes.favorers.computeIfAbsent(id, key -> new LinkedHashSet<>()).add(ann.id);
        screens.start(me);

        // Tapping the cell body starts the post page, whose intent is checked before the activity
        // is built from it.
        screens.cell("Tea party").findViewById(R.id.sylelin_cell_container).performClick();
        Intent open = shadowOf(screens.main).getNextStartedActivity();
        assertEquals(ResponseActivity.class.getName(), open.getComponent().getClassName());
        ResponseActivity post = Robolectric.buildActivity(ResponseActivity.class, open).setup().get();
        // String.valueOf turns a not-yet-shown count into "null", so the wait keeps polling
        // instead of throwing; "1 " means exactly one like, followed by its label.
        waitFor(() -> String.valueOf(TimelineScreens.text(post.getWindow().getDecorView(), R.id.response_favorite_count)).startsWith("1 "));
        post.findViewById(R.id.response_favorite_count).performClick();
        // Frames come only as the test's clock moves (the list's loading indicator turns forever).
        ShadowChoreographer.setPaused(true);
        // The liker list is started by the post page, so its intent is taken from that activity
        // rather than from the application.
        SylelinInfoListActivity likers = Robolectric.buildActivity(SylelinInfoListActivity.class,
                shadowOf(post).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(likers.findViewById(R.id.info_list_container)).contains("info_ann"));
    }

    /** The texts that the Compose screens under view show. */
    private static List<String> texts(View view) {
        // Collects texts depth first. A Compose root contributes its semantics texts, and then
        // every child view is searched the same way, so Compose content nested inside ordinary
        // views is found too.
        List<String> texts = new ArrayList<>();
        if (view instanceof ViewRootForTest) {
            // As Compose's test rule does: the pending measure and layout first.
            ((ViewRootForTest) view).measureAndLayoutForTest();
            // The unmerged tree keeps every text node separate, so one list row's texts are not
            // joined into one entry.
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        }
        // The loop condition checks for a ViewGroup on each pass, so a view without children adds
        // nothing here.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Adds each text of a node's Text property, a list of AnnotatedStrings, then recurses into the
     * node's children in order.
     */
    private static void collect(SemanticsNode node, List<String> texts) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                texts.add(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, texts);
        }
    }
}
