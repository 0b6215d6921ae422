/*
 * Connects the response editor to ResponseActivity. On dismiss, the editor's text, picture uris,
 * picture quality and qualifier are sent as an AddResponse on the current sylelin. Its request id
 * is kept in pendingRequestId while input is disabled and the progress view shown, and
 * ResponseCallback in mode 1 receives the outcome. Showing the editor requests photo permissions,
 * and showBookmarkMenu opens the bookmark editor menu for the sylelin.
 */
package app.response2;

import com.sylelin.android.data.bookmark.Bookmark;
import com.sylelin.android.kotlin.response.view.ResponseActivity;

import app.adapter.QualifierPicker;
import app.binding.ResponseViewBinding;
import app.editor.EditorActionListener;
import app.editor.PosterInputView;
import app.editor.input2.EditorInputHost;
import app.profile.model.SylelinEntity;
import app.response.AddResponse;
import app.sheet.TagSelectorView;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

public final class ResponseEditorActionListener implements EditorActionListener {
    public final ResponseActivity activity;

    public ResponseEditorActionListener(ResponseActivity responseActivity) {
        this.activity = responseActivity;
    }

    @Override // app.editor.EditorActionListener
    public final void onDismiss() {
        // The editor controller, the qualifier popup and later the view binding must all be set,
        // or Intrinsics throws, the first two before anything is sent.
        EditorInputHost editorInputHost = this.activity.responseEditorLayoutController;
        if (editorInputHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
        HashSet hashSet = editorInputHost.getInputController().uris;
        // The pictures are copied, so later edits in the editor do not change what this request
        // sends.
        HashSet hashSet2 = new HashSet(hashSet);
        EditorInputHost editorInputHost2 = this.activity.responseEditorLayoutController;
        if (editorInputHost2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
        String string = editorInputHost2.getEditText().getText().toString();
        PosterInputView posterInputView = this.activity.responseEditorLayoutController;
        if (posterInputView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
            throw null;
        }
        // pictureQuality is read as an int and handed unchanged to AddResponse.
        int i = posterInputView.pictureQuality;
        QualifierPicker qualifierPicker = posterInputView.popupWindow;
        if (qualifierPicker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
            throw null;
        }
        // The whispersOnly flag replaces the chosen qualifier with "whispers"; otherwise the
        // picker's own qualifier is sent, and a null one makes checkNotNullExpressionValue throw.
        String str = qualifierPicker.whispersOnly ? "whispers" : qualifierPicker.qualifier;
        Intrinsics.checkNotNullExpressionValue(str, "getCurrentQualifierId(...)");
        hashSet2.size();
        SylelinEntity sylelinEntity = this.activity.sylelinInfo;
        // Without sylelinInfo nothing is sent and the editor stays enabled.
        if (sylelinEntity != null) {
            AddResponse addResponse = new AddResponse(this.activity, sylelinEntity.id, string, str, hashSet2, i, new ResponseCallback(this.activity, 1));
            this.activity.pendingRequestId = addResponse.execute();
            PosterInputView editorInputHost3 = this.activity.responseEditorLayoutController;
            if (editorInputHost3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("responseEditorLayoutController");
                throw null;
            }
            // Input stays disabled and the progress view visible when this method returns; nothing
            // in this class turns them back.
            editorInputHost3.setInputEnabled(false);
            ResponseViewBinding viewBinding = this.activity.viewBinding;
            if (viewBinding != null) {
                viewBinding.progressView.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        }
    }

    @Override // app.editor.EditorActionListener
    public final void onShow() {
        int emptyRequest = ResponseActivity.EMPTY_REQUEST;
        // Runs on every show, so permissions are requested each time the editor opens.
        this.activity.requestPhotoPermissions();
    }

    public void showBookmarkMenu() {
        // Without sylelinInfo the menu never opens.
        SylelinEntity sylelinEntity = this.activity.sylelinInfo;
        if (sylelinEntity != null) {
            boolean z = sylelinEntity.isBookmark;
            ResponseActivity responseActivity = this.activity;
            // A bookmarked sylelin edits the view model's bookmark, and nothing shows until that
            // bookmark is loaded. Otherwise the sylelin itself is offered for bookmarking.
            if (z) {
                Bookmark bookmark = responseActivity.getViewModel().bookmark;
                if (bookmark != null) {
                    TagSelectorView tagSelectorView = responseActivity.bookmarkEditorMenu;
                    if (tagSelectorView != null) {
                        tagSelectorView.showBookmark(bookmark);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bookmarkEditorMenuWindow");
                        throw null;
                    }
                }
                return;
            }
            TagSelectorView tagSelectorView2 = responseActivity.bookmarkEditorMenu;
            if (tagSelectorView2 != null) {
                tagSelectorView2.showSylelin(sylelinEntity);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bookmarkEditorMenuWindow");
                throw null;
            }
        }
    }
}
