/*
 * Hilt_ResponseFragment.inject casts its component to this type and calls this method with itself.
 */
package com.sylelin.android.kotlin.ui.forum.response;

public interface ResponseFragment_GeneratedInjector {
    void injectResponseFragment(ResponseFragment responseFragment);
}
