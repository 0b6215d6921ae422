/*
 * One listener class that acts on the type code fixed at construction and casts target to the
 * class that code expects, so a type paired with the wrong target fails with ClassCastException on
 * its first click. Type 2 forwards the click to the fragment, 19 and 21 act on a text field the
 * target holds and then call its q, 20 calls u on the target, and any other type ignores the
 * click.
 */
package com.sylelin.android.kotlin.ui.forum.member_list;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sylelin.android.kotlin.ui.forum.search.ArticleListChildFragment;

/**
 * The kinds of MemberListClickListener that are Material text field internals (19: the clear-text
 * end icon of s5.c_2, 20: s5.h_2's end icon, 21: the password toggle of s5.r_2), and kind 2, the
 * action button listener that ArticleListChildFragment.kt now sets itself. Nothing in the app
 * constructs these kinds; they stay out of the build (tools/left-out.txt).
 */
public final class MemberListClickListenerInternals implements View.OnClickListener {
    public final int type;
    /**
     * Held as Object and cast per type in onClick, so it must match the class that type's branch
     * expects.
     */
    public final Object target;

    public MemberListClickListenerInternals(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 2:
                ArticleListChildFragment.initObservers$lambda6((ArticleListChildFragment) this.target, view);
                return;
            case 19:
                s5.c_2 spinnerController = (s5.c_2) this.target;
                EditText editText2 = spinnerController.i;
                // With no field held, the click does nothing and q is not called either.
                if (editText2 != null) {
                    Editable text = editText2.getText();
                    if (text != null) {
                        text.clear();
                    }
                    spinnerController.q();
                    return;
                }
                return;
            case 20:
                ((s5.h_2) this.target).u();
                return;
            case 21:
                s5.r_2 passwordFieldController = (s5.r_2) this.target;
                TextView textView2 = passwordFieldController.f;
                if (textView2 != null) {
                    // Read before the transformation is swapped so the cursor can be put back
                    // afterwards; -1 means no selection, which is why only non-negative values are
                    // restored.
                    int selectionEnd = textView2.getSelectionEnd();
                    TextView textView3 = passwordFieldController.f;
                    // A field that now masks its text is shown in clear; any other state,
                    // including no transformation at all, gets the mask.
                    if (textView3 != null && (textView3.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordFieldController.f.setTransformationMethod(null);
                    } else {
                        passwordFieldController.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordFieldController.f.setSelection(selectionEnd);
                    }
                    passwordFieldController.q();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
