/*
 * Runs one of five input-bar actions for a PosterInputView, chosen by the int given to the
 * constructor, so a single class serves several buttons. Every action first checks the view's
 * inputEnabled flag and does nothing when it is false. The actions read and change the view's
 * shared state: imMode through setImMode, pictureQuality, the expanded flag, and the optional
 * mentionHelper listener, which receives onDismiss or onShow.
 */
package app.editor;

import android.view.View;

import app.adapter.DialogUtils;
import app.adapter.QualifierPicker;
import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;
import app.editor.input2.ImMode;
import app.flow.ModuleDefinition;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.sylelin.android.data.user.User;
import com.sylelin.android.preferences.AccountTokenStore;

public final class EditorToggleClickListener implements View.OnClickListener {

    /**
     * 0 shows the picker, 1 toggles emotion and keyboard, 2 toggles picture quality, 3 handles the
     * image button, and any other value collapses or expands the input.
     */
    public final int type;
    public final PosterInputView owner;

    public EditorToggleClickListener(PosterInputView view, int type) {
        this.type = type;
        this.owner = view;
    }
    
    @Override
    public final void onClick(View view) {
        // Only case 2 changes i, which ends up as the new picture quality.
        int i = 0;
        PosterInputView posterInputView = this.owner;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(posterInputView, "this$0");
                if (posterInputView.inputEnabled) {
                    // If popupWindow was never set, the click throws an exception naming that
                    // property.
                    QualifierPicker popupWindow = posterInputView.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.showPopup();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(posterInputView, "this$0");
                if (posterInputView.inputEnabled) {
                    ImMode current = posterInputView.imMode;
                    ImMode emotion = ImMode.Emotion;
                    // Emotion switches to Keyboard; any other mode, Hide included, switches to
                    // Emotion.
                    posterInputView.setImMode(current == emotion ? ImMode.Keyboard : emotion);
                    return;
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(posterInputView, "this$0");
                if (posterInputView.inputEnabled) {
                    // 0 becomes 1, and any nonzero value, such as 1 or 2, becomes 0.
                    if (posterInputView.pictureQuality == 0) {
                        i = 1;
                    }
                    // The field changes first. Saving to userPreferences and refreshing the option
                    // happen only when userPreferences is set; otherwise the call throws.
                    posterInputView.pictureQuality = i;
                    AccountTokenStore accountTokenStore = posterInputView.userPreferences;
                    if (accountTokenStore != null) {
                        accountTokenStore.setUploadingImageQuality(i);
                        posterInputView.updatePictureOption();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("userPreferences");
                        throw null;
                    }
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(posterInputView, "this$0");
                if (posterInputView.inputEnabled) {
                    FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                    // The click is logged before the email check, so it is recorded even when the
                    // dialog blocks the action.
                    AnalyticsHelper.logEventWith(new ModuleDefinition(10), "button_click");
                    // The dialog is skipped for verified users or when emailCheckDisabled is set;
                    // it receives the view's screenName and a fixed key.
                    if (!User.INSTANCE.isEmailVerified() && !posterInputView.emailCheckDisabled) {
                        DialogUtils.showScreenDialog(posterInputView.getContext(), posterInputView.screenName, "sylelin_editor_image", null, null);
                    } else {
                        posterInputView.setImMode(ImMode.Hide);
                        EditorActionListener editorActionListener = posterInputView.mentionHelper;
                        if (editorActionListener != null) {
                            editorActionListener.onDismiss();
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(posterInputView, "this$0");
                if (posterInputView.inputEnabled) {
                    // An expanded input is collapsed by hiding the input mode. A collapsed one
                    // calls setExpanded(false) and then onShow, but only when mentionHelper is
                    // set; otherwise nothing happens.
                    if (posterInputView.inputExpanded) {
                        posterInputView.setImMode(ImMode.Hide);
                    } else if (posterInputView.mentionHelper != null) {
                        posterInputView.setExpanded(false);
                        EditorActionListener editorActionListener2 = posterInputView.mentionHelper;
                        if (editorActionListener2 != null) {
                            editorActionListener2.onShow();
                        }
                    }
                }
                return;
            }
        }
    }
}
