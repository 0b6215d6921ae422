/*
 * Supplies one value read from a CircularProgressButton each time invoke runs, with the kind fixed
 * at construction picking which value, so a button value can be passed around as a plain
 * Function0.
 */
package app.progressbutton;

import kotlin.jvm.functions.Function0;

import io.writeopia.loadingbutton.customViews.CircularProgressButton;

public final class ProgressButtonGetter implements Function0<Object> {
    // Selects which value of the button this instance supplies
    public final int kind;
    public final CircularProgressButton button;

    public ProgressButtonGetter(CircularProgressButton circularProgressButton, int i) {
        this.kind = i;
        this.button = circularProgressButton;
    }

    public final Object invoke() {
        // Kinds 1 and 2 both yield the current height boxed as an Integer; any kind other than 0
        // to 4 falls through to b.
        switch (this.kind) {
            case 0:
                return CircularProgressButton.c(this.button);
            case 1:
                return Integer.valueOf(this.button.getHeight());
            case 2:
                return Integer.valueOf(this.button.getHeight());
            case 3:
                return CircularProgressButton.d(this.button);
            case 4:
                return CircularProgressButton.a(this.button);
            default:
                return CircularProgressButton.b(this.button);
        }
    }
}
