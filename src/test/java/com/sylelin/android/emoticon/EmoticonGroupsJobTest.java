/*
 * Drives the emoticon manager's own-emoticons tab through one group workflow and checks each step
 * against the data the server routes keep. A premium member with two groups opens the manager from
 * the editor's picker. In the tab, pie is moved from group 1 to group 2, made group 2's cover,
 * cake is dragged before tea, and group 2 is deleted. The assertions read the same `groups` map
 * and `first` list that were put into UserEmoticonsRoutes, so they see what the routes did to
 * them. Later steps depend on earlier ones, so the order matters, and each step waits for the
 * loading view to be hidden before going on.
 */
package com.sylelin.android.emoticon;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.emoticon2.EmoticonDragCallback;
import app.emoticon2.EmoticonGridFragment;
import app.emoticon2.EmoticonManagerFragment;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.emoticon.view.EmoticonManagerActivity;
import com.sylelin.android.util.view.SylelinTextButton;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.SylelinServer;
import server.UserEmoticonsRoutes;

/** Groups in the emoticon manager: an emoticon moved to another group, made its cover, reordered, and the group removed. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonGroupsJobTest {
    @Test
    public void emoticonsMoveBetweenGroups() throws Exception {
        SylelinServer server = SylelinServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Premium is set to true because the member owns a second group.
        SylelinServer.Account me = EmoticonSteps.signIn(server, app, "gus", true);
        // The first group is tea, cake, pie at grid positions 0, 1 and 2. It is a mutable
        // ArrayList because the routes move and reorder its entries.
        List<JSONObject> first = new ArrayList<>(List.of(EmoticonSteps.emoticon("aa11aa11", "tea"),
                EmoticonSteps.emoticon("bb22bb22", "cake"), EmoticonSteps.emoticon("cc33cc33", "pie")));
        // LinkedHashMap keeps group 1 before group 2, which is the order the pager's pages 0 and 1
        // are expected to follow.
        Map<Integer, List<JSONObject>> groups = new LinkedHashMap<>();
        groups.put(1, first);
        groups.put(2, new ArrayList<>(List.of(EmoticonSteps.emoticon("dd44dd44", "soup"))));
        UserEmoticonsRoutes.groups.put(me.id, groups);

        EmoticonManagerActivity manager = EmoticonSteps.openManager(app, EmoticonSteps.openPicker(app));
        EmoticonManagerFragment own = EmoticonSteps.ownTab(manager);

        // "Move": pie goes to the second group, picked in the group popup.
        EmoticonSteps.tap(EmoticonSteps.page(own.getChildFragmentManager(), 0), 2);
        // Index 2 on page 0 is pie. Tapping it builds the emoticon menu, whose container is null
        // until then.
        waitFor(() -> own.emoticonMenu.container != null);
        EmoticonSteps.text(own.emoticonMenu.container, app.getString(R.string.emoticon_action_move)).performClick();
        // The toggle lists one item per group, so waiting for 2 items means both groups are
        // offered. Item 1 is the second group.
        waitFor(() -> own.hintPopup.getToggle() != null && own.hintPopup.getToggle().items.size() == 2);
        ((app.emoticon2.ToolbarItem) own.hintPopup.getToggle().items.get(1)).icon.performClick();
        EmoticonSteps.find(own.hintPopup.popupLayout, SylelinTextButton.class).performClick();
        // Group 2 goes from soup alone to soup then pie, which is why the next line reads index 1.
        waitFor(() -> groups.get(2).size() == 2 && own.loadingView.getVisibility() == 8);
        assertEquals("pie", groups.get(2).get(1).getString("keyword"));

        // "Set as cover" on the second group's page.
        own.pager.setCurrentItem(1);
        // Page 1 now holds soup at 0 and pie at 1, so tapping index 1 selects pie again.
        EmoticonGridFragment second = EmoticonSteps.page(own.getChildFragmentManager(), 1);
        EmoticonSteps.tap(second, 1);
        waitFor(() -> EmoticonSteps.text(own.emoticonMenu.container, app.getString(R.string.emoticon_action_set_cover)) != null);
        EmoticonSteps.text(own.emoticonMenu.container, app.getString(R.string.emoticon_action_set_cover)).performClick();
        // The cover is stored per member and per group id. cc33cc33 is pie's hash, so the wait
        // ends once group 2's cover is pie.
        waitFor(() -> "cc33cc33".equals(UserEmoticonsRoutes.thumbnails.get(me.id).get(2)) && own.loadingView.getVisibility() == 8);

        // Dragged to the front of its group, cake comes before tea.
        own.pager.setCurrentItem(0);
        // After the move, group 1 holds tea at 0 and cake at 1.
        EmoticonGridFragment page = EmoticonSteps.page(own.getChildFragmentManager(), 0);
        EmoticonDragCallback drag = new EmoticonDragCallback(page);
        drag.onMove(page.recyclerView, page.recyclerView.findViewHolderForAdapterPosition(1),
                page.recyclerView.findViewHolderForAdapterPosition(0));
        // onMove only swaps positions during a drag. clearView, which ItemTouchHelper calls when a
        // drag ends, is called by hand to finish the drag as a real one would.
        drag.clearView(page.recyclerView, page.recyclerView.findViewHolderForAdapterPosition(0));
        waitFor(() -> own.loadingView.getVisibility() == 8);
        assertEquals("cake", first.get(0).getString("keyword"));

        // The second group removed: its emoticons go back to the first.
        own.pager.setCurrentItem(1);
        // Group 2's page is selected first, so the add button's menu acts on that group. The wait
        // that follows expects three entries.
        own.addButton.performClick();
        waitFor(() -> own.groupMenu.container != null && own.groupMenu.container.getChildCount() == 3);
        // The entry at index 1 opens a confirmation dialog. Its shown delete text is tapped on the
        // next lines.
        own.groupMenu.container.getChildAt(1).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        EmoticonSteps.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.delete)).performClick();
        // The wait covers both the server's map and the tab's own list, so the UI has caught up
        // before the size check.
        waitFor(() -> groups.size() == 1 && own.groups.size() == 1 && own.loadingView.getVisibility() == 8);
        // 4 = tea and cake left in group 1, plus soup and pie returned from the deleted group 2.
        assertEquals(4, first.size());
    }
}
