package app.sylelin.poll;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * The kinds of DeferredAction that run library code nothing in the app posts: 2, a
 * SideSheetBehavior settling its sheet; any other, an emoji font load callback (r1.b_2). They stay
 * out of the build (tools/left-out.txt).
 */
public final class DeferredActionInternals implements Runnable {

    public final int kind;
    public final Object target;
    public final int index;

    public DeferredActionInternals(Object target, int index, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 2:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                View view = (View) sideSheetBehavior.I.get();
                if (view != null) {
                    sideSheetBehavior.B(view, this.index, false);
                    return;
                }
                return;
            default:
                ((r1.b_2) target).k(index);
                return;
        }
    }
}
