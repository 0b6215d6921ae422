/*
 * Holds two modules for ResponseViewModel. BindsModule's binds exposes the view model as a
 * ViewModel. KeyModule returns the view model's fully qualified class name as its string key.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import androidx.lifecycle.ViewModel;

public final class ResponseViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(ResponseViewModel vm);

        /**
         * The private constructor stops the abstract module from being subclassed or created
         * elsewhere.
         */
        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static String provide() {
            // The key must equal ResponseViewModel's class name, so renaming the class requires
            // updating this literal.
            return "com.sylelin.android.kotlin.ui.forum.response.ResponseViewModel";
        }

        private KeyModule() {
        }
    }

    private ResponseViewModel_HiltModules() {
    }
}
