/*
 * Renders a colored section with an optional title, an optional subtitle, a divider and a list of
 * content cards. Each ItemCard receives the caller's composable lambda, so this function only
 * decides layout: an expandable list with several items goes into a pager, any other list into a
 * height-capped LazyColumn of cards forced open. A null items list leaves just the headings and
 * divider.
 */
package app.ui.drinks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt

import app.contact.ExpandableCard as ItemCard

import app.contact.ui.maxListHeight as MaxListHeight
import config.UseListSpacing

import app.model5.ContentTag
import app.model5.ContentModel

import app.expandable.PagerConverter as ItemPager

import theme.DefaultSpacing
import theme.DividerColor
import theme.PrimaryFontFamily
import theme.TextColor

import app.ui.buttons.Divider

/**
 * expandable only picks between the pager and the always-open list, so it has no effect when items
 * is null.
 */
@Composable
fun ItemList(
    expandable : Boolean = false,
    title: String?,
    subtitle: String?,
    selected: Boolean?,
    highlighted: Boolean?,
    backgroundColor: String,
    items: List<ContentModel>?,
    composable: @Composable (String, ContentTag?) -> Unit
) {

    // backgroundColor is parsed by toColorInt, so a string it cannot parse throws
    // IllegalArgumentException during composition.
    Column(
        modifier = Modifier
            .background(Color(backgroundColor.toColorInt()))
            .fillMaxWidth()
    ) {
        // Cabecera genérica
        title?.let {
            Text(
                text = it,
                style = TextStyle(
                    color = TextColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = PrimaryFontFamily,
                    lineHeight = 24.sp
                ),
                modifier = Modifier.padding(start = DefaultSpacing, end = DefaultSpacing)
            )
            // Each header part carries its own 16dp gap, so a missing title or subtitle also drops
            // its spacing.
            Spacer(Modifier.height(16.dp))
        }
        subtitle?.let {
            Text(
                text = it,
                style = TextStyle(
                    color = TextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = PrimaryFontFamily,
                    lineHeight = 16.sp
                ),
                modifier = Modifier.padding(start = DefaultSpacing, end = DefaultSpacing)
            )
            Spacer(Modifier.height(16.dp))
        }
        Divider(color = DividerColor)
        if (items != null) {
            // The pager is only used for expandable lists with more than one item
            val alwaysExpanded = !expandable || items.size == 1
            if (!alwaysExpanded) {
                // Cards here keep ItemCard's default for expanded, and each is followed by a
                // DefaultSpacing-wide spacer.
                ItemPager(items) { content ->  // Render each item
                    ItemCard(content = content, composable = composable)
                    Spacer(modifier = Modifier.width(DefaultSpacing))
                }
            } else {
                // MaxListHeight bounds the list's height, which a LazyColumn needs when its parent
                // measures it with unbounded height, as a vertical scroll container does.
                LazyColumn(
                    modifier = Modifier
                        .heightIn(0.dp, MaxListHeight)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(
                        if (UseListSpacing) DefaultSpacing else 0.dp
                    )
                ) {
                    // The index is ignored and no key is given, so items are identified by
                    // position.
                    itemsIndexed(items) { _, item ->
                        ItemCard(content = item, expanded = true, composable = composable)
                    }
                }
            }
        }
    }
}
