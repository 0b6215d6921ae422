package app.emoticon;

import android.view.View;

import com.sylelin.android.kotlin.ui.forum.search.SearchFragment;

/**
 * The kinds of FocusChangeListener that are Material text field internals (s5.c_2 and s5.h_2, the
 * end icon delegates' focus listeners), and kind 2, the search field listener that SearchFragment.kt
 * now sets itself. Nothing in the app constructs these kinds; they stay out of the build
 * (tools/left-out.txt).
 */
public final class FocusChangeListenerInternals implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeListenerInternals(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        Object target = this.target;
        switch (kind) {
            case 2:
                SearchFragment.onSearchFocusChanged((SearchFragment) target, view, hasFocus);
                return;
            case 4:
                {
                    s5.c_2 controller = (s5.c_2) target;
                    controller.t(controller.u());
                    return;
                }
            default:
                {
                    s5.h_2 helper = (s5.h_2) target;
                    // The flag is stored before q() runs. On focus loss, t(false) also runs and m
                    // is cleared.
                    helper.l = hasFocus;
                    helper.q();
                    if (!hasFocus) {
                        helper.t(false);
                        helper.m = false;
                    }
                    return;
                }
        }
    }
}
