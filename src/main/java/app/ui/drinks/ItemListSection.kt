/*
 * Renders a titled, collapsible block of content items over a hex background colour, drawing each
 * item as a QuotationCard either in a pager or in a vertical list. It follows the same layout
 * choice as ClickableItemList but takes no click callback, and only the inner list, not the outer
 * column, is capped at maxListHeight.
 */
package app.ui.drinks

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.contact.QuotationCard
import app.contact.ui.maxListHeight
import app.expandable.ExpandableSection
import app.expandable.PagerConverter
import app.model5.ContentModel
import theme.cardSpacing

@Composable
fun ItemList(
    expandable: Boolean = false,
    title: String?,
    subtitle: String?,
    collapsable: Boolean?,
    collapsed: Boolean?,
    backgroundColor: String,
    items: List<ContentModel>?,
) {

    // backgroundColor goes through parseColor, which throws for a string it cannot read.
    Column(
        modifier = Modifier
            .background(Color(android.graphics.Color.parseColor(backgroundColor)))
            .fillMaxWidth()
    ) {
        ExpandableSection(
            expandable = collapsable ?: true,
            initiallyCollapsed = collapsed ?: true,
            title = title,
            subtitle = subtitle
        ) {
            items?.also {
                // With expandable true, a list of two or more items, or an empty one, goes to the
                // pager through ItemSlotHolder's slot, while a single item uses the list.
                if (expandable && items.size!=1) {
                    PagerConverter(list = items,
                        content = ItemSlotHolder.contentSlot )

                }
                else{
                    // This list is capped at maxListHeight and gets cardSpacing of padding above
                    // and below its content.
                    LazyColumn(
                        modifier = Modifier
                            .heightIn(min = 0.dp, max = maxListHeight)
                            .padding(start = cardSpacing, end = cardSpacing)
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(vertical = cardSpacing),
                        verticalArrangement = Arrangement.spacedBy(cardSpacing),
                    ) {
                        itemsIndexed(items) { _, item ->
                            QuotationCard(content = item)
                        }
                    }
                }


            }
        }
    }
}
