// The reactions page of the info list (ReactionsPagerPageContent's second kind of page): a tab per
// emoticon that the sylelin got, with its count, above a pager of who reacted with each.
@file:JvmName("ReactionsPage")

package reactions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.article.EventHandler
import app.editor.input2.ThemeColors2
import app.emoticon.ui.EmoticonComposables
import app.emoticon.ui.EmoticonListContent
import app.emoticon.ui.PagerPageContent
import com.sylelin.android.R
import kotlin.reflect.KFunction
import v9.ReactionsPageViewUiState
import v9.SylelinInfoListReactionsTabViewUiState

/**
 * The reactions of the sylelin: a tab per emoticon ([state]'s tabs, opened at its selected index;
 * a picked tab goes to [onTabSelected]) above a pager of the users who reacted with each, in
 * [contentColor]; a user goes to [eventHandler]. On the owner's sylelin ([isMySylelin]) each page
 * can remove its reactions ([onDeleteReactions] with the emoticon's hash id). Without reactions, a
 * message says so.
 */
@Composable
fun emoticonListOrEmpty(
    isMySylelin: Boolean,
    contentColor: Long,
    state: ReactionsPageViewUiState,
    onTabSelected: KFunction<*>,
    eventHandler: EventHandler,
    onDeleteReactions: KFunction<*>,
) {
    val textColor = Color(contentColor.toULong())
    @Suppress("UNCHECKED_CAST")
    val tabs = state.tabs as List<SylelinInfoListReactionsTabViewUiState>
    if (tabs.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.reactions_none), color = textColor)
        }
        return
    }
    val pagerState = remember(state) { PagerState(state.selectedIndex, 0f) { tabs.size } }
    val scope = rememberCoroutineScope()
    // The page in view is the selected tab.
    LaunchedEffect(pagerState) {
        @Suppress("UNCHECKED_CAST")
        snapshotFlow { pagerState.currentPage }.collect { (onTabSelected as (Int) -> Unit)(it) }
    }
    val tint = ThemeColors2.current.getColor("tint")
    val background = ThemeColors2.current.getColor("body.background")
    val border = textColor.copy(alpha = 0.3f).value.toLong()
    Column(Modifier.fillMaxSize()) {
        // A chip per emoticon (EmoticonListContent), without indicator or divider; a picked chip
        // scrolls the pager there (PagerScrollLambda kind 0).
        val tabsContent = EmoticonListContent(
            tabs, packed(background), pagerState, packed(tint), border, scope, onTabSelected, contentColor,
        )
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.background(Color(background)).padding(horizontal = 4.dp, vertical = 8.dp),
            containerColor = Color.Transparent,
            edgePadding = 0.dp,
            indicator = { positions -> EmoticonComposables.packImageComposable.invoke(positions, currentComposer, 0) },
            divider = { EmoticonComposables.packTextComposable.invoke(currentComposer, 0) },
        ) {
            tabsContent.invoke(currentComposer, 0)
        }
        // Each page lists who reacted with its emoticon (EmojiStickerDialog.EmoticonButton).
        val pageContent = PagerPageContent(state, isMySylelin, contentColor, eventHandler, onDeleteReactions)
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            pageContent.invoke(this, page, currentComposer, 0)
        }
    }
}

/** The packed Compose colour of an Android colour int. */
private fun packed(color: Int): Long = Color(color).value.toLong()
