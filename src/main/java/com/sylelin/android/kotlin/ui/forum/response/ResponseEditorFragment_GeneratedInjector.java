/*
 * Hilt_ResponseEditorFragment.inject casts its component to this type and calls this method with
 * itself.
 */
package com.sylelin.android.kotlin.ui.forum.response;

public interface ResponseEditorFragment_GeneratedInjector {
    void injectResponseEditorFragment(ResponseEditorFragment responseEditorFragment);
}
