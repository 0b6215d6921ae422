/*
 * Shows a toolbar, a loading view and a RecyclerView list, all backed by a view model. onCreate
 * marks the view model's load state as LOADING and launches the load in the view model's scope.
 * onCreateView inflates the layout, builds the binding by hand and stores it, then wires up the
 * toolbar and adapter. onViewCreated starts three flow collections. Their handlers read
 * getBinding(), so they must not run before onCreateView has stored the binding.
 */
package app.settings;

import app.core.SwitchLambda;
import app.core.TaggedLambda;

import app.flow.CollectableFlow;

import app.viewbinding.ViewBindingProperty;

import app.binding.LoadingToolbarBinding;

import app.source.ShortcutSettingsViewModel;
import app.source.SourceLoadCollector;
import app.source.SourceLoadStates;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.di2.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.editor.input2.ThemeColors2;

import app.coroutines.CoroutineLauncher;

import app.dispatch.ThunkInvoker;

import app.glide.ClickHandler;

import kotlin.reflect.KProperty;

import app.feed.ContentAdapter;

import compat.FontCompatHelper;

import loader.BitmapLoader;

import prefs.AppPreferences;

public final class ShortcutSettingsFragment extends Fragment {
    /**
     * Holds a single property reference, used as the key when the binding delegate is read or
     * written at index 0.
     */
    public static final KProperty[] bindingProperties;
    /**
     * Shared statically, and also read by ShortcutSettingsCollector.
     */
    public static final FontCompatHelper logger;
    /**
     * Set in onCreateView and read back through getBinding.
     */
    public final ViewBindingProperty binding = com.bumptech.glide.e_2.J(this);
    /**
     * A lazy view model built on first getViewModel call. LazyThreadSafetyMode.NONE means there is
     * no locking, so first access must stay on one thread.
     */
    public final Object viewModel;
    /**
     * Created lazily, and shared by the RecyclerView and the list collector, so submitted items
     * reach the list being displayed.
     */
    public final LazyValue adapter;

    static {
        PropertyReference1Impl viewBindingReference = new PropertyReference1Impl(ShortcutSettingsFragment.class, "viewBinding", "getViewBinding()Lcom/sylelin/android/databinding/FragmentShortcutSettingsBinding;", 0);
        Reflection.factory.getClass();
        bindingProperties = new KProperty[]{viewBindingReference};
        logger = new FontCompatHelper(8);
    }

    public ShortcutSettingsFragment() {
        TaggedLambda taggedLambda = new TaggedLambda(18, this);
        this.viewModel = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(21, this, taggedLambda));
        this.adapter = BitmapLoader.lazy(new ThunkInvoker(17, this));
    }

    public final LoadingToolbarBinding getBinding() {
        return (LoadingToolbarBinding) this.binding.getValue(this, bindingProperties[0]);
    }

    public final ShortcutSettingsViewModel getViewModel() {
        return (ShortcutSettingsViewModel) ((LazyHolder) this.viewModel).getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ShortcutSettingsViewModel viewModel = getViewModel();
        CollectableFlow loadState = viewModel.loadState;
        SourceLoadStates loading = SourceLoadStates.LOADING;
        loadState.getClass();
        // The state is set before the load coroutine is launched, so the load begins from LOADING
        // and not from IDLE.
        loadState.updateState(null, loading);
        // viewModelScope ties the coroutine to the view model, not the fragment view, so the load
        // survives view recreation and starts once per onCreate.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SourceLoadCollector(viewModel, null), 3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        int layoutId = 2131493012;
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        View inflateHelper = inflater.inflate(layoutId, container, false);
        // missingId always holds the id of the child currently being looked up. If that lookup
        // returns null, the exception at the end names exactly that view. For example, a missing
        // toolbar leaves the toolbar's id in missingId.
        int missingId = 2131296883;
        SylelinLoadingView sylelinLoadingView = (SylelinLoadingView) AppPreferences.findChildViewById(inflateHelper, 2131296883);
        if (sylelinLoadingView != null) {
            missingId = 2131297515;
            MaterialToolbar materialToolbar = (MaterialToolbar) AppPreferences.findChildViewById(inflateHelper, 2131297515);
            if (materialToolbar != null) {
                missingId = 2131297634;
                RecyclerView recyclerView = (RecyclerView) AppPreferences.findChildViewById(inflateHelper, 2131297634);
                if (recyclerView != null) {
                    // The inflated root must be a ConstraintLayout, or this cast fails.
                    LoadingToolbarBinding loadingToolbarBinding = new LoadingToolbarBinding((ConstraintLayout) inflateHelper, sylelinLoadingView, materialToolbar, recyclerView);
                    KProperty kProperty = bindingProperties[0];
                    // The binding is stored before the getBinding calls that follow depend on it.
                    this.binding.setValue(this, kProperty, loadingToolbarBinding);
                    LoadingToolbarBinding binding = getBinding();
                    Toolbar toolbar = binding.toolbar;
                    AppPreferences.setupToolbar(toolbar);
                    toolbar.setNavigationOnClickListener(new ClickHandler(8, this));
                    // This first access to the lazy adapter usually creates it.
                    binding.recyclerView.setAdapter((ContentAdapter) this.adapter.getValue());
                    // The background colour is read from the current theme under the key
                    // "timeline.background".
                    getBinding().root.setBackgroundColor(ThemeColors2.theme.getColor("timeline.background"));
                    AppPreferences.applyToolbarColors(getBinding().toolbar);
                    ConstraintLayout root = getBinding().root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // This is reached only when one of the three child lookups returned null.
        String resourceName = inflateHelper.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The three collections start only after the view exists, because handlers such as
        // ShortcutSettingsCollector write to getBinding().
        com.bumptech.glide.e_2.v(this, new CollectFirstFlow(this, null));
        com.bumptech.glide.e_2.v(this, new CollectSecondFlow(this, null));
        com.bumptech.glide.e_2.v(this, new CollectThirdFlow(this, null));
    }
}
