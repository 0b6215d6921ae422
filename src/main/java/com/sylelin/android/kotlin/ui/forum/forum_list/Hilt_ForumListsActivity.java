/*
 * Gives ForumListsActivity its dependencies as soon as the activity's context becomes available.
 * Both constructors register an OnContextAvailableListener that calls inject. inject casts the
 * lazily created component to ForumListsActivity_GeneratedInjector and passes this activity to
 * injectForumListsActivity at most once. The component manager is built on first use under
 * double-checked locking. getDefaultViewModelProviderFactory returns what f_2.k makes of this
 * activity and the superclass factory.
 */
package com.sylelin.android.kotlin.ui.forum.forum_list;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.f_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_ForumListsActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * volatile so the unlocked first check in componentManager() sees a fully constructed manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a second context-available callback does not inject again.
   */
  private boolean injected = false;

  public Hilt_ForumListsActivity() {
    // Every constructor must call this so the listener is registered before the context becomes
    // available.
    _initHiltInternal();
  }

  public Hilt_ForumListsActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered once per instance; injection is deferred until the callback fires rather than
    // done in the constructor.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /**
   * {@inheritDoc}
   *
   * @return The component managing Activity-level injections.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * {@inheritDoc}
   *
   * @return The component managing Activity-level injections.
   */
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the second check inside the lock stops a racing thread from creating
    // a second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * componentManager() calls this at most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(/* activity = */ this);
  }

  public void inject() {
    // Setting the flag first makes later calls return immediately, even if the injection call
    // throws.
    if (!injected) {
      injected = true;
      ((ForumListsActivity_GeneratedInjector) generatedComponent()).injectForumListsActivity(UnsafeCasts.<ForumListsActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed with this activity to f_2.k, and its result is
    // returned as is.
    return f_2.k(
        this, super.getDefaultViewModelProviderFactory());
  }
}
