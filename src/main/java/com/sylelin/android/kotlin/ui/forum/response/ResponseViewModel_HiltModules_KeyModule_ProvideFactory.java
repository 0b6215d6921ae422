/*
 * Supplies the ResponseViewModel key string from one shared factory. create returns the holder's
 * INSTANCE. get delegates to the static provide, which reads KeyModule.provide, passes it to
 * Checks.checkNotNull and returns it.
 */
package com.sylelin.android.kotlin.ui.forum.response;

import checks.Checks;

import provider.Provider;

public final class ResponseViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    @Override
    public String get() {
        return provide();
    }

    public static ResponseViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = ResponseViewModel_HiltModules.KeyModule.provide();
        // KeyModule.provide returns a string literal, so the value checked here is never null.
        Checks.checkNotNull(key);
        return key;
    }

    public static final class InstanceHolder {

        /**
         * Created once, when InstanceHolder is first used, by JVM class initialization.
         */
        private static final ResponseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResponseViewModel_HiltModules_KeyModule_ProvideFactory();

        public static ResponseViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
