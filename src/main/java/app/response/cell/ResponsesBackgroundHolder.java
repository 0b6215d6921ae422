/*
 * Holder that paints its FrameLayout container with the theme's responses.background color once,
 * when the holder is created.
 */
package app.response.cell;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.G0_2;

import app.editor.input2.ThemeColors2;

public final class ResponsesBackgroundHolder extends G0_2 {
    public final FrameLayout container;

    public ResponsesBackgroundHolder(View view) {
        super(view);
        this.container = (FrameLayout) view.findViewById(2131296509);
        this.container.setBackgroundColor(ThemeColors2.theme.getColor("responses.background"));
    }
}
