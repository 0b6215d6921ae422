package com.sylelin.android.response;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;

import app.emoticon.EmoticonSheetDialogFragment;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.ReactionsRoutes;
import server.SylelinServer;
import server.UserEmoticonsRoutes;

/**
 * "Add reaction" on a post opens the emoticon sheet (Compose); the own emoticon tapped there
 * becomes the member's reaction, which the post shows. Compose's test library isn't served, so the
 * sheet's semantics tree says where its tabs and cells are, and real touches tap them.
 */
@RunWith(RobolectricTestRunner.class)
public class EmoticonReactionJobTest {
    private final ResponseScreens screens = new ResponseScreens();

    @Test
    public void pickedEmoticonIsReaction() throws Exception {
        SylelinServer.Account me = screens.member("rex");
        // Own emoticons are reactions for premium members (the others go to the bone manager).
        me.settings.put("premium", "true");
        UserEmoticonsRoutes.groups.put(me.id, new LinkedHashMap<>(Map.of(1, new ArrayList<>(List.of(new JSONObject()
                .put("hash_id", "cc33cc33").put("keyword", "wave").put("url", app.model5.SylelinApi.baseUrl + "/emos/cc33cc33.png"))))));
        long postId = screens.post(me, "Hello all").getLong("sylelin_id");
        screens.start(me);
        ResponseActivity screen = screens.open("Hello all");

        View root = screen.getWindow().getDecorView();
        waitFor(() -> find(root, R.id.add_reaction_text, null) != null);
        View add = find(root, R.id.add_reaction_text, null);
        while (!add.hasOnClickListeners()) {
            add = (View) add.getParent();
        }
        add.performClick();
        EmoticonSheetDialogFragment[] sheet = new EmoticonSheetDialogFragment[1];
        waitFor(() -> {
            for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof EmoticonSheetDialogFragment && fragment.isResumed()) {
                    sheet[0] = (EmoticonSheetDialogFragment) fragment;
                }
            }
            return sheet[0] != null;
        });

        // The sheet's tab row: the built-in tabs, the own emoticons' tab and the manager's; then its grid.
        ComposeView compose = (ComposeView) sheet[0].getView();
        List<SemanticsNode> tabs = new ArrayList<>();
        waitFor(() -> frame(compose) && clickable(tree(compose).getChildren().get(1), null, clear(tabs)).size() == 5);
        touch(compose, tabs.get(3));
        List<SemanticsNode> cells = new ArrayList<>();
        waitFor(() -> frame(compose) && clickable(tree(compose), "[wave]", clear(cells)).size() == 1);
        touch(compose, cells.get(0));

        waitFor(() -> ReactionsRoutes.reactions.getOrDefault(postId, Map.of()).containsKey("cc33cc33"));
        assertEquals(List.of(me.id), ReactionsRoutes.reactions.get(postId).get("cc33cc33"));
        waitFor(() -> !sheet[0].isAdded() && find(root, R.id.reaction_count, "1") != null);
    }

    /**
     * Lets the sheet's Compose frames and animations run, and lays it out as Compose's own test
     * rule does (Robolectric leaves the dialog's layout pending).
     */
    private static boolean frame(ComposeView compose) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((ViewRootForTest) compose.getChildAt(0)).measureAndLayoutForTest();
        return true;
    }

    private static List<SemanticsNode> clear(List<SemanticsNode> nodes) {
        nodes.clear();
        return nodes;
    }

    private static SemanticsNode tree(ComposeView compose) {
        return ((ViewRootForTest) compose.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** Fills found with the laid-out clickable nodes under node (with this content description, if given). */
    private static List<SemanticsNode> clickable(SemanticsNode node, String description, List<SemanticsNode> found) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && node.getBoundsInWindow().getWidth() > 0
                && (description == null || node.getConfig().contains(SemanticsProperties.INSTANCE.getContentDescription())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getContentDescription()).contains(description))) {
            found.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            clickable(child, description, found);
        }
        return found;
    }

    /** A finger's tap on the middle of node: Compose reads where on the screen it is. */
    private static void touch(View compose, SemanticsNode node) {
        Rect bounds = node.getBoundsInRoot();
        float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
        int[] screen = new int[2];
        compose.getLocationOnScreen(screen);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now + (action == MotionEvent.ACTION_UP ? 50 : 0), action, x + screen[0], y + screen[1], 0);
            event.offsetLocation(-screen[0], -screen[1]);
            compose.dispatchTouchEvent(event);
        }
    }

    /** The shown view under view with this id (and text, if given), or null. */
    private static View find(View view, int id, String text) {
        if (view.getId() == id && view.isShown() && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
