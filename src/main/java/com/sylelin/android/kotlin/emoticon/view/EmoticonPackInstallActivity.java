/*
 * Shows the list of emoticon packs to install. onCreate inflates a loading view, a toolbar, a
 * RecyclerView and a fourth view, wires a lazily built adapter and spacing decoration into the
 * list, and themes the window. It then sets up three collectors for install state, progress and
 * result, and launches the pack load in the view model's scope. The binding, set only in onCreate,
 * and the three lazy fields are shared across these steps.
 */
package com.sylelin.android.kotlin.emoticon.view;

import app.core.TaggedLambda;

import app.dispatch.ThunkInvoker;

import app.emoticon.CollectInstallProgress;
import app.emoticon.CollectInstallResult;
import app.emoticon.CollectInstallState;
import app.emoticon.DependencyProvider;
import app.emoticon.EmoticonPackInstallClickListener;

import emoticon.ui.EmoticonPackListAdapter;

import app.binding2.EmoticonPackInstallBinding;

import app.account2.EmoticonPackInstallViewModel;
import app.account2.PackLoadCoroutine;

import lazy.LazyHolder;
import kotlin.LazyThreadSafetyMode;
import lazy.LazyValue;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.sylelin.android.kotlin.view.SylelinLoadingView;

import ui.spacing.EdgeSpacingDecoration;

import kotlin.jvm.internal.Intrinsics;

import base.BaseActivity;

import prefs.AppPreferences;

import loader.BitmapLoader;

import app.editor.input2.ThemeColors2;

import coroutines.BuildersKt;

public final class EmoticonPackInstallActivity extends BaseActivity {
    public static final int DEFAULT_TAB;
    public EmoticonPackInstallBinding binding;
    /**
     * The list adapter is built lazily by ThunkInvoker, which is given this activity, and is read
     * once in onCreate.
     */
    public final LazyValue adapter = BitmapLoader.lazy(new ThunkInvoker(2, this));
    /**
     * Lazy and cached, so every read returns the same EdgeSpacingDecoration instance.
     */
    public final LazyValue itemDecoration = BitmapLoader.lazy(new DependencyProvider(0));
    /**
     * Created on first access with no locking, so it must be read from one thread only;
     * getViewModel casts the value.
     */
    public final Object viewModel = BitmapLoader.lazy(LazyThreadSafetyMode.NONE, new TaggedLambda(10, this));

    static {
        DEFAULT_TAB = 0;
    }

    /**
     * Returns the lazily created EmoticonPackInstallViewModel, creating it on the first call.
     */
    public final EmoticonPackInstallViewModel getViewModel() {
        return (EmoticonPackInstallViewModel) ((LazyHolder) viewModel).getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492900, null, false);
        // i tracks the ID being looked up, so the exception below names whichever of the four
        // required views is missing first.
        int i = 2131296883;
        SylelinLoadingView loadingView = (SylelinLoadingView) AppPreferences.findChildViewById(view, 2131296883);
        if (loadingView != null) {
            i = 2131297515;
            MaterialToolbar toolbar = (MaterialToolbar) AppPreferences.findChildViewById(view, 2131297515);
            if (toolbar != null) {
                i = 2131297623;
                RecyclerView recyclerView = (RecyclerView) AppPreferences.findChildViewById(view, 2131297623);
                if (recyclerView != null) {
                    i = 2131297626;
                    // The fourth required view is kept as a plain View, with no cast.
                    View childView = AppPreferences.findChildViewById(view, 2131297626);
                    if (childView != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new EmoticonPackInstallBinding(root, loadingView, toolbar, recyclerView, childView);
                        setContentView(root);
                        EmoticonPackInstallBinding binding = this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        EmoticonPackInstallClickListener clickListener = new EmoticonPackInstallClickListener(this, 0);
                        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(clickListener);
                        EmoticonPackInstallBinding binding1 = this.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        EmoticonPackListAdapter listAdapter = (EmoticonPackListAdapter) adapter.getValue();
                        RecyclerView list = (RecyclerView) binding1.recyclerView;
                        list.setAdapter(listAdapter);
                        LazyValue decoration = this.itemDecoration;
                        // Remove first so the decoration is never added twice.
                        list.removeItemDecoration((EdgeSpacingDecoration) decoration.getValue());
                        list.addItemDecoration((EdgeSpacingDecoration) decoration.getValue());
                        int headerColor = ThemeColors2.theme.getColor("header.background");
                        // The status bar is opaque black mixed with the theme's header.background
                        // by a 0.2 factor, whereas the manager screen uses a resource color here.
                        getWindow().setStatusBarColor(ThemeColors2.blendColors(-16777216, 0.2F, headerColor));
                        EmoticonPackInstallBinding binding2 = this.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        // Toolbar colors come from AppPreferences.styleToolbar rather than being
                        // set one by one.
                        AppPreferences.styleToolbar((MaterialToolbar) binding2.toolbar);
                        EmoticonPackInstallBinding binding3 = this.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        int background = ThemeColors2.theme.getColor("body.background");
                        ((ConstraintLayout) binding3.root).setBackgroundColor(background);
                        // Each of the three collectors is given this activity, and all three are
                        // created before the pack load is launched at the end of onCreate.
                        com.bumptech.glide.c_2.B(this, new CollectInstallState(this, null));
                        com.bumptech.glide.c_2.B(this, new CollectInstallProgress(this, null));
                        com.bumptech.glide.c_2.B(this, new CollectInstallResult(this, null));
                        EmoticonPackInstallViewModel installViewModel = getViewModel();
                        // The load starts in the view model's scope on every onCreate, so a
                        // recreated activity launches another load.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(installViewModel), null, null, new PackLoadCoroutine(installViewModel, null), 3);
                        return;
                    }
                }
            }
        }
        // Thrown only when a required view is absent from the inflated layout.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(message);
    }
}
