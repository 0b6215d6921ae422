/*
 * Draws either a tab row stacked above a horizontal pager, or a centered circular progress
 * indicator inside a box. The progress indicator is shown while the UI state is loading or has no
 * pages. The constructor captures the state holder, pager state, colors, coroutine scope, view
 * model and event handler. Each composition reads the current state value and hands these captured
 * values to three child lambdas: the tab indicator, the tabs and the per-page content. The tab row
 * and the pager share one PagerState, so the selected tab index comes from the pager's current
 * page.
 */
package app.emoticon.ui;

import app.article.EventHandler;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import app.common2.Updater;

import kotlinx.coroutines.CoroutineScope;


import kotlin.jvm.internal.Intrinsics;

import material.PagerComposables;
import material.TabComposables;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;

import v9.SylelinInfoListDialogViewUiState;

import app.viewmodel.SylelinDetailViewModel;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.foundation.pager.PagerState;

public final class ReactionsPagerContent implements Function2 {
   /**
    * State holder read on every composition; its value is cast to
    * SylelinInfoListDialogViewUiState, so any other value type fails with a ClassCastException.
    */
   public final State uiState;
   /**
    * Shared by the tab row, the tab lambdas and the pager, which keeps tab selection and the
    * visible page tied to one source.
    */
   public final PagerState pagerState;
   /**
    * Packed color value passed straight to scrollableTabRow; the other long fields are likewise
    * forwarded to child lambdas and are not read here.
    */
   public final long containerColor;
   public final long accentColor;
   public final CoroutineScope coroutineScope;
   public final SylelinDetailViewModel viewModel;
   public final long secondaryColor;
   public final long contentColor;
   public final EventHandler eventHandler;

   public ReactionsPagerContent(State uiState, PagerState pagerState, long containerColor, long accentColor, CoroutineScope coroutineScope, SylelinDetailViewModel viewModel, long secondaryColor, long contentColor, EventHandler eventHandler) {
      this.uiState = uiState;
      this.pagerState = pagerState;
      this.containerColor = containerColor;
      this.accentColor = accentColor;
      this.coroutineScope = coroutineScope;
      this.viewModel = viewModel;
      this.secondaryColor = secondaryColor;
      this.contentColor = contentColor;
      this.eventHandler = eventHandler;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composerHandle = (Composer)composerArg;
      Composer restartComposer;
      if ((((Number)changed).intValue() & 0xb) == 2 && (restartComposer = (Composer)composerHandle).getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         State state = this.uiState;
         boolean isLoading = ((SylelinInfoListDialogViewUiState)state.getValue()).isLoading;
         Modifier modifier = Modifier.Companion;
         // The pager branch needs both conditions. A finished load with an empty page list also
         // falls through to the progress indicator, so the pager is only built when at least one
         // page exists.
         if (!isLoading && !((SylelinInfoListDialogViewUiState)state.getValue()).pages.isEmpty()) {
            // Column holding the tab row above the pager
            Composer composer = (Composer)composerHandle;
            // Each branch opens a replaceable group with its own key, so when the state flips
            // between loaded and loading Compose replaces one subtree with the other instead of
            // reusing nodes across branches.
            composer.startReplaceableGroup(-1566842276);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            // On first insertion a new layout node is created; on recomposition the existing node
            // is reused and only its properties are updated below.
            if (composer.getInserting()) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            Updater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            Updater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered value differs,
            // which avoids redundant updates on ordinary recompositions.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
               Updater.updateKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
            }

            Updater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            Modifier fillElement = androidx.compose.foundation.layout.c_2.a;
            PagerState pager = this.pagerState;
            // Reading the current page here makes the tab row's selected index follow pager swipes
            // on recomposition.
            int currentPage = pager.getCurrentPage();
            long accent = this.accentColor;
            ComposableLambda indicatorContent = ComposableLambdaKt.composableLambda(composer, 1482632592, true, new TabRowLambda(pager, accent));
            SylelinDetailViewModel model = this.viewModel;
            CoroutineScope scope = this.coroutineScope;
            long secondary = this.secondaryColor;
            // Tabs get the view model and coroutine scope so a tab tap can act on both the view
            // model and the shared pager state.
            ComposableLambda tabsContent = ComposableLambdaKt.composableLambda(composer, 1610169232, true, new PagerTabsContent(state, pager, scope, model, accent, secondary));
            TabComposables.scrollableTabRow(currentPage, fillElement, this.containerColor, 0L, 0, (Function3) indicatorContent, null, (Function2) tabsContent, composer, 12804144);
            EventHandler handler = this.eventHandler;
            long content = this.contentColor;
            // Each page is composed by ReactionsPagerPageContent, which re-reads the same state
            // holder by page index.
            PagerComposables.horizontalPager(pager,
                  (Function4) ComposableLambdaKt.composableLambda(composer, 2015223247, true, new ReactionsPagerPageContent(state, content, model, handler)), composer, 0);
            // The node end and the group end close, in reverse order, the node and group opened
            // above; the loading branch closes its own pair the same way.
            composer.endNode();
            composer.endReplaceableGroup();
         } else {
            // Loading or no pages: a centered indicator in a box
            Composer composer = (Composer)composerHandle;
            composer.startReplaceableGroup(-1563335525);
            Modifier fillElement = androidx.compose.foundation.layout.c_2.b;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillElement);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startNode();
            if (composer.getInserting()) {
               composer.createNode(constructor);
            } else {
               composer.useNode();
            }

            Updater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
            Updater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
               Updater.updateKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
            }

            Updater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // The indicator is placed inside the box, whose measure policy centers its child.
            PagerComposables.circularProgressIndicator(androidx.compose.foundation.layout.c_2.c(modifier, 80), composer, 6);
            composer.endNode();
            composer.endReplaceableGroup();
         }
      }

      return Unit.INSTANCE;
   }
}
