/*
 * Shows a horizontal pager of content pages, with a row of dots beneath it that marks the current
 * page. The caller supplies how each ContentModel is drawn. The spacer, pager and dot row are
 * emitted in that order into the caller's layout.
 */
package app.expandable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model5.ContentModel
import app.ui.drinks.ServiceStatusDot
import app.common.getMostVisibleItemIndex
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import theme.pagerTopSpacing

@OptIn(ExperimentalPagerApi::class)
@Composable
fun PagerConverter(

    list: List<ContentModel>,

    content: @Composable (ContentModel) -> Unit
) {

    val lazyListState = rememberLazyListState()
    var currentIndex by remember { mutableStateOf(0) }

    LaunchedEffect(key1 = lazyListState.layoutInfo) {
        currentIndex = getMostVisibleItemIndex(lazyListState)
    }

    val pagerState = rememberPagerState(initialPage = 0)

    // Fixed gap placed above the pager before it is drawn.
    Spacer(modifier = Modifier.height(pagerTopSpacing))

    // Asymmetric padding lets a neighbouring page peek in. Example: with 4 pages, pages 0 to 2 get
    // 16 dp start and 40 dp end, so the next page shows on the right. Page 3 flips to 40/16, so
    // the previous page shows on the left.
    HorizontalPager(
        count = list.size,
        state = pagerState,
        itemSpacing = 12.dp,
        contentPadding = PaddingValues(
            start = if (pagerState.currentPage == list.lastIndex) 40.dp else 16.dp,
            end = if (pagerState.currentPage == list.lastIndex) 16.dp else 40.dp
        ),
        verticalAlignment = Alignment.Top

    ) { index ->
        content(list[index])
    }

    // One dot per page. Each dot reads pagerState.currentPage, so the highlight follows the pager
    // as pages settle.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        items(list.size) { index ->
            ServiceStatusDot(index == pagerState.currentPage)
        }
    }
}
