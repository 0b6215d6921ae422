/*
 * Each call to invoke returns a value built from the one target stored at construction. The kind,
 * also fixed at construction, picks the branch and decides which type target must be.
 */
package app.core;

import app.emoticon.EmoticonPackDialogFragment;
import app.friendlist.AnonymousTimelineViewModel;

import com.sylelin.android.kotlin.anonymous.view.AnonymousSylelinTimelineActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.JvmClassMappingKt;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;

/**
 * The screens' no-argument lambdas, chosen by kind: 12 names the emoticon pack sheet as the owner
 * of its view model; 20 gets the anonymous timeline activity's view model from Koin.
 */
public final class FunctionalAction implements Function0<Object> {
    public final int kind;
    public final Object target;

    public FunctionalAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Each branch casts target to the type its kind expects. A target of the wrong type throws
        // ClassCastException when invoke runs, not when the action is built.
        switch (this.kind) {
            case 12:
                return (EmoticonPackDialogFragment) this.target;
            case 20: {
                AnonymousSylelinTimelineActivity activity = (AnonymousSylelinTimelineActivity) this.target;
                // The view model is looked up through the activity's own view model store, its
                // default creation extras and its Koin scope.
                return GetViewModelKt.resolveViewModel(JvmClassMappingKt.getKotlinClass(AnonymousTimelineViewModel.class),
                        activity.getViewModelStore(), null, activity.getDefaultViewModelCreationExtras(), null,
                        AndroidKoinScopeExtKt.getKoinScope(activity), null);
            }
            // The constructor accepts any kind, so an unsupported kind only fails here, on the
            // first invoke.
            default:
                throw new IllegalStateException("no action of kind " + this.kind);
        }
    }
}
