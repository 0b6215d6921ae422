/*
 * Shows a list inside a child fragment. onCreateView builds a RecyclerView with one spacing
 * decoration and a lazily created EmoticonListAdapter. onViewCreated fetches
 * KeywordSearchViewModel from the parent fragment's ViewModelStore before handing
 * CollectDownloadState to e_2.v. The binding sits in bindingDelegate under the single KProperty
 * from the static block. The adapter and decoration are fields, so they outlive any single view.
 */
package app.emoticon;

import app.core.SwitchLambda;
import app.core.TaggedLambda;
import app.account2.KeywordSearchViewModel;
import app.binding.RecyclerLayoutBinding;
import app.dispatch.ThunkInvoker;
import emoticon.ui.EmoticonListAdapter;
import ui.spacing.EdgeSpacingDecoration;
import app.ui.spacing.Orientation;
import app.viewbinding.ViewBindingProperty;
import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;
import loader.BitmapLoader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

public final class EmoticonPackSearchHistoryFragment extends Fragment {
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    public static final EmoticonPacksFactory Companion;
    /**
     * Stays null until onViewCreated assigns it, so code that reads it earlier sees null.
     */
    public KeywordSearchViewModel viewModel;
    public final ViewBindingProperty bindingDelegate = com.bumptech.glide.e_2.J(this);
    public final Object viewModelLazy;
    public final EdgeSpacingDecoration itemDecoration;
    /**
     * Built on the first getValue and kept by the fragment, so a recreated view reuses the same
     * adapter instance.
     */
    public final LazyValue adapterLazy;

    static {
        id.m_2 property = new id.m_2(EmoticonPackSearchHistoryFragment.class, "viewBinding", "getViewBinding()Lcom/sylelin/android/databinding/FragmentEmoticonPackSearchHistoryBinding;", 0);
        id.v_2.a.getClass();
        delegatedProperties = new kotlin.reflect.KProperty[]{property};
        Companion = new EmoticonPacksFactory();
    }

    public EmoticonPackSearchHistoryFragment() {
        TaggedLambda ownerProducer = new TaggedLambda(11, this);
        this.viewModelLazy = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new SwitchLambda(7, this, ownerProducer));
        this.itemDecoration = new EdgeSpacingDecoration(Orientation.VERTICAL, 2);
        this.adapterLazy = BitmapLoader.lazy(new ThunkInvoker(3, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        id.k.f(layoutInflater, "inflater");
        View view = layoutInflater.inflate(2131492989, viewGroup, false);
        // missingId follows each lookup, so the final throw names the first required view that is
        // absent. The loading view is only checked for presence.
        int missingId = 2131296883;
        if (((SylelinLoadingView) kd.a_2.w(view, 2131296883)) != null) {
            missingId = 2131297623;
            RecyclerView recyclerView = (RecyclerView) kd.a_2.w(view, 2131297623);
            if (recyclerView != null) {
                RecyclerLayoutBinding newBinding = new RecyclerLayoutBinding((ConstraintLayout) view, recyclerView);
                kotlin.reflect.KProperty[] properties = delegatedProperties;
                kotlin.reflect.KProperty property = properties[0];
                ViewBindingProperty delegate = this.bindingDelegate;
                delegate.setValue(this, property, newBinding);
                RecyclerView recyclerView2 = ((RecyclerLayoutBinding) delegate.getValue(this, properties[0])).recyclerView;
                EdgeSpacingDecoration decoration = this.itemDecoration;
                // The decoration is one fragment-wide instance. Removing it first means it is
                // never added twice to the same RecyclerView, which would apply its offsets twice.
                recyclerView2.removeItemDecoration(decoration);
                recyclerView2.addItemDecoration(decoration);
                recyclerView2.setAdapter((EmoticonListAdapter) this.adapterLazy.getValue());
                ConstraintLayout constraintLayout = ((RecyclerLayoutBinding) delegate.getValue(this, properties[0])).root;
                id.k.e(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        id.k.f(view, "view");
        super.onViewCreated(view, bundle);
        Fragment requireParentFragment = requireParentFragment();
        id.k.e(requireParentFragment, "requireParentFragment(...)");
        // The store and the default creation extras come from the parent fragment, not from this
        // one. The view model is therefore looked up where the parent keeps its own, and both can
        // see the same instance.
        ViewModelStore viewModelStore = requireParentFragment.getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = requireParentFragment.getDefaultViewModelCreationExtras();
        id.k.e(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
        // The scope built from the parent fragment goes to a.a_2.A along with the store and
        // extras; the result is cast to KeywordSearchViewModel.
        Je.a_2 scope = new Je.a_2(com.google.android.gms.internal.play_billing.y_2.v(requireParentFragment));
        this.viewModel = (KeywordSearchViewModel) a.a_2.A(id.v_2.a(KeywordSearchViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
        // CollectDownloadState is handed over only after viewModel is assigned, so anything it
        // reads from viewModel is already set.
        com.bumptech.glide.e_2.v(this, new CollectDownloadState(this, null));
    }
}
