/*
 * Groups two holders for ForumHomeViewModel. BindsModule declares an abstract method binding the
 * view model as a ViewModel. KeyModule returns the view model's fully qualified class name as a
 * string key.
 */
package com.sylelin.android.kotlin.ui.forum.home;

import androidx.lifecycle.ViewModel;

public final class ForumHomeViewModel_HiltModules {
  /**
   * Private constructor; the outer class only groups the nested holders.
   */
  private ForumHomeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ForumHomeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a literal equal to ForumHomeViewModel's fully qualified class name.
     */
    public static String provide() {
      return "com.sylelin.android.kotlin.ui.forum.home.ForumHomeViewModel";
    }
  }
}
