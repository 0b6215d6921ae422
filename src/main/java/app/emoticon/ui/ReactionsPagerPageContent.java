/*
 * Composes a single pager page: it looks up the page's state by index in the shared UI state and
 * draws it inside a box aligned top-start. A default page becomes a lazy column of its items wired
 * to the event handler. A reactions page becomes an emoticon list, or its empty form, with
 * callbacks bound to the view model's tab-change and delete methods. Any other page-state subtype
 * throws NoWhenBranchMatchedException.
 */
package app.emoticon.ui;

import app.article.EventHandler;

import bookmark.BookmarkEditFunction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import app.common2.Updater;


import kotlin.jvm.internal.Intrinsics;

import app.emoticon.SwitchActionLambda;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxKt;

import v9.DefaultPageViewUiState;
import v9.PageViewUiState;
import v9.SylelinInfoListDialogViewUiState;
import v9.ReactionsPageViewUiState;

import reactions.ReactionsPage;

import app.viewmodel.SylelinDetailViewModel;

import material.ListComposables;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.foundation.pager.PagerScope;

public final class ReactionsPagerPageContent implements Function4 {
   public final State uiState;
   public final long contentColor;
   public final SylelinDetailViewModel viewModel;
   public final EventHandler eventHandler;

   public ReactionsPagerPageContent(State uiState, long contentColor, SylelinDetailViewModel viewModel, EventHandler eventHandler) {
      this.uiState = uiState;
      this.contentColor = contentColor;
      this.viewModel = viewModel;
      this.eventHandler = eventHandler;
   }

   @Override
   public final Object invoke(Object scope, Object page, Object composerArg, Object changed) {
      PagerScope pagerScope = (PagerScope)scope;
      int pageIndex = ((Number)page).intValue();
      Composer composerHandle = (Composer)composerArg;
      ((Number)changed).intValue();
      // Throws NullPointerException when the pager scope receiver is null.
      Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
      State state = this.uiState;
      // The state is read at composition time, so a page shows the latest pages list rather than a
      // copy taken at construction.
      PageViewUiState pageState = (PageViewUiState)((SylelinInfoListDialogViewUiState)state.getValue()).pages.get(pageIndex);
      Modifier fillElement = androidx.compose.foundation.layout.c_2.b;
      MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
      Composer composer = (Composer)composerHandle;
      int keyHash = composer.getCompoundKeyHash();
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier modifier = ComposedModifierKt.materializeModifier(composerHandle, fillElement);
      Function0 constructor = ComposeUiNode.Companion.getConstructor();
      // The page is laid out inside a single box node
      composer.startNode();
      if (composer.getInserting()) {
         composer.createNode(constructor);
      } else {
         composer.useNode();
      }

      Updater.set(composerHandle, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
      Updater.set(composerHandle, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
      Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
         Updater.updateKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
      }

      Updater.set(composerHandle, ComposeUiNode.Companion.getSetModifier(), modifier);
      // Both known page types are drawn inside the same box node, so the node is opened once above
      // and closed once after the branch.
      boolean isDefaultPage = pageState instanceof DefaultPageViewUiState;
      EventHandler handler = this.eventHandler;
      if (isDefaultPage) {
         composer.startReplaceableGroup(1768349892);
         ArrayList items = ((DefaultPageViewUiState)pageState).items;
         ListComposables.lazyColumn(new SwitchActionLambda(11, items, handler), composerHandle,
               0);
         composer.endReplaceableGroup();
      } else {
         // Any other PageViewUiState subtype gets an empty balanced group before the throw.
         if (!(pageState instanceof ReactionsPageViewUiState)) {
            composer.startReplaceableGroup(1303967007);
            composer.endReplaceableGroup();
            throw new NoWhenBranchMatchedException();
         }

         composer.startReplaceableGroup(1769027893);
         // The ownership flag comes from the top-level dialog state, not from the page, so every
         // reactions page sees the same value.
         boolean isMySylelin = ((SylelinInfoListDialogViewUiState)state.getValue()).isMySylelin;
         ReactionsPageViewUiState reactionsPage = (ReactionsPageViewUiState)pageState;
         SylelinDetailViewModel model = this.viewModel;
         // Callbacks bound to the view model's methods
         BookmarkEditFunction changeTabIndex = new BookmarkEditFunction(1, model, SylelinDetailViewModel.class, "changeReactionsTabIndex", "changeReactionsTabIndex(I)V", 0, 6);
         BookmarkEditFunction deleteReactions = new BookmarkEditFunction(1, model, SylelinDetailViewModel.class, "deleteReactions", "deleteReactions(Ljava/lang/String;)V", 0, 7);
         ReactionsPage.emoticonListOrEmpty(isMySylelin, this.contentColor, reactionsPage, changeTabIndex, handler, deleteReactions, composerHandle, 512);
         composer.endReplaceableGroup();
      }

      // This closes the box node opened before the branch; it is reached on both non-throwing
      // paths.
      composer.endNode();
      return Unit.INSTANCE;
   }
}
