/*
 * Joins a tab row to a horizontal pager so that tapping a tab and swiping the pager change the
 * same page. TabRow creates one PagerState and hands it to TabRowContent, which reads currentPage
 * for the selection, the indicator position and the label color, and moves it with scrollToPage on
 * clicks. The pager below reads and updates that same state on swipes. Divider, Indicator and
 * Label are private helpers that draw the shadow, the underline and the tab text.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.launch
import theme.colorNavy
import theme.colorSand
import theme.colorSlate
import theme.labelStyle
import androidx.compose.material3.TabRow as MaterialTabRow

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabRow(
    tabsName: List<String>,
    selectedTab: Int = 0,
    content: @Composable PagerScope.(index: Int) -> Unit
) {
    // selectedTab only seeds the first page; after that the pager state alone decides which tab is
    // current.
    val pagerState = rememberPagerState(initialPage = selectedTab)
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        TabRowContent(
            tabsName = tabsName,
            selectedTab = pagerState.currentPage,
            pagerState
        )
        // weight(1f) gives the pager all the column height left below the tab row.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Both children sit at TopStart, and the pager is added after the shadow, so it is
            // drawn above it.
            Divider()
            // The page count comes from the tab names, so content is called with indexes 0 until
            // tabsName.size.
            HorizontalPager(
                count = tabsName.size,
                state = pagerState,
                content = content
            )
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun TabRowContent(
    tabsName: List<String>,
    selectedTab: Int,
    state: PagerState
) {
    // The scope follows this composition, so a scroll started by a click is cancelled if the row
    // leaves the screen.
    val scope = rememberCoroutineScope()
    MaterialTabRow(
        selectedTabIndex = selectedTab,
        indicator = { tabPositions ->
            Indicator(
                colorSand,
                with(TabRowDefaults) {
                    // The underline follows the pager's current page, not the selectedTab
                    // argument, so it moves as soon as the page changes.
                    Modifier.tabIndicatorOffset(tabPositions[state.currentPage])
                }
            )
        },
        divider = {},
    ) {
        tabsName.forEachIndexed { index, title ->
            Tab(
                modifier = Modifier
                    .background(Color.White),
                selected = state.currentPage == index,
                onClick = {
                    scope.launch {
                        // scrollToPage jumps straight to the page without animating through the
                        // pages between.
                        state.scrollToPage(index)
                    }
                },
                text = {
                    Label(text = title, selected = state.currentPage == index)
                }
            )
        }
    }
}

// Soft shadow drawn just below the tab row.
@Composable
private fun Divider() {
    // The gradient fades from 15% black at the top to transparent across 4 dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp)
            .background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    Color.Black.copy(alpha = 0.15f),
                    Color.Transparent
                )
            )
        )
    )
}

@Composable
private fun Indicator(color: Color, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(3.dp)
            .background(color)
    )
}

@Composable
private fun Label(text: String, selected: Boolean) {
    // Selected tabs use the navy color and the others use slate, with the same label style.
    Text(
        text = text,
        color = if (selected) colorNavy else colorSlate,
        style = labelStyle
    )
}
