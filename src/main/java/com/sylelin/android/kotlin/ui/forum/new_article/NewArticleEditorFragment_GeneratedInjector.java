/*
 * Hilt_NewArticleEditorFragment.inject casts its component to this type and calls this method with
 * itself.
 */
package com.sylelin.android.kotlin.ui.forum.new_article;

public interface NewArticleEditorFragment_GeneratedInjector {
    void injectNewArticleEditorFragment(NewArticleEditorFragment newArticleEditorFragment);
}
