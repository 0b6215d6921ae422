package app.emoticon;

import app.compose.ComposableLambda;

/**
 * Holds the button label wrapped once, in static init, and shared by every composition.
 */
public abstract class ButtonComposables {
    public static final ComposableLambda content;

    static {
        ButtonLabelContent label = ButtonLabelContent.INSTANCE;
        // The single shared label instance is wrapped here.
        content = new ComposableLambda(-1375062830, false, label);
    }
}
