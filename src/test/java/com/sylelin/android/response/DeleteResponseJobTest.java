/*
 * The owner of a post deletes two responses to it: the owner's own and another member's. Each
 * delete goes through the delete helper, which expands a row, opens its action menu through the
 * view holder, taps the delete entry and confirms the dialog. The test then waits until
 * ResponsesRoutes keeps nothing for the post and the screen's adapter list is empty.
 */
package com.sylelin.android.response;

import static com.sylelin.android.JobHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.response.cell.ResponseCellViewHolder;

import com.sylelin.android.R;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.ResponsesRoutes;
import server.SylelinServer;

/**
 * The owner of a post deletes an own response and another member's response to the post, each
 * from the response's action sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteResponseJobTest {
    private final ResponseScreens screens = new ResponseScreens();

    @Test
    public void ownAndOnOwnPostAreDeleted() throws Exception {
        SylelinServer.Account me = screens.member("dora"), ann = screens.member("dann");
        // The owner is both the post's author and the one deleting, so the other member's response
        // can be deleted from this post.
        JSONObject post = screens.post(me, "Lunch plans");
        ResponsesRoutes.keep(screens.server, ann, post, "Pizza", null);
        ResponsesRoutes.keep(screens.server, me, post, "Noodles", null);
        screens.start(me);
        ResponseActivity screen = screens.open("Lunch plans");

        delete(screen, "Noodles");
        delete(screen, "Pizza");
        // The post's sylelin_id keys its list in ResponsesRoutes.responses.
        long id = post.getLong("sylelin_id");
        waitFor(() -> ResponsesRoutes.responses.get(id).isEmpty());
        // Checks the adapter too, so both the server and the screen must have dropped both rows.
        assertEquals(0, screen.adapter.responses.size());
    }

    /** Opens the action sheet of the response that shows text, taps delete and confirms. */
    private static void delete(ResponseActivity screen, String text) throws Exception {
        // Clicking the row opens its details; the detatch_button there opens the action menu.
        View row = ResponseScreens.response(screen, text);
        row.performClick();
        row.findViewById(R.id.detatch_button).performClick();
        // The holder for this row is taken from the RecyclerView to reach its action menu.
        ResponseCellViewHolder holder = (ResponseCellViewHolder) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildViewHolder(row);
        assertTrue(holder.getActionMenu().emptyContainer.isShown());
        holder.getActionMenu().emptyContainer.performClick();
        // Idling lets the confirm dialog show before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling again runs the confirm click's work, so the next delete starts from an updated
        // list.
        ShadowLooper.idleMainLooper();
    }
}
