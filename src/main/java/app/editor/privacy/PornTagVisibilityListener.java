/*
 * Shows the owner editor's porn tag view while adult content is enabled and hides it otherwise. If
 * the view is null, an uninitialized-property exception is thrown instead.
 */
package app.editor.privacy;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PornTagVisibilityListener implements AdultContentListener {
    public final SylelinEditorView owner;

    public PornTagVisibilityListener(SylelinEditorView owner) {
        this.owner = owner;
    }

    @Override
    public void onAdultContentChanged(boolean enabled) {
        SylelinEditorView editor = this.owner;
        View view = editor.pornTagView;
        if (view != null) {
            view.setVisibility(enabled ? 0 : 8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("pornTagView");
            throw null;
        }
    }
}
