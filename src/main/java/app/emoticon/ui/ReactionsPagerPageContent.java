package app.emoticon.ui;

import app.article.EventHandler;

import app.bookmark.BookmarkEditFunction;

import app.common2.Composer;
import app.common2.CompositionData;
import app.common2.ReadableState;
import app.common2.SizedBitmapDrawable;
import app.common2.StateValue;
import app.common2.Updater;

import app.core.HashHelper;

import app.di2.Intrinsics;

import app.emoticon.SwitchActionLambda;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

import app.layout.LayoutUtils;

import v9.DefaultPageViewUiState;
import v9.PageViewUiState;
import v9.SylelinInfoListDialogViewUiState;
import v9.ReactionsPageViewUiState;

import app.util2.AppUtilKt;

import app.viewmodel.SylelinDetailViewModel;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import ui.layout.ComposeUiNode;
import ui.layout.CompositeKeyHashSetter;
import ui.layout.LayoutNodeFactory;

import ui.measure.LayoutScope;

import ui.modifier.Alignment;
import ui.modifier.ComposeModifier;
import ui.modifier.ModifierMaterializer;

import ui.scroll.UnitValue;

/**
 * Content of one page in the reactions pager. It picks the page layout from the runtime type of
 * the page's UI state and returns Unit once the page is emitted.
 */
public final class ReactionsPagerPageContent implements Function4 {
   public final StateValue uiState;
   public final long contentColor;
   public final SylelinDetailViewModel viewModel;
   public final EventHandler eventHandler;

   public ReactionsPagerPageContent(StateValue uiState, long contentColor, SylelinDetailViewModel viewModel, EventHandler eventHandler) {
      this.uiState = uiState;
      this.contentColor = contentColor;
      this.viewModel = viewModel;
      this.eventHandler = eventHandler;
   }

   @Override
   public final Object invoke(Object scope, Object page, Object composerArg, Object changed) {
      UnitValue pagerScope = (UnitValue)scope;
      int pageIndex = ((Number)page).intValue();
      SizedBitmapDrawable composerHandle = (SizedBitmapDrawable)composerArg;
      ((Number)changed).intValue();
      Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
      ReadableState state = this.uiState;
      // The page index must lie within the current pages list, or get throws
      // IndexOutOfBoundsException. ReactionsPagerContent builds the pager only when that list is
      // non-empty.
      PageViewUiState pageState = (PageViewUiState)((SylelinInfoListDialogViewUiState)state.getValue()).pages.get(pageIndex);
      FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
      LayoutScope measurePolicy = LayoutUtils.boxMeasurePolicy(Alignment.TopStart, false);
      Composer composer = (Composer)composerHandle;
      int keyHash = composer.compoundKeyHash;
      CompositionData localMap = composer.currentCompositionLocalMap();
      ComposeModifier modifier = ModifierMaterializer.materialize(composerHandle, fillElement);
      LayoutNodeFactory constructor = ComposeUiNode.Constructor;
      // The page is laid out inside a single box node
      composer.startNode();
      // On first composition a new box node is created. On recomposition the existing node is
      // reused.
      if (composer.inserting) {
         composer.createNode(constructor);
      } else {
         composer.useNode();
      }

      Updater.set(composerHandle, ComposeUiNode.SetMeasurePolicy, measurePolicy);
      Updater.set(composerHandle, ComposeUiNode.SetResolvedCompositionLocals, localMap);
      CompositeKeyHashSetter setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
      // The key hash is written only on insert or when the stored slot no longer matches, which
      // avoids a redundant update.
      if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), keyHash)) {
         HashHelper.setCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash);
      }

      Updater.set(composerHandle, ComposeUiNode.SetModifier, modifier);
      boolean isDefaultPage = pageState instanceof DefaultPageViewUiState;
      EventHandler handler = this.eventHandler;
      if (isDefaultPage) {
         // Each branch opens a group with its own key, so a page that changes type replaces its
         // content instead of reusing the other branch's slots.
         composer.startReplaceableGroup(1768349892);
         ArrayList items = ((DefaultPageViewUiState)pageState).items;
         com.bumptech.glide.d_2.c(null, null, null, false, null, null, null, false, null, new SwitchActionLambda(11, items, handler), composerHandle, 0,
               511);
         composer.endReplaceableGroup(false);
      } else {
         // Only these two page types are handled. Any other type closes an empty group so group
         // nesting stays balanced, then throws.
         if (!(pageState instanceof ReactionsPageViewUiState)) {
            composer.startReplaceableGroup(1303967007);
            composer.endReplaceableGroup(false);
            throw new NoWhenBranchMatchedException();
         }

         composer.startReplaceableGroup(1769027893);
         boolean isMySylelin = ((SylelinInfoListDialogViewUiState)state.getValue()).isMySylelin;
         ReactionsPageViewUiState reactionsPage = (ReactionsPageViewUiState)pageState;
         SylelinDetailViewModel model = this.viewModel;
         // Callbacks bound to the view model's methods
         BookmarkEditFunction changeTabIndex = new BookmarkEditFunction(1, model, SylelinDetailViewModel.class, "changeReactionsTabIndex", "changeReactionsTabIndex(I)V", 0, 6);
         BookmarkEditFunction deleteReactions = new BookmarkEditFunction(1, model, SylelinDetailViewModel.class, "deleteReactions", "deleteReactions(Ljava/lang/String;)V", 0, 7);
         AppUtilKt.emoticonListOrEmpty(isMySylelin, this.contentColor, reactionsPage, changeTabIndex, handler, deleteReactions, composerHandle, 512);
         composer.endReplaceableGroup(false);
      }

      // This pairs with startNode above. The page content emitted in between becomes the box's
      // children.
      composer.endReplaceableGroup(true);
      return Unit.INSTANCE;
   }
}
