/*
 * Compose horizontal pager that shows one photo per URL, starting at initialPage. An effect
 * watches the pager's current page and reports each new value through onPhotoSelected. Taps and
 * load failures on a page are passed on through onTapped and onError.
 */
package com.sylelin.android.kotlin.ui.forum.photo

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import app.util2.photoWithErrorState
import kotlinx.coroutines.flow.distinctUntilChanged

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NewPhotoBrowserViewPager(
    modifier: Modifier = Modifier,
    photos: List<String>,
    initialPage: Int = 0,
    onPhotoSelected: (Int) -> Unit,
    onTapped: () -> Unit,
    onError: () -> Unit
) {
    // pageCount is a lambda, so the pager reads photos.size whenever it needs the page count.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { photos.size })

    // Reports each change of the current page to the caller
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page first, so the caller is also told about initialPage
        // once.
        snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect { page ->
            onPhotoSelected(page)
        }
    }

    HorizontalPager(state = pagerState, modifier = modifier.fillMaxSize()) { page ->
        photoWithErrorState(null, photos[page], onTapped, onError)
    }
}
