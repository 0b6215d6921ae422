/*
 * Holds two static ComposableLambda instances, each built once at class load from a fixed key and
 * a shared singleton: TabBarPositionLambda or RecomposeLambda.
 */
package app.emoticon.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class EmoticonComposables {
    public static final ComposableLambda packImageComposable = ComposableLambdaKt.composableLambdaInstance(-912074280, false, TabBarPositionLambda.instance);
    public static final ComposableLambda packTextComposable = ComposableLambdaKt.composableLambdaInstance(-70087367, false, RecomposeLambda.instance);
}
