/*
 * Serves the NewArticleEditorViewModel key string through one shared factory instance. create
 * returns the holder's INSTANCE. get delegates to the static provide, which reads
 * KeyModule.provide, passes the result to Checks.checkNotNull and returns it.
 */
package com.sylelin.android.kotlin.ui.forum.new_article;

import checks.Checks;

import provider.Provider;

public final class NewArticleEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {

    @Override
    public String get() {
        return provide();
    }

    public static NewArticleEditorViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        String key = NewArticleEditorViewModel_HiltModules.KeyModule.provide();
        // KeyModule.provide returns a string literal, so the value handed to checkNotNull here is
        // never null.
        Checks.checkNotNull(key);
        return key;
    }

    public static final class InstanceHolder {

        /**
         * The JVM initializes InstanceHolder on first use, so INSTANCE is built once and lazily,
         * with no explicit locking.
         */
        private static final NewArticleEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewArticleEditorViewModel_HiltModules_KeyModule_ProvideFactory();

        public static NewArticleEditorViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
            return INSTANCE;
        }

        private InstanceHolder() {
        }
    }
}
