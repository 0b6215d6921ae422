// The info list screen of SylelinInfoListActivity (updateEmoticonPack, as ReactionsPageContent and
// EmoticonPackUpdateLambda call it): the screen's view model, its state, the pager state and the
// theme colours, handed to the tab row and pager of app.emoticon.ui.ReactionsPagerContent.
@file:JvmName("InfoListScreen")

package reactions

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.article.EventHandler
import app.editor.input2.ThemeColors2
import app.emoticon.ui.PagerStateEmitter
import app.emoticon.ui.PagerStateLambda
import app.emoticon.ui.ReactionsPagerContent
import app.viewmodel.SylelinDetailViewModel
import com.google.android.gms.internal.play_billing.y_2
import forum.ForumRoleModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.parameter.parametersOf
import v9.SylelinInfoListDialogViewUiState

/**
 * The screen's view model: [viewModel] when the caller has one, else the activity's
 * SylelinDetailViewModel, made by Koin from the sylelin id, the page and the reactions page.
 */
@Composable
fun infoListViewModel(
    sylelinId: Long,
    page: ForumRoleModel,
    reactionsPage: String?,
    viewModel: SylelinDetailViewModel?,
): SylelinDetailViewModel {
    if (viewModel != null) return viewModel
    val activity = LocalContext.current as ComponentActivity
    return remember(activity, sylelinId, page, reactionsPage) {
        a.a_2.A(
            SylelinDetailViewModel::class,
            activity.viewModelStore,
            null,
            activity.defaultViewModelCreationExtras,
            null,
            y_2.v(activity),
        ) { parametersOf(sylelinId, page, reactionsPage) }
    }
}

/**
 * The info list of sylelin [sylelinId] opened at [page]: a tab per list above a pager of the
 * lists. The pager opens at the page the view model selects once it has loaded, and the page in
 * view is stored back as the selected one; [eventHandler] handles a picked user.
 */
@Composable
fun updateEmoticonPack(
    sylelinId: Long,
    page: ForumRoleModel,
    reactionsPage: String?,
    viewModel: SylelinDetailViewModel?,
    eventHandler: EventHandler,
) {
    val model = infoListViewModel(sylelinId, page, reactionsPage, viewModel)
    @Suppress("UNCHECKED_CAST")
    val uiState = (model.state as StateFlow<SylelinInfoListDialogViewUiState>).collectAsState()
    val pagerState = rememberPagerState(uiState.value.selectedIndex) { uiState.value.pages.size }
    val scope = rememberCoroutineScope()
    val loaded = !uiState.value.isLoading
    // Once loaded, the pager shows the page the view model picked from the requested one.
    LaunchedEffect(pagerState, loaded) {
        val selected = uiState.value.selectedIndex
        if (loaded && selected in 0 until uiState.value.pages.size && pagerState.currentPage != selected) {
            pagerState.scrollToPage(selected)
        }
    }
    // The page in view becomes the selected index (PagerStateEmitter kind 0).
    LaunchedEffect(pagerState) {
        @Suppress("UNCHECKED_CAST")
        val emitter = PagerStateEmitter(model, 0) as FlowCollector<Any?>
        snapshotFlow(PagerStateLambda(pagerState, 0)).collect(emitter)
    }
    val background = themeColor("body.background")
    val foreground = themeColor("body.foreground")
    val tint = themeColor("tint")
    val content = ReactionsPagerContent(
        uiState, pagerState, background, tint, scope, model, foreground, foreground, eventHandler,
    )
    Surface(Modifier.fillMaxSize(), color = Color(background.toULong())) {
        content.invoke(currentComposer, 0)
    }
}

/** The packed Compose colour of the app theme's colour at [path]. */
private fun themeColor(path: String): Long = Color(ThemeColors2.current.getColor(path)).value.toLong()
