/*
 * Reacts to permission events from a flow by updating the editor's privacy selector. An initial
 * state is ignored. An anonymous-permission event sets whether the selector is ready and whether
 * its options adapter is locked. Any other event type throws. The activity's settingListController
 * must be initialized before the first non-initial event, or the collector throws an
 * uninitialized-property exception.
 */
package sylelin.editor.callbacks;

import app.privacy.ui.PrivacyAdapter;

import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.new_data_layer.timeline.entity.AnonymousPermissionEntity;

import kotlin.coroutines.Continuation;

import app.editor.privacy.PrivacySelector;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.flow.pages.AnonymousPermission;
import app.flow.pages.InitialUiState;
import app.flow.pages.PermissionEvent;

public final class AnonTimelineCollector implements FlowCollector {
    public final SylelinEditorActivity activity;

    public AnonTimelineCollector(SylelinEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        PermissionEvent permissionEvent = (PermissionEvent) obj;
        // The initial state carries no permission, so it leaves the selector untouched and only
        // Unit is returned.
        if (!Intrinsics.areEqual(permissionEvent, InitialUiState.INSTANCE)) {
            if (permissionEvent instanceof AnonymousPermission) {
                SylelinEditorActivity sylelinEditorActivity = this.activity;
                PrivacySelector settingListController = sylelinEditorActivity.settingListController;
                if (settingListController != null) {
                    // True only for the ban entity, and it locks the options adapter below. The
                    // ready flag instead tests for the Allow type, so a permission that is neither
                    // leaves the adapter unlocked and the selector not ready.
                    boolean a = Intrinsics.areEqual(((AnonymousPermission) permissionEvent).permission, AnonymousPermissionEntity.BanFromAnonTimeline.INSTANCE);
                    // A whisper goes to the anonymous timeline (publish_to_anonymous) when the member may post there.
                    settingListController.ready = ((AnonymousPermission) permissionEvent).permission instanceof AnonymousPermissionEntity.Allow;
                    PrivacyAdapter privacyAdapter = settingListController.optionsAdapter;
                    privacyAdapter.locked = a;
                    // Rebinds every row so the lock change shows at once.
                    privacyAdapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("settingListController");
                    throw null;
                }
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
        return Unit.INSTANCE;
    }
}
