package Hc;

import io.writeopia.loadingbutton.customViews.CircularProgressButton;

/** The progress state of one CircularProgressButton (its field H): a the button, b its state. */
public final class a_2 {
    public final CircularProgressButton a;
    public b_2 b = b_2.BEFORE_DRAW;

    public a_2(CircularProgressButton button) {
        this.a = button;
    }
}
