// One page of the reactions pager (PagerPageContent, EmoticonDialogLambda): who reacted to the
// sylelin with one emoticon.
@file:JvmName("EmojiStickerDialog")

package dialog

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.article.EventHandler
import app.text.UserHeaderComposables
import app.viewmodel.ItemListViewModel
import app.viewmodel.SylelinDetailViewModel
import com.google.android.gms.internal.play_billing.y_2
import com.sylelin.android.R
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.parametersOf
import v9.SylelinInfoListItemViewUiState
import v9.SylelinInfoListReactionsListViewUiState

/**
 * The users who reacted with emoticon [hashId] ([emoticonUrl]), in [contentColor], loaded page by
 * page by [viewModel] (null: the activity's ItemListViewModel of this sylelin and emoticon) as the
 * list nears its end; a user goes to [eventHandler]. When [enabled] (the owner's sylelin) a button
 * first removes these reactions ([onDelete] with [hashId]).
 */
@Composable
fun EmoticonButton(
    enabled: Boolean,
    contentColor: Long,
    hashId: String,
    @Suppress("UNUSED_PARAMETER") emoticonUrl: String,
    viewModel: ItemListViewModel?,
    eventHandler: EventHandler,
    onDelete: KFunction<*>?,
) {
    val activity = LocalContext.current as ComponentActivity
    val users = viewModel ?: remember(activity, hashId) {
        val koinScope = y_2.v(activity)
        // The screen's SylelinDetailViewModel, already in the activity's store, names the sylelin.
        val sylelin = a.a_2.A(SylelinDetailViewModel::class, activity.viewModelStore, null, activity.defaultViewModelCreationExtras, null, koinScope, null)
        a.a_2.A(ItemListViewModel::class, activity.viewModelStore, "reactions-$hashId", activity.defaultViewModelCreationExtras, null, koinScope) {
            parametersOf(sylelin.postId, hashId)
        }
    }
    @Suppress("UNCHECKED_CAST")
    val list = (users.state as StateFlow<SylelinInfoListReactionsListViewUiState>).collectAsState().value
    @Suppress("UNCHECKED_CAST")
    val items = list.items as List<SylelinInfoListItemViewUiState>
    val textColor = Color(contentColor.toULong())
    LazyColumn(Modifier.fillMaxSize()) {
        if (enabled && onDelete != null) {
            item {
                @Suppress("UNCHECKED_CAST")
                TextButton(onClick = { (onDelete as (String) -> Unit)(hashId) }) {
                    Text(stringResource(R.string.reactions_remove), color = textColor)
                }
            }
        }
        itemsIndexed(items, key = { _, item -> item.viewKey }) { index, item ->
            UserHeaderComposables.UserHeaderRow(null, item, eventHandler, currentComposer, 0)
            // The last rows ask for the next page while there is one.
            if (index >= items.size - 3 && list.hasMore && !list.isLoading) {
                LaunchedEffect(items.size) { users.loadItems() }
            }
        }
    }
}
