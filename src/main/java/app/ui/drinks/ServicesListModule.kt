/*
 * Shows a section of content items with a background colour that can be collapsed, laid out either
 * as a swipeable horizontal pager with dot indicators or as a vertical list of capped height.
 * ServicesListModule parses the colour string, passes the title, description and collapse flags to
 * ExpandableSection, and then picks the layout inside it. Every item is rendered by ContentData
 * with the same dynDivider, GPS state, solution and callbacks, so item checks and query edits
 * reach the caller's handlers unchanged. In the pager layout, the dots drawn by ServiceStatusDot
 * follow the pager's current page.
 */
package app.ui.drinks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.content.ContentData
import app.contact.ui.maxListHeight as MaxListHeight
import app.expandable.ExpandableSection
import app.model5.ContentModel
import app.model5.ServiceModel
import app.model5.SolutionModel
import app.theme.AccentColor
import app.theme.DefaultSpacing
import app.common.getMostVisibleItemIndex
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState

/**
 * Indicator dot: larger and accent-coloured when selected, smaller and gray otherwise.
 */
@Composable
fun ServiceStatusDot(isSelected: Boolean) {
    // With the 4dp padding on each side, a selected dot takes 20dp of row space and an unselected
    // one takes 16dp.
    val color = if (isSelected) AccentColor else Color.Gray
    val dotSize = if (isSelected) 12.dp else 8.dp
    // This shape is used only for the shadow, while the fill uses CircleShape. A 20dp corner on a
    // dot of 12dp or less is scaled down to fit, so the shadow outline stays round like the fill.
    val shape = RoundedCornerShape(20.dp)
    Box(
        modifier = Modifier
            .padding(4.dp)
            .size(dotSize)
            .shadow(4.dp, shape)
            .background(color, CircleShape)
    )
}

/**
 * Generic list module:
 *  - Entire module is wrapped in an ExpandableSection (title, description, collapsible, initialExpanded)
 *  - HorizontalPager when the pager is enabled and there is more than one item, else a vertical LazyColumn
 *  - Pager indicator row (dots)
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun ServicesListModule(
    enablePager: Boolean = false,
    title: String,
    description: String,
    gpsPermissionState: Boolean,
    collapsible: Boolean?,
    dynDivider: Int,
    initialExpanded: Boolean?,
    backgroundColor: String,
    items: List<ContentModel>?,
    solution: SolutionModel,
    onItemChecked: (ServiceModel, Boolean) -> Unit = { _, _ -> },
    onQueryChanged: (String) -> Unit = {}
) {
    // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException on any string it cannot parse. The parse runs again on every
    // recomposition of this Column.
    Column(
        modifier = Modifier
            .background(Color(android.graphics.Color.parseColor(backgroundColor)))
            .fillMaxWidth()
    ) {
        // A null collapsible counts as expandable, and a null initialExpanded counts as expanded.
        // For example, initialExpanded = false gives initiallyCollapsed = true, while null or true
        // gives false.
        ExpandableSection(
            title = title,
            subtitle = description,
            expandable = collapsible ?: true,
            initiallyCollapsed = !(initialExpanded ?: true)
        ) {
            // When items is null, only the section header is shown and there is no list body.
            items?.let { list ->
                if (enablePager && list.size != 1) {
                    Column {
                        // The list size is captured here so the indicator row draws one dot per
                        // item.
                        val size = list.size
                        val listState = rememberLazyListState()
                        // Updated whenever the list layout changes; not read elsewhere
                        var visibleIndex by remember { mutableStateOf(0) }
                        LaunchedEffect(listState.layoutInfo) {
                            visibleIndex = getMostVisibleItemIndex(listState)
                        }
                        // This adds a fixed 16dp gap between the section header and the pager.
                        Spacer(modifier = Modifier.height(16.dp))
                        // The pager always starts on the first page, and remember keeps the
                        // current page across recompositions.
                        val pagerState = rememberPagerState(initialPage = 0)
                        // The padding shifts with the page so that a neighbouring page peeks in.
                        // On any page but the last, start is 16dp and end is 40dp, so the next
                        // page shows on the right. On the last page they swap, so the previous
                        // page shows on the left. With three items, pages 0 and 1 use 16/40 and
                        // page 2 uses 40/16. In this branch showArrowBtn is true for every page
                        // that renders, because the page count is then above one.
                        HorizontalPager(
                            count = list.size,
                            state = pagerState,
                            itemSpacing = 12.dp,
                            contentPadding = PaddingValues(
                                start = if (pagerState.currentPage == list.lastIndex) 40.dp else 16.dp,
                                end = if (pagerState.currentPage != list.lastIndex) 40.dp else 16.dp
                            ),
                            verticalAlignment = Alignment.Top
                        ) { page ->
                            ContentData(
                                extra = dynDivider,
                                gpsPermissionState = gpsPermissionState,
                                content = list[page],
                                solution = solution,
                                showArrowBtn = list.size > 1,
                                onCheckedChange = onItemChecked,
                                onQueryChanged = onQueryChanged
                            )
                        }

                        // Indicator row
                        LazyRow(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(8.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Each dot compares its own index with pagerState.currentPage. Reading
                            // that state here means the row recomposes and the highlighted dot
                            // moves as the page changes.
                            items(size) { index ->
                                ServiceStatusDot(
                                    isSelected = index == pagerState.currentPage
                                )
                            }
                        }
                    }
                } else {
                    // Vertical list
                    LazyColumn(
                        modifier = Modifier
                            .heightIn(min = 0.dp, max = MaxListHeight)
                            .fillMaxWidth()
                            .padding(start = DefaultSpacing, end = DefaultSpacing),
                        contentPadding = PaddingValues(vertical = DefaultSpacing),
                        verticalArrangement = Arrangement.spacedBy(DefaultSpacing)
                    ) {
                        // In this branch the arrow shows only when the item's showButton is true
                        // (null counts as false), whereas pager pages show it whenever there is
                        // more than one item.
                        itemsIndexed(list) { _, item ->
                            ContentData(
                                extra = dynDivider,
                                gpsPermissionState = gpsPermissionState,
                                content = item,
                                solution = solution,
                                enableRightColumn = true,
                                showArrowBtn = item.showButton ?: false,
                                onCheckedChange = onItemChecked,
                                onQueryChanged = onQueryChanged
                            )
                        }
                    }
                }
            }
        }
    }
}
