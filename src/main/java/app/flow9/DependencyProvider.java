/*
 * Supplies a value on demand, picking what to build from the integer kind given at construction
 * and the object stored with it. Some kinds return the stored object itself. Some return the
 * activity hosting a stored fragment. The rest resolve a view model through Koin, bound to the
 * stored activity's ViewModelStore and creation extras. Each branch casts the target to one
 * concrete type, so a kind must always be paired with a target of that type or the cast throws
 * ClassCastException. LoadingTimelineFragment builds one with kind 0 and itself, and hands it to a
 * lazy view model factory.
 */
package app.flow9;


import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import com.google.android.gms.internal.play_billing.y_2;
import com.sylelin.android.kotlin.editor.view.SylelinEditorActivity;
import com.sylelin.android.kotlin.photo.PhotoSelectorActivity;
import com.sylelin.android.kotlin.topic_timeline.view.TopicSylelinTimelineActivity;
import com.sylelin.android.kotlin.ui.forum.ForumActivity;
import com.sylelin.android.ui.setting.IgnoreListActivity;

import base.BaseActivity;
import app.blocklist.RepositoryViewModel;
import app.contactus.ContactUsFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.di2.Reflection;
import app.di2.TypeKey;
import app.flow.pages.TimelineViewModel;
import app.photopicker.PhotoPickerFragment;
import app.photopicker.PhotoPickerViewModel;
import app.photopicker.PhotoSelectorFragment;
import app.ui2.Dispatcher;
import org.koin.androidx.viewmodel.GetViewModelKt;
import forum.ActivityViewModel;
import topic.timeline.TopicInfoViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import org.koin.core.scope.Scope;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;


/**
 * A single class serves every kind, so adding a case means adding a branch to the switch in
 * invoke.
 */
public final class DependencyProvider extends Lambda<Object> implements Function0<Object> {
    /**
     * Chooses the branch in invoke; only 0, 2, 3, 4, 5, 6, 8, 10 and 11 are handled, and any other
     * value, such as 1, 7, 9 or a negative number, throws IllegalArgumentException.
     */
    public final int kind;
    /**
     * Stored as Object and cast inside each branch, so a mismatch with kind shows up only when
     * invoke runs, not when the object is built.
     */
    public final Object target;

    public DependencyProvider(int kind, Object obj) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns the target unchanged; the cast only checks that it is a
                // LoadingTimelineFragment.
                return (LoadingTimelineFragment) this.target;
            case 2: {
                BaseActivity owner = (IgnoreListActivity) this.target;
                // The view model is stored in the activity's own ViewModelStore, so resolving the
                // same class again while the activity lives gives back the stored instance instead
                // of a new one.
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                // The Koin scope comes from y_2.v applied to the activity and is passed to
                // resolveViewModel together with the store and extras.
                Scope koinScope = y_2.v(owner);
                TypeKey viewModelClass = Reflection.getOrCreateKotlinClass(RepositoryViewModel.class);
                // The null arguments leave the qualifier, key and parameters unset, so the plain
                // class binding is used.
                return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, koinScope, null);
            }
            case 3:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this kind must be invoked only while the fragment has a host.
                FragmentActivity requireActivity = ((PhotoPickerFragment) this.target).requireActivity();
                // Throws NullPointerException with this label if the value is null, so callers
                // never receive null.
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                return requireActivity;
            case 4: {
                BaseActivity owner = (PhotoSelectorActivity) this.target;
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                Scope koinScope = y_2.v(owner);
                TypeKey viewModelClass = Reflection.getOrCreateKotlinClass(PhotoPickerViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, koinScope, null);
            }
            case 5:
                FragmentActivity requireActivity2 = ((PhotoSelectorFragment) this.target).requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                return requireActivity2;
            case 6: {
                BaseActivity owner = (TopicSylelinTimelineActivity) this.target;
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                Scope koinScope = y_2.v(owner);
                TypeKey viewModelClass = Reflection.getOrCreateKotlinClass(TopicInfoViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, koinScope, null);
            }
            case 8: {
                BaseActivity owner = (SylelinEditorActivity) this.target;
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                Scope koinScope = y_2.v(owner);
                // The editor activity resolves TimelineViewModel, not an editor-specific class.
                TypeKey viewModelClass = Reflection.getOrCreateKotlinClass(TimelineViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, koinScope, null);
            }
            case 10:
                return (ContactUsFragment) this.target;
            case 11: {
                BaseActivity owner = (ForumActivity) this.target;
                ViewModelStore viewModelStore = owner.getViewModelStore();
                CreationExtras extras = owner.getDefaultViewModelCreationExtras();
                Scope koinScope = y_2.v(owner);
                TypeKey viewModelClass = Reflection.getOrCreateKotlinClass(ActivityViewModel.class);
                return GetViewModelKt.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, koinScope, null);
            }
            default:
                // The message includes the bad kind, for example "DependencyProvider kind 7".
                throw new IllegalArgumentException("DependencyProvider kind " + this.kind);
        }
    }
}
