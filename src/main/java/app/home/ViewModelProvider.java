/*
 * Zero-argument factory that resolves a Koin-managed view model, with kind choosing the class and
 * the source of its store. Kind 0 gives a TopicInfoViewModel, 1 a TopicTimelineViewModel and 4 a
 * TimelineViewModel, and every other kind throws IllegalStateException. In each handled kind,
 * first is the requesting fragment, whose Koin scope is used, and second supplies the
 * ViewModelStore. Kinds 1 and 4 take creation extras from that fragment. Kind 0 prefers the store
 * owner's extras when the owner is a ComponentActivity.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.di2.Reflection;
import app.di2.TypeKey;

import androidx.activity.ComponentActivity;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import app.contactus.ContactUsFragment;

import app.flow9.DependencyProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import app.sylelin.timeline.TimelineViewModel;

import topic.timeline.TopicInfoViewModel;
import topic.timeline.TopicTimelineViewModel;

import org.koin.androidx.viewmodel.GetViewModelKt;

public final class ViewModelProvider extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    /**
     * Both are cast according to kind, so a mismatched pair throws ClassCastException on invoke.
     */
    public final Object first, second;

    public ViewModelProvider(int i, Object obj, Object obj2) {
        super(0);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        CreationExtras creationExtras2;
        switch (this.kind) {
            case 0:
                // Invoking the HostProvider picks the store owner, and with a kind-0 provider that
                // owner is the host activity.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) ((HostProvider) this.second).invoke();
                ViewModelStore viewModelStore2 = viewModelStoreOwner.getViewModelStore();
                ComponentActivity extrasOwner = null;
                if (viewModelStoreOwner instanceof ComponentActivity) {
                    extrasOwner = (ComponentActivity) viewModelStoreOwner;
                }
                // A ComponentActivity owner supplies its default extras. Otherwise, or if those
                // are null, the fragment's defaults are used instead.
                if (extrasOwner != null) {
                    creationExtras2 = extrasOwner.getDefaultViewModelCreationExtras();
                } else {
                    creationExtras2 = null;
                }
                Fragment owner = (TopicTimelineFragment) this.first;
                if (creationExtras2 == null) {
                    creationExtras2 = owner.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(creationExtras2, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The store may belong to the activity while the Koin scope always comes from the
                // fragment.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(TopicInfoViewModel.class), viewModelStore2, null, creationExtras2, null, AndroidKoinScopeExtKt.getKoinScope(owner), null);
            case 1:
                // Reads the provider's fragment field directly instead of invoking it, so this
                // kind uses the fragment's store whatever the provider's kind is.
                ViewModelStore viewModelStore3 = ((HostProvider) this.second).fragment.getViewModelStore();
                Fragment owner2 = (TopicTimelineFragment) this.first;
                CreationExtras defaultViewModelCreationExtras = owner2.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(TopicTimelineViewModel.class), viewModelStore3, null, defaultViewModelCreationExtras, null, AndroidKoinScopeExtKt.getKoinScope(owner2), null);
            case 4:
                // The store comes from the ContactUsFragment held as the DependencyProvider's
                // target.
                ViewModelStore viewModelStore4 = ((ContactUsFragment) ((DependencyProvider) this.second).target).getViewModelStore();
                Fragment owner3 = (ContactUsFragment) this.first;
                CreationExtras defaultViewModelCreationExtras2 = owner3.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras2, "<get-defaultViewModelCreationExtras>(...)");
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(TimelineViewModel.class), viewModelStore4, null, defaultViewModelCreationExtras2, null, AndroidKoinScopeExtKt.getKoinScope(owner3), null);
            default:
                // Kinds 2 and 3, and any value outside 0, 1 and 4, reach here.
                throw new IllegalStateException("no view model of kind " + this.kind);
        }
    }
}
