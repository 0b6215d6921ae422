/*
 * Builds one view model each time it is invoked, with the numeric kind choosing the class. The
 * first value is always the fragment whose default creation extras and Koin Scope are used. The
 * second value supplies the ViewModelStore, and its type depends on the kind: the target of a
 * TaggedLambda, the owner field of an OwnerHolder, or the result of invoking a MultiStepTask. The
 * Kotlin class, store, extras and scope are then handed to a.a_2.A, and its result is returned as
 * is. Nothing is cached, so each invoke repeats the store and extras lookups.
 */
package app.core;

import app.account2.EmoticonPackListViewModel;
import app.account2.KeywordSearchViewModel;
import app.account2.EmoticonPackSearchHistoryViewModel;
import app.account2.SearchResultViewModel;
import app.bookmark.list.BookmarkListViewModel;
import app.bookmark.timeline.BookmarkAdapter;
import app.clicks.PhoneNumberFragment;
import app.emoticon.EmoticonPackDialogFragment;
import app.emoticon.EmoticonPackHomeFragment;
import app.emoticon.EmoticonPackSearchHistoryFragment;
import app.emoticon.EmoticonPacksFragment;
import app.feed2.TimelineScreenViewModel;
import app.sylelin.reaction.ReactionViewModel;
import app.settings.ShortcutSettingsFragment;
import app.source.ShortcutSettingsViewModel;
import app.sync2.SharedStateViewModel;
import app.timeline2.MultiStepTask;
import app.timeline3.OwnerHolder;
import app.timeline3.TimelineFragment;
import phonenumber.PhoneNumberViewModel;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import com.google.android.gms.internal.play_billing.y_2;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * A single class that serves as many zero-argument functions, where the kind fixed at construction
 * decides which view model a call produces.
 */
public final class SwitchLambda extends Lambda implements Function0 {

    /**
     * Only 3, 6, 7, 8, 9, 21 and 25 to 28 are handled. Any other value still constructs fine but
     * fails on the first invoke with an IllegalArgumentException.
     */
    public final int kind;
    /**
     * Must be the fragment type that the kind's case casts to, or invoke throws
     * ClassCastException. In case 28 this is a BookmarkAdapter, which the code uses as a Fragment.
     */
    public final Object first;
    /**
     * Its expected type is set by the kind: a TaggedLambda for 3, 6 to 9 and 21, an OwnerHolder
     * for 25 to 27, and a MultiStepTask for 28.
     */
    public final Object second;

    /**
     * Neither argument is checked here, so a mismatch between kind and the argument types only
     * shows up when invoke runs. The super(0) call gives the Lambda an arity of zero, matching
     * Function0.
     */
    public SwitchLambda(int kind, Object first, Object second) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        // Each case returns directly, so no case falls through into the next.
        switch (kind) {
            // The store comes from the TaggedLambda target, while the extras and scope come from
            // the first fragment. Cases 6 to 9 and 21 follow the same pattern.
            case 3: {
                // The target is cast to the same fragment class as first, but it is read from
                // second. The store can therefore belong to a different instance than the fragment
                // that supplies the extras and scope.
                ViewModelStore store = ((PhoneNumberFragment) ((TaggedLambda) this.second).target).getViewModelStore();
                PhoneNumberFragment fragment = (PhoneNumberFragment) this.first;
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                // Throws a NullPointerException carrying this getter description if the fragment
                // returns null extras. This happens before the scope is fetched or anything is
                // built.
                Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = y_2.v(fragment);
                // The null arguments are passed through unchanged, and the Kotlin class is the
                // only thing that differs from one case to another.
                return a.a_2.A(
                        Reflection.getOrCreateKotlinClass(PhoneNumberViewModel.class),
                        store, null, extras, null, scope, null);
            }
            case 6: {
                ViewModelStore store = ((EmoticonPackHomeFragment) ((TaggedLambda) this.second).target).getViewModelStore();
                EmoticonPackHomeFragment fragment = (EmoticonPackHomeFragment) this.first;
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = y_2.v(fragment);
                return a.a_2.A(
                        Reflection.getOrCreateKotlinClass(KeywordSearchViewModel.class),
                        store, null, extras, null, scope, null);
            }
            case 7: {
                ViewModelStore store = ((EmoticonPackSearchHistoryFragment) ((TaggedLambda) this.second).target).getViewModelStore();
                EmoticonPackSearchHistoryFragment fragment = (EmoticonPackSearchHistoryFragment) this.first;
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = y_2.v(fragment);
                return a.a_2.A(
                        Reflection.getOrCreateKotlinClass(EmoticonPackSearchHistoryViewModel.class),
                        store, null, extras, null, scope, null);
            }
            case 8: {
                ViewModelStore store = ((EmoticonPackDialogFragment) ((TaggedLambda) this.second).target).getViewModelStore();
                EmoticonPackDialogFragment fragment = (EmoticonPackDialogFragment) this.first;
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = y_2.v(fragment);
                return a.a_2.A(
                        Reflection.getOrCreateKotlinClass(SearchResultViewModel.class),
                        store, null, extras, null, scope, null);
            }
            case 9: {
                ViewModelStore store = ((EmoticonPacksFragment) ((TaggedLambda) this.second).target).getViewModelStore();
                EmoticonPacksFragment fragment = (EmoticonPacksFragment) this.first;
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = y_2.v(fragment);
                return a.a_2.A(
                        Reflection.getOrCreateKotlinClass(EmoticonPackListViewModel.class),
                        store, null, extras, null, scope, null);
            }
            case 21: {
                ViewModelStore store = ((ShortcutSettingsFragment) ((TaggedLambda) this.second).target).getViewModelStore();
                ShortcutSettingsFragment fragment = (ShortcutSettingsFragment) this.first;
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = y_2.v(fragment);
                return a.a_2.A(
                        Reflection.getOrCreateKotlinClass(ShortcutSettingsViewModel.class),
                        store, null, extras, null, scope, null);
            }
            case 25: {
                // Kinds 25, 26 and 27 read the store from the same OwnerHolder field. With one
                // holder and one TimelineFragment, the three kinds produce
                // TimelineScreenViewModel, ReactionViewModel and SharedStateViewModel against one
                // shared store.
                ViewModelStore store = ((OwnerHolder) this.second).owner.getViewModelStore();
                TimelineFragment fragment = (TimelineFragment) this.first;
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = y_2.v(fragment);
                return a.a_2.A(
                        Reflection.getOrCreateKotlinClass(TimelineScreenViewModel.class),
                        store, null, extras, null, scope, null);
            }
            case 26: {
                ViewModelStore store = ((OwnerHolder) this.second).owner.getViewModelStore();
                TimelineFragment fragment = (TimelineFragment) this.first;
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = y_2.v(fragment);
                return a.a_2.A(
                        Reflection.getOrCreateKotlinClass(ReactionViewModel.class),
                        store, null, extras, null, scope, null);
            }
            case 27: {
                ViewModelStore store = ((OwnerHolder) this.second).owner.getViewModelStore();
                TimelineFragment fragment = (TimelineFragment) this.first;
                CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = y_2.v(fragment);
                return a.a_2.A(
                        Reflection.getOrCreateKotlinClass(SharedStateViewModel.class),
                        store, null, extras, null, scope, null);
            }
            case 28: {
                // The task is invoked again on every call, and whatever it returns must be a
                // ViewModelStoreOwner, or the cast throws ClassCastException.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) ((MultiStepTask) this.second).invoke();
                ViewModelStore store = owner.getViewModelStore();
                // Extras come from the owner only when it is a ComponentActivity and returns
                // non-null.
                // Otherwise the fragment's default extras are used, and those must not be null.
                CreationExtras extras = owner instanceof ComponentActivity
                        ? ((ComponentActivity) owner).getDefaultViewModelCreationExtras() : null;
                // The cast expects a BookmarkAdapter, and the value is then used only through the
                // Fragment type.
                Fragment fragment = (BookmarkAdapter) this.first;
                // Suppose the owner is a ComponentActivity that returns extras: the fragment's
                // extras are never read. Suppose instead the owner is a plain Fragment: extras
                // stays null here, so the fragment's own extras are used and null-checked.
                if (extras == null) {
                    extras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The scope always comes from the fragment, even when the store and extras come
                // from an activity owner.
                Scope scope = y_2.v(fragment);
                return a.a_2.A(
                        Reflection.getOrCreateKotlinClass(BookmarkListViewModel.class),
                        store, null, extras, null, scope, null);
            }
            default:
                // The message carries the unhandled value, so a kind of 4 fails with "unknown kind
                // 4".
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
