/*
 * Attaches NewArticleEditorFragment to a Hilt fragment component and injects its members once it
 * is attached. Both onAttach overloads first build a context wrapper from the host's context, then
 * call inject. inject casts the component to NewArticleEditorFragment_GeneratedInjector and passes
 * this fragment in. The component comes from a manager that is created lazily under a lock and
 * shared by generatedComponent and componentManager. getContext and onGetLayoutInflater hand out
 * i_2 wrappers that pair the base context or inflater with this fragment.
 */
package com.sylelin.android.kotlin.ui.forum.new_article;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.f_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.i_2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewArticleEditorFragment extends Fragment implements GeneratedComponentManager {
    /**
     * Built once by initializeComponentContext and reused after that. It stays null until the
     * first attach, so getContext returns null before then.
     */
    private ContextWrapper componentContext;
    /**
     * Volatile so that the unlocked first check in lazyComponentManager sees a manager that is
     * fully published by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Only initializeComponentContext sets this, from c_2.w on the base context. While it is true,
     * getContext keeps returning the wrapper even after the base context has become null.
     */
    private boolean disableGetContextFix;
    /**
     * The androidx Fragment can run both onAttach overloads for one attach. This flag makes the
     * second inject call do nothing.
     */
    private boolean injected;

    public Hilt_NewArticleEditorFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    public Hilt_NewArticleEditorFragment(int contentLayoutId) {
        super(contentLayoutId);
        componentManagerLock = new Object();
        injected = false;
    }

    private void initializeComponentContext() {
        // Only the first call builds a wrapper. Later calls keep it, even if the base context has
        // changed since.
        if (componentContext == null) {
            componentContext = new i_2(super.getContext(), this);
            disableGetContextFix = c_2.w(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * Overridable hook. lazyComponentManager calls it at most once per fragment instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attachment there is no base context to wrap, unless the fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // When the base context is null we only get here with disableGetContextFix true. That flag
        // is set only after the wrapper exists, so this call never wraps a null context.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed to f_2.o together with this fragment. Whatever
        // f_2.o returns is used as this fragment's default factory.
        return f_2.o(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the component call, so a call that throws or re-enters is not
            // retried.
            injected = true;
            ((NewArticleEditorFragment_GeneratedInjector) generatedComponent()).injectNewArticleEditorFragment(UnsafeCasts.<NewArticleEditorFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on the first attach, when there is no wrapper yet, or when the
        // wrapper's activity is the activity now attaching. Reattaching to a different activity
        // makes it false.
        e_2.e(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Injection runs after the wrapper has been set up. If the other overload already
        // injected, this call does nothing.
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a copy of the inflater whose context is the i_2 wrapper. Views
        // inflated through it therefore get that wrapper rather than the plain host context.
        return result.cloneInContext(new i_2(result, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking so the manager is created only once
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from creating two managers.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
