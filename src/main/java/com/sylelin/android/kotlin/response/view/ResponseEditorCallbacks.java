/*
 * Bridges editor events to ResponseEditorActivity: onShow asks for photo permission or opens the
 * picker, and onDismiss sends the edited response. onDismiss gathers the text, picked image URIs,
 * picture quality, response ids and reward flag from the activity. It then builds an EditResponse
 * with a ResponseEditorHandler, shows the progress view, runs the request and disables the input.
 */
package com.sylelin.android.kotlin.response.view;

import app.response.EditResponse;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

import databinding.ActivityResponseEditorBinding;

import app.editor.EditorActionListener;
import app.editor.PosterInputView;

import app.response2.ResponseEditorHandler;

import app.editor.input2.EditorInputHost;

import java.util.HashSet;

import app.model5.SylelinRequest;

public final class ResponseEditorCallbacks implements EditorActionListener {
    public final ResponseEditorActivity editor;

    public ResponseEditorCallbacks(ResponseEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public final void onShow() {
        editor.requestPhotoPermissionsOrPick();
    }

    @Override
    public final void onDismiss() {
        ResponseEditorActivity editor = this.editor;
        EditorInputHost controller = editor.responseEditorLayoutController;
        HashSet pictureIds = controller.getInputController().uris;
        // Copies the URI set so picks or removals made in the input controller afterwards do not
        // change what the request sends.
        HashSet photos = new HashSet<>(pictureIds);
        EditorInputHost controller1 = editor.responseEditorLayoutController;
        String updatedContent = controller1.getEditText().getText().toString();
        PosterInputView inputView = editor.responseEditorLayoutController;
        int pictureQuality = inputView.pictureQuality;
        ResponseEditorActivity.ResponseData responseData = editor.responseData;
        boolean asReward = editor.asReward;
        ResponseEditorHandler handler = new ResponseEditorHandler(editor, 2);
        long sylelinId = responseData.sylelinId;
        long responseId = responseData.responseId;
        SylelinRequest request = new EditResponse(editor, sylelinId, responseId, updatedContent, photos, pictureQuality,
                asReward, handler);
        ActivityResponseEditorBinding viewBinding = editor.viewBinding;
        ((SylelinLoadingView) viewBinding.progress).setVisibility(0);
        request.execute();
        PosterInputView inputView1 = editor.responseEditorLayoutController;
        // Input is disabled once the request is running, so the text and photos cannot change
        // while it is in flight.
        inputView1.setInputEnabled(false);
    }
}
