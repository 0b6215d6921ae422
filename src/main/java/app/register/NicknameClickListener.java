/*
 * Handles clicks on the nickname screen. Id 0 sends a back press through the host activity's
 * OnBackPressedDispatcher and is used for the toolbar's navigation icon; any other id starts the
 * nickname check.
 */
package app.register;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.account4.NicknameCheckContinuation;
import app.account4.NicknameViewModel;

public final class NicknameClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final NicknameFragment this$0;

    public NicknameClickListener(NicknameFragment nicknameFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = nicknameFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NicknameFragment nicknameFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                t6.b_2 fontCompatHelper = NicknameFragment.companion;
                id.k.f(nicknameFragment, "this$0");
                nicknameFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                t6.b_2 fontCompatHelper2 = NicknameFragment.companion;
                id.k.f(nicknameFragment, "this$0");
                // There is no state check here, unlike the editor action path.
                // NicknameStateCollector enables the button only when a ValidNicknameState is
                // emitted.
                NicknameViewModel viewModel = nicknameFragment.getViewModel();
                viewModel.getClass();
                yd.z_2.w(ViewModelKt.getViewModelScope(viewModel), null, null, new NicknameCheckContinuation(viewModel, null), 3);
                return;
        }
    }
}
