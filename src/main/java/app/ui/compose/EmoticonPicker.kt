// The emoticon picker (EmoticonSheetContent's box): a tab per section of the FeedViewModel above a
// pager of emoticon grids. The tab row, pages and cells are drawn by the Java lambdas of this
// package (LazyRowContent, PagerContent, BoxConstraintsContent); these functions put them together.
// Java calls them through com.bumptech.glide.d_2.a, e_2.a, c_2.b, f_2.c and
// android.support.v4.media.session.a_2.c.
@file:JvmName("EmoticonPicker")
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import android.content.ComponentCallbacks
import app.account2.FeedViewModel
import com.google.android.gms.internal.play_billing.y_2
import app.clicks.CallbackDispatcher
import com.bumptech.glide.Glide
import com.sylelin.android.R
import com.sylelin.android.preferences.AccountTokenStore
import emoticon.EmoticonImageUiState
import emoticon.EmoticonTabUiState
import org.koin.core.parameter.parametersOf

/**
 * The picker: [viewModel]'s sections (or, without one, the FeedViewModel of the screen made with
 * [hideRandom]) as tabs above a pager of emoticon grids; a tapped emoticon goes to [onEmoticonClick].
 * [onClick] is carried for the callers that pass one (EmoticonPickerLambda); the sheet passes none
 * and the picker itself has no use for it.
 * The sections load each time the screen resumes (StateLifecycleObserver kind 0).
 */
@Composable
fun emoticonPicker(
    modifier: Modifier?,
    hideRandom: Boolean,
    viewModel: FeedViewModel?,
    onEmoticonClick: CallbackDispatcher,
    onClick: (() -> Unit)?,
) {
    val model = viewModel ?: feedViewModel(hideRandom)
    val state = remember(model) { mutableStateOf(model.state.value) }
    LaunchedEffect(model) { model.state.collect { state.value = it } }
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, model) {
        val observer = StateLifecycleObserver(0, model)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val preferences = AccountTokenStore.getInstance()
    // The pager opens at the tab picked last time (OnClickLaunch stores it).
    val pagerState = rememberPagerState(preferences.emoticonTabIndex, 0f, ListSizeProvider(state, 0) as () -> Int)
    Column((modifier ?: Modifier).fillMaxSize()) {
        LazyRow(Modifier.fillMaxWidth().height(34.dp), content = LazyRowContent(state, scope, preferences, pagerState, context) as LazyListScope.() -> Unit)
        if (state.value.isLoading && state.value.pages.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            val page = PagerContent(onEmoticonClick, state, context)
            HorizontalPager(pagerState, Modifier.fillMaxSize()) { index -> page.invoke(this, index, currentComposer, 0) }
        }
    }
}

/** The FeedViewModel of the screen holding the picker's view, made by Koin with [hideRandom] as its parameter. */
@Composable
private fun feedViewModel(hideRandom: Boolean): FeedViewModel {
    val owner = LocalView.current.findViewTreeViewModelStoreOwner()!!
    val context = LocalContext.current
    return remember(owner, hideRandom) {
        a.a_2.A(
            FeedViewModel::class,
            owner.viewModelStore,
            null,
            androidx.lifecycle.viewmodel.CreationExtras.Empty,
            null,
            y_2.v(context.applicationContext as ComponentCallbacks),
        ) { parametersOf(hideRandom) }
    }
}

/** A grid of [emoticons], each cell an emoticon that goes to [onEmoticonClick] when tapped. */
@Composable
fun emoticonGrid(modifier: Modifier?, emoticons: List<EmoticonImageUiState>, onEmoticonClick: CallbackDispatcher) {
    LazyVerticalGrid(GridCells.Adaptive(56.dp), (modifier ?: Modifier).fillMaxSize()) {
        items(emoticons) { emoticon -> emoticonCell(null, emoticon, emoticon.keyword, onEmoticonClick) }
    }
}

/**
 * One emoticon: its image, fitted into the square cell (BoxConstraintsContent), titled [title];
 * tapped, it goes to [onEmoticonClick].
 */
@Composable
fun emoticonCell(modifier: Modifier?, emoticon: EmoticonImageUiState, title: String?, onEmoticonClick: CallbackDispatcher) {
    val imageSize = remember { mutableStateOf<IntSize?>(null) }
    val loader = Glide.with(LocalContext.current)
    val density = a1.c_2(LocalDensity.current)
    BoxWithConstraints(Modifier.aspectRatio(1f).padding(4.dp), contentAlignment = Alignment.Center) {
        val content = BoxConstraintsContent(1f, modifier ?: Modifier, onEmoticonClick, emoticon, title, loader, imageSize)
        content.invoke(G.r_2(density, a1.packedMaxSize(constraints)), currentComposer, 0)
    }
}

/** A tab of the picker: the tab's image (from its URL, else its drawable), marked when [selected]. */
@Composable
fun emoticonTab(state: EmoticonTabUiState, selected: Boolean) {
    val background = if (selected) Color(0x22000000) else Color.Transparent
    Box(Modifier.size(40.dp, 34.dp).background(background), contentAlignment = Alignment.Center) {
        val url = state.tabUrl
        if (url != null) {
            images.create(url, null, Modifier.size(24.dp), ContentScale.Fit)
        } else {
            val color = state.tabColor
            Icon(
                painterResource(state.tabRes),
                null,
                Modifier.size(20.dp),
                if (color != null) Color(color) else Color.Gray,
            )
        }
    }
}

/**
 * The page of custom emoticons while the e-mail address is not confirmed: a note and a button that
 * goes to [listener] (the account settings, DismissClickListener kind 0).
 */
@Composable
fun emailNotConfirmed(modifier: Modifier?, listener: DismissClickListener) {
    Column(
        (modifier ?: Modifier).fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.email_not_verified), textAlign = TextAlign.Center)
        Button(onClick = { listener.invoke() }, modifier = Modifier.padding(top = 8.dp)) {
            Text(stringResource(R.string.account_setting))
        }
    }
}
