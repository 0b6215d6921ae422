/*
 * Runs when the user confirms sending in the editor's dialog. It disables the send button and
 * compares the selector's current limited and excluded member ids with those stored on the post's
 * privacy data. It then passes them with the text, attached media URIs and the mode values to the
 * view model's submitSylelin. The activity's settingListController and editorLayoutController must
 * be initialized, and editedSylelin must be set, or the post error is shown instead.
 */
package sylelin.editor.callbacks;

import android.content.DialogInterface;

import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;

import app.editor.privacy.PrivacySelector;

import app.editor.input2.EditorInputHost;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

import app.profile.model.SylelinEntity;

import kotlin.jvm.internal.Intrinsics;

import app.flow.pages.TimelineViewModel;

public final class PostConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Decides whether the privacy id lists and anonymousMode reach submitSylelin. When false, both
     * lists go as null and the anonymous mode as -1.
     */
    public final boolean anonymous;

    public final SylelinEditorActivity activity;
    public final String text;

    public PostConfirmListener(SylelinEditorActivity activity, boolean anonymous, String text, int qualifier, int commentMode, int anonymousMode, int contentMode) {
        this.activity = activity;
        this.anonymous = anonymous;
        this.text = text;
        this.qualifier = qualifier;
        this.commentMode = commentMode;
        this.anonymousMode = anonymousMode;
        this.contentMode = contentMode;
    }

    /**
     * These four values are passed through to submitSylelin unchanged.
     */
    public final int qualifier;
    public final int commentMode;
    public final int anonymousMode;
    public final int contentMode;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultOption = SylelinEditorActivity.DEFAULT_OPTION;
        SylelinEditorActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Disabled before any other work; EditorEventCollector turns it back on after a successful
        // add or edit.
        activity.setSendEnabled(false);
        PrivacySelector settingListController = activity.settingListController;
        if (settingListController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingListController");
            throw null;
        }
        LinkedList privacyUserIds = settingListController.getPrivacyUserIds();
        ArrayList giveranks = new ArrayList();

        SylelinEntity privacyData = settingListController.privacyData;
        if (privacyData != null) {
            // Without privacy data the stored list is empty, so an empty current selection also
            // counts as unchanged.
            giveranks.addAll(privacyData.limitedToMembers);
        }

        // An unchanged list is sent as null
        if (giveranks.size() == privacyUserIds.size()) {
            // Same size and every stored id present means unchanged. Stored [1, 2] with current
            // [2, 1] becomes null, while current [1, 3] stops at 2 and is sent as is.
            Iterator it = giveranks.iterator();
            do {
                if (!it.hasNext()) {
                    privacyUserIds = null;
                    break;
                }
            } while (privacyUserIds.contains((Long) it.next()));
        }
        settingListController = activity.settingListController;
        if (settingListController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingListController");
            throw null;
        }
        LinkedList selectedFriendIds = settingListController.getSelectedFriendIds();
        ArrayList giveranks2 = new ArrayList();
        SylelinEntity privacyData2 = settingListController.privacyData;
        if (privacyData2 != null) {
            giveranks2.addAll(privacyData2.excludedMembers);
        }
        // The excluded list follows the same rule, compared against the stored excludedMembers.
        if (selectedFriendIds.size() == giveranks2.size()) {
            Iterator it2 = giveranks2.iterator();
            do {
                if (!it2.hasNext()) {
                    selectedFriendIds = null;
                    break;
                }
            } while (selectedFriendIds.contains((Long) it2.next()));
        }
        SylelinEntity editedPost = activity.editedSylelin;
        if (editedPost != null) {
            if (this.anonymous) {
                TimelineViewModel viewModel = activity.getViewModel();
                String str = this.text;
                // A null text is sent as an empty string.
                if (str == null) {
                    str = "";
                }
                EditorInputHost editorInputHost = activity.editorLayoutController;
                if (editorInputHost != null) {
                    // The URI collection is copied into a new HashSet, which also drops
                    // duplicates.
                    viewModel.submitSylelin(editedPost, str, this.qualifier, privacyUserIds, selectedFriendIds, new HashSet(editorInputHost.getInputController().uris), this.commentMode, this.anonymousMode, this.contentMode);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editorLayoutController");
                    throw null;
                }
            } else {
                TimelineViewModel viewModel2 = activity.getViewModel();
                String str2 = this.text;
                if (str2 == null) {
                    str2 = "";
                }
                EditorInputHost editorInputHost2 = activity.editorLayoutController;
                if (editorInputHost2 != null) {
                    viewModel2.submitSylelin(editedPost, str2, this.qualifier, null, null, new HashSet(editorInputHost2.getInputController().uris), this.commentMode, -1, this.contentMode);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("editorLayoutController");
                    throw null;
                }
            }
        } else {
            // With no post set there is nothing to submit, so a null message goes to the error
            // display.
            activity.showPostError(null);
        }
    }
}
