/*
 * Supplies injection and context wrapping for MemberListFragment. Each onAttach overload builds an
 * i_2 wrapper around the framework context once, then calls inject, which hands this fragment to
 * the component cast as MemberListFragment_GeneratedInjector. That component comes from a Hilt
 * FragmentComponentManager that componentManager creates lazily under a lock. getContext returns
 * the wrapper, and onGetLayoutInflater clones the inflater onto a second i_2.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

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
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MemberListFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Set on the first initializeComponentContext call and never cleared here, so a later attach
     * is compared against the activity behind the first wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from c_2.w; when true, getContext returns the wrapper even while super.getContext() is
     * null.
     */
    private boolean disableGetContextFix;
    private boolean injected;
    private volatile FragmentComponentManager componentManager = null;
    private final Object componentManagerLock = new Object();

    public Hilt_MemberListFragment() {
        this.injected = false;
    }

    public Hilt_MemberListFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new i_2(super.getContext(), this);
            this.disableGetContextFix = c_2.w(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The volatile field allows the unlocked fast read, and the second null check inside the lock
     * stops two threads that both saw null from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and the flag is still false, so this
        // returns null without building a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return f_2.o(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before the component call, so both onAttach overloads, or a repeated attach,
     * inject only once per instance.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((MemberListFragment_GeneratedInjector) generatedComponent()).injectMemberListFragment(UnsafeCasts.<MemberListFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean sameContext = true;
        // sameContext turns false only when an earlier attach already built a wrapper and FragmentComponentManager.findActivity of
        // it is not this activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        e_2.e(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before inject so that getContext already returns it while injection
        // runs.
        initializeComponentContext();
        inject();
    }

    /**
     * This overload makes no activity check, and both steps do nothing if they have already run.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context is the i_2 wrapper built from the framework inflater and this
        // fragment, so views inflated through it see that wrapper.
        return onGetLayoutInflater.cloneInContext(new i_2(onGetLayoutInflater, this));
    }
}
