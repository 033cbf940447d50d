package app.ui.drinks

import androidx.compose.runtime.Composable
import app.contact.showMessage
import app.model5.ContentModel

/**
 * Shows each pager item as a message card, passing the item as its content.
 */
object ChipSlotHolder {

    val contentSlot: @Composable (item: ContentModel)-> Unit = { content ->

        showMessage(
            content = content
        )

    }
}
