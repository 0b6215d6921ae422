/*
 * Hosts a themed list inside a loading-list layout. onCreateView inflates the binding, stores it
 * in the delegate, colors the message text and list background, and gives the list a single-column
 * layout, a MultiTypeAdapter and a scroll listener that both receive this fragment. setItems swaps
 * the list contents and shows the background view only when nothing is left. The binding is stored
 * only in onCreateView, so getBinding and setItems depend on that having run first.
 */
package app.forum.action;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sylelin.android.kotlin.view.SylelinLoadingView;

import java.util.ArrayList;
import java.util.LinkedList;

import app.adapter.MultiTypeAdapter;
import app.viewbinding.ViewBindingProperty;
import app.browser.ItemActions;
import app.binding.LoadingListBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import app.di2.Reflection;
import kotlin.reflect.KProperty1;
import app.glide.DispatchScrollListener;
import theme.ThemeColors;
import app.util3.EmptyList;

public class BaseListFragment extends Fragment {
    /**
     * Holds one property reference, which is the key that getBinding and onCreateView pass to the
     * binding delegate.
     */
    public static final KProperty1[] properties;
    public final ViewBindingProperty bindingDelegate = com.bumptech.glide.e_2.J(this);
    /**
     * Keeps the same instance for the fragment's lifetime; setItems only clears and refills its
     * contents.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * onAttach fills this only while it is still null, so a listener assigned before attach takes
     * precedence over the host context or parent fragment.
     */
    public ItemActions loadMoreListener;
    public SylelinLoadingView loadingView;

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(BaseListFragment.class, "viewBinding",
                "getViewBinding()Lcom/sylelin/android/databinding/RecyclerViewLayoutBinding;", 0);
        Reflection.factory.getClass();
        properties = new KProperty1[]{property};
    }

    public final LoadingListBinding getBinding() {
        KProperty1 property = properties[0];
        return (LoadingListBinding) this.bindingDelegate.getValue(this, property);
    }

    public final void setItems(LinkedList list) {
        ArrayList items = this.items;
        items.clear();
        // A null argument adds EmptyList, which leaves items empty.
        items.addAll(list == null ? EmptyList.INSTANCE : list);
        RecyclerView.Adapter adapter = this.getBinding().list.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        LoadingListBinding binding = this.getBinding();
        // 0 is View.VISIBLE and 8 is View.GONE, so the background view shows only when the list is
        // empty.
        int visibility = items.isEmpty() ? 0 : 8;
        binding.background.setVisibility(visibility);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The host context is checked before the parent fragment, so a context that implements
        // ItemActions wins even when the parent also does.
        if (this.loadMoreListener == null) {
            Fragment parentFragment = this.getParentFragment();
            if (context instanceof ItemActions) {
                this.loadMoreListener = (ItemActions) context;
            } else if (parentFragment != null && parentFragment instanceof ItemActions) {
                this.loadMoreListener = (ItemActions) parentFragment;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LoadingListBinding binding = LoadingListBinding.inflate(inflater, group);
        KProperty1 property = properties[0];
        // The binding has to be stored before any getBinding call on the following lines.
        this.bindingDelegate.setValue(this, property, binding);
        this.loadingView = this.getBinding().loadingview;
        LoadingListBinding textBinding = this.getBinding();
        int foreground = ThemeColors.current.getColor("plurkers.foreground");
        textBinding.message.setTextColor(foreground);
        LoadingListBinding listBinding = this.getBinding();
        int background = ThemeColors.current.getColor("plurkers.background");
        RecyclerView recyclerView = listBinding.list;
        recyclerView.setBackgroundColor(background);
        // A span count of 1 with vertical orientation gives one scrolling column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(new MultiTypeAdapter(4, this));
        recyclerView.addOnScrollListener(new DispatchScrollListener(4, this));
        return this.getBinding().root;
    }
}
