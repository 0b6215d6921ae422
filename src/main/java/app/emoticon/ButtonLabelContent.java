/*
 * Draws a button's label as a Compose lambda that takes a row scope, a composer and change flags.
 * It reads a string resource through the current Android context and shows it as text sized 12sp.
 * The single INSTANCE is the one ButtonComposables wraps into its shared composable, and that
 * composable is the label the sheet's button uses.
 */
package app.emoticon;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import material.TextComposables;
import androidx.compose.ui.unit.TextUnitKt;
import app.util3.AppUtils;

import android.content.Context;

public final class ButtonLabelContent implements Function3<Object, Object, Object, Object> {
    public static final ButtonLabelContent INSTANCE = new ButtonLabelContent();

    public ButtonLabelContent() {
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        RowScope buttonScope = (RowScope) receiver;
        Composer composerScope = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
        Composer skippingComposer;
        // If the change flags show nothing relevant changed and the composer allows skipping, the
        // whole group is skipped instead of being drawn again.
        if ((changed & 81) == 16 && (skippingComposer = (Composer) composerScope).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            CompositionLocal localConfiguration = AndroidCompositionLocals_androidKt.getLocalConfiguration();
            Composer composer = (Composer) composerScope;
            composer.consume(localConfiguration);
            // The text comes from a string resource of the context read from the composition, so
            // it follows that context's locale and resources.
            TextComposables.text(((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources().getString(2131886262), null, 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, TextComposables.textStyle(0L, TextUnitKt.getSp(12), 16777213), composerScope, 0, 1572864, 65534);
        }

        return Unit.INSTANCE;
    }
}
