package app.sylelin.poll;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * The B1.s_2 side of PollSheetListener: the accessibility command by which a SideSheetBehavior
 * (Material's own code) moves its sheet to a state. Nothing in the app builds it; it stays out of
 * the build (tools/left-out.txt).
 */
public final class PollSheetListenerInternals implements B1.s_2 {

    public final Object owner;
    public final int index;

    public PollSheetListenerInternals(int index, Object owner) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public boolean d(View view) {
        ((SideSheetBehavior) this.owner).y(this.index);
        return true;
    }
}
