/*
 * Builds the bottom sheet's content as a Compose function of a composer and change flags. It emits
 * a column, a row inside it holding one button, then a box after the row that hosts what d_2.a
 * emits. Each layout node goes through the same steps. It starts a reusable node, creates it on
 * insertion or reuses it otherwise, then sets the measure policy, composition locals, key hash and
 * modifier. The node is ended once its children are emitted. The owner fragment is the only state
 * kept; both the button's click action and the d_2.a call receive objects built around it.
 */
package app.emoticon;

import kotlin.Unit;
import app.clicks.CallbackDispatcher;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.common2.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.ThunkInvoker;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.Shape;
import app.compose.canvas.ColorConverter;
import app.ui.color.ColorValue;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ColorScheme;
import app.ui.layout.ContentColor;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.ShapeDefaults;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import android.content.res.Configuration;


public final class EmoticonSheetContent implements Function2 {
    public final EmoticonSheetDialogFragment owner;

    public EmoticonSheetContent(EmoticonSheetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        Composer composerScope = (Composer) scope;
        Composer skippingComposer;
        // If the change flags show nothing relevant changed and the composer allows skipping, the
        // whole group is skipped instead of being emitted again.
        if ((((Number) changed).intValue() & 11) == 2 && (skippingComposer = (Composer) composerScope).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // Column taking half of the screen height
            CompositionLocal localConfiguration = AndroidCompositionLocals_androidKt.getLocalConfiguration();
            Composer composer = (Composer) composerScope;
            // The height is in dp; for example, a screenHeightDp of 800 gives 400.
            float sheetHeight = ((Configuration) composer.consume(localConfiguration)).screenHeightDp * 0.5F;
            Modifier.Companion modifier = Modifier.Companion;
            Modifier columnModifier = androidx.compose.foundation.layout.c_2.b(modifier, sheetHeight);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The key hash, current locals and materialized modifier are read before the node
            // starts, so they describe the position where the column is about to be emitted.
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // On first composition a node is created from the ComposeUiNode constructor; on later
            // compositions the existing node is reused, and the setters below run against it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // These setter functions are fetched once and reused for the row and the box below.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(composer, setLocalMap, columnLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only while inserting, or when the remembered value differs
            // from the current hash.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                Updater.updateKeyHash(columnHash, composer, columnHash, setKeyHash);
            }

            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(composer, setModifier, columnMaterialized);

            // Row holding the button
            Modifier fillWidth = androidx.compose.foundation.layout.c_2.a;
            float padding = 4;
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.i(fillWidth, 0.0F, padding, 1);
            // Arrangement end pushes the row's children to its end edge, so the single button sits
            // at the trailing side.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getEnd(), Alignment.Companion.getTop(), composer, 6);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Updater.set(composer, setLocalMap, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                Updater.updateKeyHash(rowHash, composer, rowHash, setKeyHash);
            }

            Updater.set(composer, setModifier, rowMaterialized);
            Modifier buttonModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(modifier, 32), padding,
                    0.0F, 2);
            RoundedCornerShape buttonShape = RoundedCornerShapeKt.RoundedCornerShape(16);
            Shape defaultShape = ShapeDefaults.INSTANCE.getSmall();
            // A fixed ARGB colour is the starting background, and DEFAULT_COLOR is the fallback
            // content colour.
            long backgroundColor = ColorConverter.fromArgb(4287730065L);
            long defaultColor = ColorValue.DEFAULT_COLOR;
            // The mask is a constant, and 12 & 1 is 0, so the theme's primary colour is never
            // taken and the fixed background above stays.
            if ((12 & 1) != 0) {
                backgroundColor = ContentColor.primary(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
            }

            // Here 2 & 12 is also 0, so the content colour is DEFAULT_COLOR and is not derived
            // from the background.
            long contentColor = (2 & 12) != 0 ? ContentColor.contentColorFor(backgroundColor, composer, 0) : defaultColor;
            ColorScheme localColors = MaterialTheme.INSTANCE.getColorScheme(composer, 0);
            // The disabled background is the scheme's onSurface colour at 0.12 alpha, laid over
            // the scheme's surface colour.
            long disabledBackground = ColorConverter.compositeOver(ColorValue.withAlpha(ContentColor.onSurface(localColors), 0.12F),
                    ContentColor.surface(localColors));
            long onContent = ContentColor.onSurface(localColors);
            long localContent = ContentColor.packed(composer.consume(ContentColorKt.getLocalContentColor()));
            if (ContentColor.isLight(localColors)) {
                ColorConverter.luminance(localContent);
            } else {
                ColorConverter.luminance(localContent);
            }

            // The disabled content colour is onSurface at 0.38 alpha. The four colours then become
            // the button's ButtonColors, in the order background, content, disabled background,
            // disabled content.
            long disabledContent = ColorValue.withAlpha(onContent, 0.38F);
            ButtonColors colors = ContentColor.buttonColors(backgroundColor, contentColor, disabledBackground, disabledContent);
            EmoticonSheetDialogFragment fragment;
            // The owner is kept in fragment so the box content below is built around the same
            // fragment as the click action.
            ThunkInvoker onClick = new ThunkInvoker(5, fragment = this.owner);
            ComposableLambda label = ButtonComposables.content;
            // The label is the shared composable from ButtonComposables, which shows a string
            // resource at 12sp.
            ButtonKt.Button((Function0) onClick, buttonModifier, false, buttonShape, colors, null, null, null, null, (Function3) label, composer, 805306416, 484);
            // Closes the row that holds the button; the box below is emitted as the row's sibling
            // inside the column.
            composer.endNode();

            // Box with a light background
            Modifier boxModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b,
                    ColorConverter.fromArgb(4293782512L), RectangleShapeKt.getRectangleShape());
            // Content of the box is aligned to the top start. The box's modifier gives it a fixed
            // ARGB fill in a rectangle shape.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int boxHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(composer, setMeasurePolicy, boxPolicy);
            Updater.set(composer, setLocalMap, boxLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                Updater.updateKeyHash(boxHash, composer, boxHash, setKeyHash);
            }

            Updater.set(composer, setModifier, boxMaterialized);
            // Receives a CallbackDispatcher around the same owner fragment whose ThunkInvoker is
            // the button's click action.
            com.bumptech.glide.d_2.a(null, true, null, new CallbackDispatcher(1, fragment), null, composer, 48);
            // The first endNode closes the box and the second closes the column, so each of the
            // three nodes started is ended once.
            composer.endNode();
            composer.endNode();
        }

        return Unit.INSTANCE;
    }
}
