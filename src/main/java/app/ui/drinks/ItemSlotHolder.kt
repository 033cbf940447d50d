/*
 * Holds a reusable composable slot that draws one content item as a QuotationCard, used by
 * ItemList's pager.
 */
package app.ui.drinks

import androidx.compose.runtime.Composable
import app.contact.QuotationCard
import app.model5.ContentModel

object ItemSlotHolder {
    val contentSlot: @Composable (item: ContentModel)-> Unit = { content ->
        QuotationCard( content = content )
    }
}
