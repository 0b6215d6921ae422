package drawables;

import android.content.Context;

import app.drawable.CircleBackgroundDrawable;

/** A button's rounded background, as the older screens name it. */
public class ThemedButtonBackground extends CircleBackgroundDrawable {
    public ThemedButtonBackground(Context context) {
        super(context);
    }
}
