/*
 * Applies the result of the friend and clique selection screen. On an OK result with data, one
 * pair of the selector's id sets is replaced with the picked friends and cliques, and then the
 * selector reloads friends and clique members. Mode 0 writes excludedIds and excludedCliques; any
 * other mode writes viewerIds and viewerCliques.
 */
package app.editor.privacy;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Applies the friends and cliques picked in the selection screen to the privacy selector.
 */
public final class SelectionResultCallback implements ActivityResultCallback {
    public final PrivacySelector owner;
    public final int mode;

    public SelectionResultCallback(PrivacySelector owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (mode) {
            case 0:
                PrivacySelector owner0 = this.owner;
                ActivityResult result0 = ((ActivityResult) o);
                // Dereferences the owner, so a null owner fails here before any work is done.
                owner0.getClass();

                // -1 is Activity.RESULT_OK. A cancelled result, or one without data, leaves both
                // sets unchanged.
                if (result0.getResultCode() == -1) {
                    Intent data = result0.getData();
                    if (data != null) {
                        ArrayList selected_friends = (ArrayList) data.getSerializableExtra("selected_friend");
                        ArrayList selected_cliques = data.getStringArrayListExtra("selected_clique");

                        // Each set is cleared before it is filled, so the new selection replaces
                        // the old one. A missing extra leaves that set empty.
                        HashSet visibleIds = owner0.excludedIds;
                        visibleIds.clear();
                        if (selected_friends != null) {
                            visibleIds.addAll(selected_friends);
                        }
                        HashSet excludeIds = owner0.excludedCliques;
                        excludeIds.clear();
                        if (selected_cliques != null) {
                            excludeIds.addAll(selected_cliques);
                        }
                        // Reloading runs only after both sets hold the new selection.
                        owner0.loadFriends();
                        owner0.refreshCliqueMembers();
                    }
                }
                break;
            default:
                PrivacySelector owner1 = this.owner;
                ActivityResult result1 = ((ActivityResult) o);
                owner1.getClass();
                // Same flow as mode 0, but writing the viewer sets.
                if (result1.getResultCode() == -1) {
                    Intent data = result1.getData();
                    if (data != null) {
                        ArrayList selected_friends = (ArrayList) data.getSerializableExtra("selected_friend");
                        ArrayList selected_cliques_ = data.getStringArrayListExtra("selected_clique");
                        HashSet visibleIds = owner1.viewerIds;
                        visibleIds.clear();
                        if (selected_friends != null) {
                            visibleIds.addAll(selected_friends);
                        }
                        HashSet excludeIds = owner1.viewerCliques;
                        excludeIds.clear();
                        if (selected_cliques_ != null) {
                            excludeIds.addAll(selected_cliques_);
                        }
                        owner1.loadFriends();
                        owner1.refreshCliqueMembers();
                    }
                }
                break;
        }
    }
}
