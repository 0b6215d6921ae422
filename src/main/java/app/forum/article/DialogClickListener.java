/*
 * One click listener class serves several buttons of an onboarding dialog, and action picks the
 * behaviour. Action 0 moves the page index forward by one. Action 1 requests a new layout of the
 * binding root and then moves the index back by one. Action 2 dismisses the dialog, and any other
 * value calls the onboarding callback and then dismisses. Every listener reads and writes the same
 * pageIndex held by the owning fragment, so the forward and back buttons share one position.
 */
package app.forum.article;

import com.sylelin.android.databinding.FragmentArticleEditorBinding;
import id.k;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.M_2;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final OnBoardingDialogFragment owner;

    public DialogClickListener(OnBoardingDialogFragment owner, int action) {
        super();
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        OnBoardingDialogFragment fragment = owner;
        switch (this.action) {
            case 0 -> {
                k.f(fragment, "this$0");
                M_2 index = fragment.pageIndex;
                Integer current = (Integer) index.d();
                // A null page index stays null instead of becoming a number, so an unset index is
                // written back unset. Example: 2 becomes 3.
                Integer next = current != null ? current + 1 : null;
                index.j(next);
            }
            case 1 -> {
                k.f(fragment, "this$0");
                FragmentArticleEditorBinding binding = fragment.binding;
                // With no binding, this branch ends in a NullPointerException from throw null, and
                // the page index is left unchanged.
                if (binding != null) {
                    LinearLayout container = (LinearLayout) binding.root;
                    container.requestLayout();
                    M_2 index = fragment.pageIndex;
                    Integer current = (Integer) index.d();
                    // Uses the same null handling as the forward step. Nothing here clamps the
                    // result, so 0 becomes -1.
                    Integer prev = current != null ? current - 1 : null;
                    index.j(prev);
                } else {
                    k.l("binding");
                    throw null;
                }
            }
            case 2 -> {
                k.f(fragment, "this$0");
                // Closes the dialog without calling the callback.
                fragment.dismiss();
            }
            default -> {
                k.f(fragment, "this$0");
                // The callback must be set before this click. If it is not, the throw comes first
                // and dismiss is never called.
                OnBoardingCallback callback = fragment.callback;
                if (callback != null) {
                    callback.onBoardingDialogForumJoin();
                } else {
                    k.l("onBoardingCallback");
                    throw null;
                }
                fragment.dismiss();
            }
        }
    }
}
