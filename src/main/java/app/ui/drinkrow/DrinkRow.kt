/*
 * Delegates to ExpandableCard. The row starts collapsed only when it is expandable and
 * drink.collapsed is true or null, so false always opens it.
 */
package app.ui.drinkrow

import androidx.compose.runtime.Composable
import app.contact.ExpandableCard
import app.model5.ContentModel

/**
 * One drink of a drink list, drawn across the list's width as an expandable card; a row that is not
 * expandable stays open.
 */
@Composable
fun DrinkRow(drink: ContentModel, expandable: Boolean) {
    ExpandableCard(content = drink, collapsed = expandable && drink.collapsed != false, fullWidth = true)
}
