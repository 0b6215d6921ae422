package app.emoticon;

import app.base.UnitValue;
import app.clicks.CallbackDispatcher;
import app.common2.Composer;
import app.common2.ComposerScope;
import app.common2.CompositionData;
import app.common2.CompositionLocal;
import app.common2.MutableStateHolder;
import app.common2.ProvidableLocal;
import app.common2.Updater;
import app.compose.ComposableLambda;
import app.core.HashHelper;
import app.di2.Intrinsics;
import app.dispatch.ThunkInvoker;
import kotlin.jvm.functions.Function2;
import app.layout.Arrangements;
import app.layout.ColumnLayouts;
import app.layout.ColumnMeasure;
import app.layout.LayoutUtils;
import app.layout.RowLayouts;
import app.layout.RowMeasure;
import app.layout.Shape;
import app.compose.canvas.ColorConverter;
import app.ui.color.ColorValue;
import app.ui.input.LocalValues;
import app.ui.layout.Button;
import app.ui.layout.ButtonColors;
import app.ui.layout.ColorScheme;
import app.ui.layout.ContentColor;
import app.ui.layout.LocalColorValue;
import app.ui.layout.ShapeDefaults;
import app.ui.measure.LayoutScope;
import app.ui.modifier.Alignments;
import app.ui.modifier.ComposeModifier;
import app.ui.modifier.ComposedModifiers;
import app.ui.modifier.ModifierFactory;
import app.ui.node.LayoutNodeCompanion;
import app.ui.node.LayoutNodeConstructors;
import ui.layout.LayoutNodeFactory;
import app.ui.node.LayoutNodeSetter;
import app.ui.shape.SpacingFactory;
import app.ui.shape.SpacingState;

import android.content.res.Configuration;

import androidx.compose.foundation.layout.FillElement;

/**
 * Composes the sheet body: a column half the screen tall, holding a row with one button and, below
 * it, a box with a light background.
 */
public final class EmoticonSheetContent implements Function2 {
    public final EmoticonSheetDialogFragment owner;

    public EmoticonSheetContent(EmoticonSheetDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        ComposerScope composerScope = (ComposerScope) scope;
        Composer skippingComposer;
        // When the changed bits report no new input and the composer is skipping, the whole group
        // is skipped rather than emitted again.
        if ((((Number) changed).intValue() & 11) == 2 && (skippingComposer = (Composer) composerScope).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // Column taking half of the screen height
            CompositionLocal localConfiguration = LocalValues.localConfiguration;
            Composer composer = (Composer) composerScope;
            // The height is half the screen in dp. For example, a screenHeightDp of 800 gives 400.
            float sheetHeight = ((Configuration) composer.consume(localConfiguration)).screenHeightDp * 0.5F;
            ModifierFactory modifier = ModifierFactory.INSTANCE;
            ComposeModifier columnModifier = androidx.compose.foundation.layout.c_2.b(modifier, sheetHeight);
            ColumnMeasure columnPolicy = ColumnLayouts.measurePolicy(Arrangements.columnArrangement, Alignments.columnAlignment, composer, 0);
            int columnHash = composer.compoundKeyHash;
            CompositionData columnLocals = composer.getCurrentLocalMap();
            ComposeModifier columnMaterialized = ComposedModifiers.materialize(composer, columnModifier);
            LayoutNodeCompanion.INSTANCE.getClass();
            LayoutNodeFactory constructor = LayoutNodeConstructors.constructor;
            // Every node follows the same order: start, then create on insert or reuse otherwise,
            // then set measure policy, locals, key hash and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            LayoutNodeSetter setMeasurePolicy = LayoutNodeConstructors.setMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            LayoutNodeSetter setLocalMap = LayoutNodeConstructors.setLocalMap;
            Updater.set(composer, setLocalMap, columnLocals);
            LayoutNodeSetter setKeyHash = LayoutNodeConstructors.setKeyHash;
            // The key hash is only rewritten on first insert or when the remembered value differs,
            // which avoids a write on every recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                HashHelper.updateKeyHash(columnHash, composer, columnHash, setKeyHash);
            }

            LayoutNodeSetter setModifier = LayoutNodeConstructors.setModifier;
            Updater.set(composer, setModifier, columnMaterialized);

            // Row holding the button
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            float padding = 4;
            ComposeModifier rowModifier = androidx.compose.foundation.layout.a_2.i(fillWidth, 0.0F, padding, 1);
            RowMeasure rowPolicy = RowLayouts.measurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 6);
            int rowHash = composer.compoundKeyHash;
            CompositionData rowLocals = composer.getCurrentLocalMap();
            ComposeModifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
            // The row is started before the column is ended, which makes it a child of the column.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Updater.set(composer, setLocalMap, rowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                HashHelper.updateKeyHash(rowHash, composer, rowHash, setKeyHash);
            }

            Updater.set(composer, setModifier, rowMaterialized);
            ComposeModifier buttonModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(modifier, 32), padding,
                    0.0F, 2);
            SpacingFactory buttonShape = SpacingState.of(16);
            Shape defaultShape = ShapeDefaults.DEFAULT;
            long backgroundColor = ColorConverter.fromArgb(4287730065L);
            long defaultColor = ColorValue.DEFAULT_COLOR;
            if ((12 & 1) != 0) {
                backgroundColor = ((ColorValue) ((MutableStateHolder) ((ColorScheme) composer.consume(ContentColor.localColors)).accent).getValue()).value;
            }

            long contentColor = (2 & 12) != 0 ? ContentColor.contentColorFor(backgroundColor, composer) : defaultColor;
            ProvidableLocal localColors = ContentColor.localColors;
            // The disabled background is the scheme's content color at 12% alpha, composited over
            // the scheme background.
            long disabledBackground = ColorConverter.compositeOver(ColorValue.withAlpha(((ColorValue) ((MutableStateHolder) ((ColorScheme) composer.consume(localColors)).content).getValue()).value, 0.12F),
                    ((ColorScheme) composer.consume(localColors)).background());
            long onContent = ((ColorValue) ((MutableStateHolder) ((ColorScheme) composer.consume(localColors)).content).getValue()).value;
            long localContent = ((ColorValue) composer.consume(LocalColorValue.local)).value;
            if (((ColorScheme) composer.consume(localColors)).isLight()) {
                ColorConverter.luminance(localContent);
            } else {
                ColorConverter.luminance(localContent);
            }

            // The disabled content color is the content color at 38% alpha.
            long disabledContent = ColorValue.withAlpha(onContent, 0.38F);
            ButtonColors colors = new ButtonColors(backgroundColor, contentColor, disabledBackground, disabledContent);
            EmoticonSheetDialogFragment fragment;
            // The click handler and the box callback both capture the owning fragment.
            ThunkInvoker onClick = new ThunkInvoker(5, fragment = this.owner);
            ComposableLambda label = ButtonComposables.content;
            Button.render(onClick, buttonModifier, false, null, null, buttonShape, colors, null, composer, 805330992);
            // This closes the row. The box that follows becomes the column's second child.
            composer.end(true);

            // Box with a light background
            ComposeModifier boxModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.b,
                    ColorConverter.fromArgb(4293782512L), ColorConverter.defaultShape);
            LayoutScope boxPolicy = LayoutUtils.boxMeasurePolicy(Alignments.boxAlignment, false);
            int boxHash = composer.compoundKeyHash;
            CompositionData boxLocals = composer.getCurrentLocalMap();
            ComposeModifier boxMaterialized = ComposedModifiers.materialize(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(composer, setMeasurePolicy, boxPolicy);
            Updater.set(composer, setLocalMap, boxLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                HashHelper.updateKeyHash(boxHash, composer, boxHash, setKeyHash);
            }

            Updater.set(composer, setModifier, boxMaterialized);
            com.bumptech.glide.d_2.a(null, true, null, new CallbackDispatcher(1, fragment), null, composer, 48);
            // The first end closes the box and the second closes the column, matching the three
            // nodes started above.
            composer.end(true);
            composer.end(true);
        }

        return UnitValue.INSTANCE;
    }
}
