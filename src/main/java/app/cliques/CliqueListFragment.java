/*
 * Fragment that shows the clique list. It inflates a frame holding a RecyclerView and a loading
 * view, and builds a kind-0 CliqueListAdapter wrapped in a CliqueFilterAdapter that the
 * RecyclerView actually displays. It then obtains a CliqueViewModel and registers CliqueObserver
 * instances with the model's loading flag and clique list, passing the view lifecycle owner. The
 * model is created in onViewCreated, and onStart posts its refresh task, so onStart relies on the
 * lifecycle running onViewCreated first.
 */
package app.cliques;

import app.binding.RecyclerLoadingBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

import kotlin.jvm.internal.Intrinsics;
import app.di2.Reflection;
import app.di2.TypeKey;

import java.util.ArrayList;

import app.editor.input2.ThemeColors2;

import filter.CliqueFilter;
import filter.CliqueFilterAdapter;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.shared.ViewModelProviderHolder;

import app.views.ViewFinder;

public class CliqueListFragment extends Fragment {
    public RecyclerLoadingBinding binding;
    public CliqueListAdapter adapter;
    public CliqueViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(2131492941, viewGroup, false);
        // missingId always names the view currently being looked up, so the exception reports the
        // first required view that was not found.
        int missingId = 2131296484;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(viewInflate, 2131296484);
        if (recyclerView != null) {
            missingId = 2131296883;
            SylelinLoadingView sylelinLoadingView = (SylelinLoadingView) ViewFinder.findView(viewInflate, 2131296883);
            if (sylelinLoadingView != null) {
                // binding is non-null only from here until onDestroyView.
                this.binding = new RecyclerLoadingBinding((FrameLayout) viewInflate, recyclerView, sylelinLoadingView);
                FrameLayout frameLayout = (FrameLayout) viewInflate;
                return frameLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is no longer referenced; any code reading
        // binding after this point gets null.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        final CliqueViewModel cliqueViewModel = this.viewModel;
        // Each start posts the refresh to the main looper. viewModel must already have been set by
        // onViewCreated.
        cliqueViewModel.handler.post(cliqueViewModel.refreshTask);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.recyclerView.setBackgroundColor(ThemeColors2.theme.getColor("cliques.background"));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Kind 0 means clique rows behind a create row.
        this.adapter = new CliqueListAdapter(0);
        RecyclerView recyclerView = this.binding.recyclerView;
        Context context = requireContext();
        CliqueListAdapter cliqueListAdapter = this.adapter;
        ArrayList arrayList = new ArrayList();
        // Two CliqueFilter entries are built and handed to the filter adapter, which receives the
        // clique adapter as its wrapped content.
        arrayList.add(new CliqueFilter(0, ""));
        arrayList.add(new CliqueFilter(1, ""));
        // toArray fills this array, which is pre-sized to the list.
        CliqueFilter[] cliqueFilterArr = new CliqueFilter[arrayList.size()];
        CliqueFilterAdapter filterAdapter = new CliqueFilterAdapter(context, 2131493178, 2131297182, cliqueListAdapter);
        filterAdapter.setItems((CliqueFilter[]) arrayList.toArray(cliqueFilterArr));
        recyclerView.setAdapter(filterAdapter);
        // The following steps build the view model from an AndroidViewModel factory, this
        // fragment's ViewModelStore and empty creation extras.
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication());
        Activity activity = getActivity();
        // Fails if the fragment is detached or its activity has no Application yet.
        if (activity == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
        if (activity.getApplication() == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
        }
        ViewModelStore viewModelStore = getViewModelStore();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        CreationExtras creationExtras = CreationExtras.Empty.INSTANCE;
        Intrinsics.checkNotNullParameter(creationExtras, "defaultCreationExtras");
        ViewModelProviderHolder emojiMetadataHolder = new ViewModelProviderHolder(viewModelStore, factory, creationExtras);
        TypeKey typeKey = Reflection.getKotlinClass(CliqueViewModel.class);
        String canonicalName = typeKey.getQualifiedName();
        // A null qualified name means a local or anonymous class, which cannot form a key.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the class's qualified name, the format
        // ViewModelProvider uses for a plain get.
        CliqueViewModel cliqueViewModel = (CliqueViewModel) emojiMetadataHolder.get(typeKey, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        this.viewModel = cliqueViewModel;
        // Kind 0 toggles the loading view and kind 1 replaces the adapter's items. Both are
        // registered with the view lifecycle owner, not the fragment.
        cliqueViewModel.loadingState.e(getViewLifecycleOwner(), new CliqueObserver(this, 0));
        final CliqueViewModel cliqueViewModel2 = this.viewModel;
        cliqueViewModel2.cliques.e(getViewLifecycleOwner(), new CliqueObserver(this, 1));
    }
}
