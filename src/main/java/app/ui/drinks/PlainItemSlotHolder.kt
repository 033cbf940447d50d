/*
 * Holds a reusable composable slot that hands each content item to showItem for drawing.
 */
package app.ui.drinks

import androidx.compose.runtime.Composable
import app.contact.ui.showItem
import app.model5.ContentModel

object PlainItemSlotHolder {
    val contentSlot: @Composable (item: ContentModel)-> Unit = { content ->
        showItem(content = content)
    }
}
