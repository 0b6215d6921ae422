package app.register;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.lifecycle.e0_2;

import app.account4.AppBirthdayViewModel;
import app.account4.CheckedNicknameState;
import app.account4.EmptyNicknameState;
import app.account4.ErrorStateContinuation;
import app.account4.InvalidNicknameState;
import app.account4.NicknameState;
import app.account4.ValidNicknameState;
import app.binding.RegisterNicknameBinding;
import app.clicks.ActionClickListener;
import app.theme2.ThemeColors;

import com.google.android.material.chip.Chip;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

/**
 * Collects flows for NicknameFragment. $r8$classId 0 expects NicknameState values; any other id
 * expects the list of suggested nicknames.
 */
public final class NicknameStateCollector implements Bd.i_2 {
    public final int $r8$classId;
    public final NicknameFragment this$0;

    public NicknameStateCollector(NicknameFragment nicknameFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = nicknameFragment;
    }

    /**
     * Always returns the unit value. An unmatched NicknameState throws
     * NoWhenBranchMatchedException, so a new state type needs a branch here.
     */
    @Override
    public final Object emit(Object obj, Wc.c_2 continuation) {
        Sc.z_2 unit = Sc.z_2.a;
        NicknameFragment nicknameFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                NicknameState nicknameState = (NicknameState) obj;
                if (id.k.a(nicknameState, EmptyNicknameState.empty)) {
                    t6.b_2 fontCompatHelper = NicknameFragment.companion;
                    nicknameFragment.getViewBinding5().progress.setVisibility(8);
                    nicknameFragment.getViewBinding5().nicknameLayout.setError(null);
                    nicknameFragment.getViewBinding5().button.setEnabled(false);
                } else if (nicknameState instanceof ValidNicknameState) {
                    t6.b_2 fontCompatHelper2 = NicknameFragment.companion;
                    nicknameFragment.getViewBinding5().progress.setVisibility(8);
                    // A null hint clears the error; a non-null hint is shown even though the state
                    // is valid.
                    nicknameFragment.getViewBinding5().nicknameLayout.setError(((ValidNicknameState) nicknameState).hint);
                    nicknameFragment.getViewBinding5().button.setEnabled(true);
                } else if (nicknameState instanceof InvalidNicknameState) {
                    t6.b_2 fontCompatHelper3 = NicknameFragment.companion;
                    nicknameFragment.getViewBinding5().progress.setVisibility(8);
                    nicknameFragment.getViewBinding5().nicknameLayout.setError(((InvalidNicknameState) nicknameState).hint);
                    nicknameFragment.getViewBinding5().button.setEnabled(false);
                } else if (id.k.a(nicknameState, EmptyNicknameState.cleared)) {
                    t6.b_2 fontCompatHelper4 = NicknameFragment.companion;
                    nicknameFragment.getViewBinding5().progress.setVisibility(0);
                    nicknameFragment.getViewBinding5().button.setEnabled(false);
                } else if (nicknameState instanceof CheckedNicknameState) {
                    t6.b_2 fontCompatHelper5 = NicknameFragment.companion;
                    nicknameFragment.getViewBinding5().progress.setVisibility(8);
                    AppBirthdayViewModel activityViewModel = (AppBirthdayViewModel) ((Sc.g_2) nicknameFragment.stateViewModelHolder).getValue();
                    String nickname = ((CheckedNicknameState) nicknameState).nickname;
                    activityViewModel.getClass();
                    id.k.f(nickname, "nickname");
                    activityViewModel.account = nickname;
                    yd.z_2.w(e0_2.i(activityViewModel), null, null, new ErrorStateContinuation(activityViewModel, null), 3);
                    kotlinx.coroutines.flow.MutableStateFlow collectableFlow = nicknameFragment.getViewModel().nicknameState;
                    ValidNicknameState validNicknameState = new ValidNicknameState(null);
                    collectableFlow.getClass();
                    collectableFlow.setValue(validNicknameState);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            default:
                List<String> list = (List) obj;
                t6.b_2 fontCompatHelper6 = NicknameFragment.companion;
                nicknameFragment.getClass();
                // An empty list hides the label and removes old chips, so stale suggestions never
                // stay visible.
                if (list.isEmpty()) {
                    RegisterNicknameBinding viewBinding5 = nicknameFragment.getViewBinding5();
                    viewBinding5.suggestionsLabel.setVisibility(8);
                    viewBinding5.chipGroup.removeAllViews();
                } else {
                    RegisterNicknameBinding viewBinding52 = nicknameFragment.getViewBinding5();
                    viewBinding52.suggestionsLabel.setVisibility(0);
                    ViewGroup viewGroup = viewBinding52.chipGroup;
                    // Chips are rebuilt from scratch on every emission rather than updated in
                    // place.
                    viewGroup.removeAllViews();
                    for (String str : list) {
                        Chip chip = new Chip(nicknameFragment.requireContext());
                        chip.setText(str);
                        Sc.o_2 lazyValue = nicknameFragment.theme;
                        // Colours are read from the theme for each chip, so chips follow the
                        // current ThemeColors.
                        chip.setChipBackgroundColor(ColorStateList.valueOf(((ThemeColors) lazyValue.getValue()).pickColor(2131100504, 2131100503)));
                        chip.setTextColor(((ThemeColors) lazyValue.getValue()).pickColor(2131100525, 2131100524));
                        n5.i_2 cornerTreatment = new n5.i_2();
                        n5.i_2 cornerTreatment2 = new n5.i_2();
                        n5.i_2 cornerTreatment3 = new n5.i_2();
                        n5.i_2 cornerTreatment4 = new n5.i_2();
                        n5.e_2 edgeTreatment = new n5.e_2(0);
                        n5.e_2 edgeTreatment2 = new n5.e_2(0);
                        n5.e_2 edgeTreatment3 = new n5.e_2(0);
                        n5.e_2 edgeTreatment4 = new n5.e_2(0);
                        // One size value, derived from 6, is shared by all four corners, and every
                        // corner and edge gets its own fresh object.
                        float dpToPx = com.bumptech.glide.f_2.p(6);
                        n5.a_2 topLeftCornerSize = new n5.a_2(dpToPx);
                        n5.a_2 topRightCornerSize = new n5.a_2(dpToPx);
                        n5.a_2 bottomRightCornerSize = new n5.a_2(dpToPx);
                        n5.a_2 bottomLeftCornerSize = new n5.a_2(dpToPx);
                        n5.j_2 shapeAppearanceModel = new n5.j_2(0);
                        shapeAppearanceModel.a = cornerTreatment;
                        shapeAppearanceModel.b = cornerTreatment2;
                        shapeAppearanceModel.c = cornerTreatment3;
                        shapeAppearanceModel.d = cornerTreatment4;
                        shapeAppearanceModel.e = topLeftCornerSize;
                        shapeAppearanceModel.f = topRightCornerSize;
                        shapeAppearanceModel.g = bottomRightCornerSize;
                        shapeAppearanceModel.h = bottomLeftCornerSize;
                        shapeAppearanceModel.i = edgeTreatment;
                        shapeAppearanceModel.j = edgeTreatment2;
                        shapeAppearanceModel.k = edgeTreatment3;
                        shapeAppearanceModel.l = edgeTreatment4;
                        chip.setShapeAppearanceModel(shapeAppearanceModel);
                        // Tapping a chip passes that chip's string to the fragment.
                        chip.setOnClickListener(new ActionClickListener(7, nicknameFragment, str));
                        viewGroup.addView(chip);
                    }
                }
                return unit;
        }
    }
}
