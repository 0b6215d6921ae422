/*
 * Declares two modules for NewArticleEditorViewModel. BindsModule's binds takes the view model and
 * exposes it as a ViewModel. KeyModule supplies the view model's fully qualified class name as a
 * string key.
 */
package com.sylelin.android.kotlin.ui.forum.new_article;

import androidx.lifecycle.ViewModel;

public final class NewArticleEditorViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(NewArticleEditorViewModel vm);

        /**
         * The private constructor keeps the abstract module from being subclassed or created
         * outside this file.
         */
        private BindsModule() {
        }
    }

    public static final class KeyModule {
        public static String provide() {
            // The literal must match the view model's class name exactly to serve as its key.
            return "com.sylelin.android.kotlin.ui.forum.new_article.NewArticleEditorViewModel";
        }

        private KeyModule() {
        }
    }

    private NewArticleEditorViewModel_HiltModules() {
    }
}
