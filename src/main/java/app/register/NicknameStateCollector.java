/*
 * Applies flow emissions to NicknameFragment's views. Id 0 maps each NicknameState to the progress
 * visibility, the input layout's error text and the continue button's enabled flag; a checked
 * nickname is passed to the activity-level model and the state is then reset. Any other id
 * receives a list of suggested nicknames and rebuilds the chip group from it. Each chip is wired
 * to ActionClickListener with its own text.
 */
package app.register;

import android.content.res.ColorStateList;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelKt;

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
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class NicknameStateCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Selects which emission type emit expects; a wrong pairing fails at the cast.
     */
    public final int $r8$classId;
    public final NicknameFragment this$0;

    public NicknameStateCollector(NicknameFragment nicknameFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = nicknameFragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        NicknameFragment nicknameFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                NicknameState nicknameState = (NicknameState) obj;
                // The branches are tried in order and exactly one must match. An unknown state
                // throws NoWhenBranchMatchedException.
                if (id.k.a(nicknameState, EmptyNicknameState.empty)) {
                    t6.b_2 fontCompatHelper = NicknameFragment.companion;
                    nicknameFragment.getViewBinding5().progress.setVisibility(8);
                    nicknameFragment.getViewBinding5().nicknameLayout.setError(null);
                    nicknameFragment.getViewBinding5().button.setEnabled(false);
                } else if (nicknameState instanceof ValidNicknameState) {
                    t6.b_2 fontCompatHelper2 = NicknameFragment.companion;
                    nicknameFragment.getViewBinding5().progress.setVisibility(8);
                    // The valid state's hint is shown through setError, and a null hint clears the
                    // message.
                    nicknameFragment.getViewBinding5().nicknameLayout.setError(((ValidNicknameState) nicknameState).hint);
                    nicknameFragment.getViewBinding5().button.setEnabled(true);
                } else if (nicknameState instanceof InvalidNicknameState) {
                    t6.b_2 fontCompatHelper3 = NicknameFragment.companion;
                    nicknameFragment.getViewBinding5().progress.setVisibility(8);
                    nicknameFragment.getViewBinding5().nicknameLayout.setError(((InvalidNicknameState) nicknameState).hint);
                    nicknameFragment.getViewBinding5().button.setEnabled(false);
                } else if (id.k.a(nicknameState, EmptyNicknameState.cleared)) {
                    t6.b_2 fontCompatHelper4 = NicknameFragment.companion;
                    // The cleared state sets the progress visibility to 0 and leaves any earlier
                    // error text in place.
                    nicknameFragment.getViewBinding5().progress.setVisibility(0);
                    nicknameFragment.getViewBinding5().button.setEnabled(false);
                } else if (nicknameState instanceof CheckedNicknameState) {
                    t6.b_2 fontCompatHelper5 = NicknameFragment.companion;
                    nicknameFragment.getViewBinding5().progress.setVisibility(8);
                    AppBirthdayViewModel activityViewModel = (AppBirthdayViewModel) ((kotlin.Lazy) nicknameFragment.stateViewModelHolder).getValue();
                    String nickname = ((CheckedNicknameState) nicknameState).nickname;
                    activityViewModel.getClass();
                    id.k.f(nickname, "nickname");
                    // The checked nickname is written to the activity-level model's account field,
                    // which onCreateView reads back as the prefill.
                    activityViewModel.account = nickname;
                    yd.z_2.w(ViewModelKt.getViewModelScope(activityViewModel), null, null, new ErrorStateContinuation(activityViewModel, null), 3);
                    kotlinx.coroutines.flow.MutableStateFlow collectableFlow = nicknameFragment.getViewModel().nicknameState;
                    // Resetting to ValidNicknameState with a null hint makes this branch run once
                    // per check. The next emission re-enables the button and clears the error
                    // text.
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
                // An empty list hides the label and removes the old chips, so stale suggestions do
                // not remain on screen.
                if (list.isEmpty()) {
                    RegisterNicknameBinding viewBinding5 = nicknameFragment.getViewBinding5();
                    viewBinding5.suggestionsLabel.setVisibility(8);
                    viewBinding5.chipGroup.removeAllViews();
                } else {
                    RegisterNicknameBinding viewBinding52 = nicknameFragment.getViewBinding5();
                    viewBinding52.suggestionsLabel.setVisibility(0);
                    ViewGroup viewGroup = viewBinding52.chipGroup;
                    // The chips are rebuilt from scratch on every emission, in list order.
                    viewGroup.removeAllViews();
                    for (String str : list) {
                        Chip chip = new Chip(nicknameFragment.requireContext());
                        chip.setText(str);
                        lazy.LazyValue lazyValue = nicknameFragment.theme;
                        // pickColor is given two color resources each for the background and the
                        // text, so the chips follow the fragment's theme.
                        chip.setChipBackgroundColor(ColorStateList.valueOf(((ThemeColors) lazyValue.getValue()).pickColor(2131100504, 2131100503)));
                        chip.setTextColor(((ThemeColors) lazyValue.getValue()).pickColor(2131100525, 2131100524));
                        // All four corners are rounded by 6dp; the edges stay plain.
                        float dpToPx = com.bumptech.glide.f_2.p(6);
                        ShapeAppearanceModel shapeAppearanceModel = ShapeAppearanceModel.builder()
                                .setAllCorners(CornerFamily.ROUNDED, dpToPx)
                                .build();
                        chip.setShapeAppearanceModel(shapeAppearanceModel);
                        // Tapping a chip passes the fragment and that chip's text to
                        // ActionClickListener with id 7.
                        chip.setOnClickListener(new ActionClickListener(7, nicknameFragment, str));
                        viewGroup.addView(chip);
                    }
                }
                return unit;
        }
    }
}
