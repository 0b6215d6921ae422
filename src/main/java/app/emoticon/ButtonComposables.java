/*
 * Holds one shared composable lambda that draws a button label, built when the class loads from
 * the ButtonLabelContent singleton.
 */
package app.emoticon;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ButtonComposables {
    public static final ComposableLambda content;

    static {
        ButtonLabelContent label = ButtonLabelContent.INSTANCE;
        content = ComposableLambdaKt.composableLambdaInstance(-1375062830, false, label);
    }
}
