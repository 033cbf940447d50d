/*
 * Draws a titled section of drinks on an optional hex-colored background. If the list is null, the
 * section is left empty. A list that is not collapsable, or that has exactly one item, goes into a
 * scrolling column of expandable rows with a capped height. Any other list is handed to
 * CollapsableDrinkList along with DrinkListComposables.itemContent.
 */
package app.ui.drinks

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model5.ContentModel as Drink
import app.ui.drinkrow.DrinkRow
import app.contact.ui.maxListHeight as maxDrinkListHeight
import app.expandable.PagerConverter as CollapsableDrinkList
import app.ui.section.SectionContainer
import app.theme.defaultSpacing

@Composable
fun RenderDrinkList(
    collapsable: Boolean = false,
    title: String?,
    subtitle: String?,
    showTopDivider: Boolean?,
    showBottomDivider: Boolean?,
    colorHex: String?,
    items: List<Drink>?
) {
    // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB", so "#FF0000" gives opaque red. A string
    // it cannot parse throws IllegalArgumentException. A null colorHex gives a transparent
    // background.
    Column(
        modifier = Modifier
            .background(
                if (colorHex != null) androidx.compose.ui.graphics.Color(Color.parseColor(colorHex))
                else androidx.compose.ui.graphics.Color.Transparent
            )
            .fillMaxWidth()
    ) {
        // A null divider flag counts as true, so both dividers are shown unless they are
        // explicitly disabled.
        SectionContainer(
            title = title,
            subtitle = subtitle,
            topDivider = showTopDivider ?: true,
            bottomDivider = showBottomDivider ?: true,
            content = {

                if (items != null) {
                    // With collapsable set to true, a single item still takes this plain path.
                    // Three items, or an empty list (size 0 is not 1), take the collapsing path.
                    if (!collapsable || items.size == 1) {
                        // The max height keeps this lazy list bounded, which Compose needs when it
                        // sits inside a vertically scrolling parent. Rows past that height scroll
                        // inside the list.
                        LazyColumn(
                            modifier = Modifier
                                .heightIn(min = 0.dp, max = maxDrinkListHeight)
                                .padding(
                                    start = defaultSpacing,
                                    end = defaultSpacing
                                )
                                .fillMaxWidth(),
                            contentPadding = PaddingValues(
                                vertical = defaultSpacing
                            ),
                            verticalArrangement = Arrangement.spacedBy(
                                defaultSpacing
                            )
                        ) {
                            // Every row is built as expandable, whatever the section's collapsable
                            // flag is.
                            itemsIndexed(items) { index, it ->
                                DrinkRow(
                                    drink = it,
                                    expandable = true
                                )
                            }
                        }
                    } else {
                        CollapsableDrinkList(
                            items,
                            DrinkListComposables.itemContent
                        )
                    }
                }
            }
        )
    }
}
