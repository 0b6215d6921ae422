/*
 * Collects values from a flow on behalf of ContactUsFragment; the kind chosen at construction
 * fixes how each value is read. Kind 0 treats values as loading states and shows or hides the
 * fragment's loading view. Any other kind treats values as effects: finishing the activity,
 * showing an error dialog or showing a toast. Every branch returns Unit, and a value outside the
 * expected cases throws NoWhenBranchMatchedException.
 */
package app.contactus;

import kotlinx.coroutines.flow.FlowCollector;

import app.adapter.DialogUtils;

import app.sylelin.timeline.LoadingState;
import timeline.LoadingStateBase;
import timeline.TimelineEffect;
import timeline.TimelineEffectBase;

import kotlin.jvm.internal.Intrinsics;

import settings.EmoticonSettings;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;

public final class ContactUsEventHandler implements FlowCollector {
    public final ContactUsFragment fragment;
    /**
     * Kind 0 selects loading-state handling; every other value, such as 1, selects effect
     * handling.
     */
    public final int kind;

    public ContactUsEventHandler(ContactUsFragment contactUsFragment, int kind) {
        this.kind = kind;
        this.fragment = contactUsFragment;
    }

    @Override // app.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        int kind = this.kind;
        ContactUsFragment contactUsFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                LoadingStateBase loadingStateBase = (LoadingStateBase) obj;
                EmoticonSettings stateCompanion = ContactUsFragment.companion;
                // 0 is View.VISIBLE and 8 is View.GONE; IDLE matches no visibility change and
                // simply falls through to return Unit.
                if (Intrinsics.areEqual(loadingStateBase, LoadingState.LOADING)) {
                    contactUsFragment.getBinding().loadingView.setVisibility(0);
                } else if (Intrinsics.areEqual(loadingStateBase, LoadingState.HIDDEN)) {
                    contactUsFragment.getBinding().loadingView.setVisibility(8);
                } else if (!Intrinsics.areEqual(loadingStateBase, LoadingState.IDLE)) {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
            default:
                // The cast throws ClassCastException if this collector is attached to a flow of
                // another type.
                TimelineEffectBase timelineEffectBase = (TimelineEffectBase) obj;
                EmoticonSettings effectCompanion = ContactUsFragment.companion;
                if (Intrinsics.areEqual(timelineEffectBase, TimelineEffect.FINISH)) {
                    contactUsFragment.requireActivity().finish();
                } else if (Intrinsics.areEqual(timelineEffectBase, TimelineEffect.SHOW_ERROR)) {
                    // The dialog is filled from three string resources read from the fragment.
                    DialogUtils.showSimpleDialog(contactUsFragment.getActivity(), contactUsFragment.getString(2131887222), contactUsFragment.getString(2131887326), contactUsFragment.getString(2131886318));
                } else if (Intrinsics.areEqual(timelineEffectBase, TimelineEffect.SHOW_TOAST)) {
                    DialogUtils.showToastRes(contactUsFragment.getContext(), 2131887232, 1);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return unit;
        }
    }
}
