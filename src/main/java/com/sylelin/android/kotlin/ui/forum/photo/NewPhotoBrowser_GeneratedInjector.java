package com.sylelin.android.kotlin.ui.forum.photo;

/**
 * inject() casts the component to this type.
 */
public interface NewPhotoBrowser_GeneratedInjector {
    void injectNewPhotoBrowser(NewPhotoBrowser newPhotoBrowser);
}
