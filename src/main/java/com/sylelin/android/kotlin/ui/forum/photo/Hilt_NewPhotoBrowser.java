/*
 * Injects the NewPhotoBrowser activity through a Hilt activity component. Both constructors
 * register a context-available listener that calls inject. inject casts the lazily created
 * component to NewPhotoBrowser_GeneratedInjector and hands it this activity. The component manager
 * is created under a lock and is reached through generatedComponent or componentManager.
 */
package com.sylelin.android.kotlin.ui.forum.photo;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;

import androidx.activity.contextaware.OnContextAvailableListener;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NewPhotoBrowser extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the unlocked check in lazyComponentManager sees a fully published manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * After the first inject, later context-available callbacks skip injection.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public final ActivityComponentManager lazyComponentManager() {
        // Double-checked locking so the manager is created only once
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    // Re-checking inside the lock means two racing threads still create only one
                    // manager.
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        // Overridable hook. lazyComponentManager calls it at most once per activity.
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!this.injected) {
            // Marked before the component call, so a failed injection is not attempted again.
            this.injected = true;
            ((NewPhotoBrowser_GeneratedInjector) generatedComponent()).injectNewPhotoBrowser(UnsafeCasts.<NewPhotoBrowser>unsafeCast(this));
        }
    }

    public Hilt_NewPhotoBrowser() {
        _initHiltInternal();
    }

    public Hilt_NewPhotoBrowser(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Each constructor registers the listener exactly once. The listener holds this activity
        // and calls inject whenever context becomes available, and the injected flag makes every
        // call after the first do nothing.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_NewPhotoBrowser.this.inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // f_2.k receives this activity and the default factory, and its result replaces the
        // default.
        return f_2.k(this, super.getDefaultViewModelProviderFactory());
    }
}
