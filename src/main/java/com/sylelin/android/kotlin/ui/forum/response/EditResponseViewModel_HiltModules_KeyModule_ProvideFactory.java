/*
 * Provides the EditResponseViewModel key string through a single shared factory. create returns
 * the holder's INSTANCE. get calls the static provide, which reads KeyModule.provide, passes it
 * through Checks.checkNotNull and returns it.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import checks.Checks;

import provider.Provider;

public final class EditResponseViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    @Override
    public String get() {
        return provide();
    }

    public static EditResponseViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = EditResponseViewModel_HiltModules.KeyModule.provide();
        // The value checked here is a string literal from KeyModule.provide, so it is never null.
        Checks.checkNotNull(key);
        return key;
    }

    public static final class InstanceHolder {

        /**
         * INSTANCE is built on the first use of InstanceHolder, once, through JVM class
         * initialization.
         */
        private static final EditResponseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditResponseViewModel_HiltModules_KeyModule_ProvideFactory();

        public static EditResponseViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
