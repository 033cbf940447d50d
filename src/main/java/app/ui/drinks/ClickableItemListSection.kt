/*
 * Renders a titled, collapsible block of content items over a hex background colour, showing them
 * either in a pager or in a vertical list. Each item becomes an ExpandableCard whose document
 * clicks go to onDownloadClickListener, and the outer column caps its height at maxListHeight.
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
import app.contact.ExpandableCard
import app.contact.ui.maxListHeight
import app.expandable.ExpandableSection
import app.expandable.PagerConverter
import app.model5.ContentModel
import theme.cardSpacing

@Composable
fun ClickableItemList(
    expandable: Boolean = false,
    title: String?,
    subtitle: String?,
    collapsable: Boolean?,
    collapsed: Boolean?,
    backgroundColor: String,
    items: List<ContentModel>?,
    onDownloadClickListener: ((String) -> Unit)
) {

    // parseColor throws IllegalArgumentException for a string it cannot read, so backgroundColor
    // must be a colour string Android accepts, such as "#FF0000".
    Column(
        modifier = Modifier
            .background(Color(android.graphics.Color.parseColor(backgroundColor)))
            .fillMaxWidth()
            .heightIn(min = 0.dp, max = maxListHeight)
    ) {
        // A null collapsable or collapsed both default to true, so the section can expand and
        // starts collapsed unless told otherwise.
        ExpandableSection(
            expandable = collapsable ?: true,
            initiallyCollapsed = collapsed ?: true,
            title = title,
            subtitle = subtitle
        ) {
            items?.also {
                // The pager is used only when expandable is set and the list does not hold exactly
                // one item: three items with expandable true go to the pager, while a single item
                // always goes to the list below.
                if (expandable && items.size!=1) {
                    // Cards in the pager pass fullWidth false, unlike the list cards below, which
                    // take the full width.
                    PagerConverter(list = items,
                        content = { content: ContentModel ->
                            ExpandableCard(
                                content = content,
                                collapsed = content.collapsed ?: false,
                                fullWidth = false,
                                onDocumentClick = onDownloadClickListener
                            )
                        })

                }
                else {

                    LazyColumn(
                        modifier = Modifier
                            .heightIn(min = 0.dp, max = maxListHeight)
                            .fillMaxWidth()
                            .padding(start = cardSpacing, end = cardSpacing),
                        contentPadding = PaddingValues(bottom = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(cardSpacing),
                    ) {
                        // A card whose collapsed flag is null starts expanded, since the flag
                        // defaults to false here.
                        itemsIndexed(items) { _, item ->
                            ExpandableCard(
                                content = item,
                                collapsed = item.collapsed ?: false,
                                fullWidth = true,
                                onDocumentClick = onDownloadClickListener
                            )
                        }
                    }
                }


            }
        }
    }
}
