/*
 * Splits the selector's current picks into friend ids and clique names, returns both lists with
 * RESULT_OK, and closes the selector in one action.
 */
package app.friends;

import android.app.Activity;
import android.content.Intent;

import com.sylelin.android.ui.friend.MultiFriendSelectorActivity;

import app.editor.input2.ActionListener;

import java.util.ArrayList;

/**
 * The friend selector's done button: hands back the picked friends' ids ("selected_friend") and
 * the picked cliques' names ("selected_clique"), and closes the selector.
 */
public final class SelectionSubmit implements ActionListener {
    public final MultiFriendSelectorActivity activity;

    public SelectionSubmit(MultiFriendSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        MultiFriendSelectorActivity selector = this.activity;
        ArrayList<Long> friendIds = new ArrayList<>();
        ArrayList<String> cliqueNames = new ArrayList<>();
        // Walks selectedById by position with valueAt. An empty selection still returns two empty
        // lists.
        for (int i = 0; i < selector.selectedById.size(); i++) {
            SelectedFriend item = (SelectedFriend) selector.selectedById.valueAt(i);
            // Type 1 marks a friend. Any other type is read as a clique, so its clique field must
            // be set.
            if (item.type == 1) {
                friendIds.add(item.friend.id);
            } else {
                cliqueNames.add(item.clique.clique.getName());
            }
        }
        Intent data = new Intent();
        data.putExtra("selected_friend", friendIds);
        data.putStringArrayListExtra("selected_clique", cliqueNames);
        // The result is set before finish so that it reaches the caller.
        selector.setResult(Activity.RESULT_OK, data);
        selector.finish();
    }
}
