package app.ui.drinks

import androidx.compose.runtime.Composable
import app.contact.MessageDialog
import app.model5.ContentModel

/**
 * Shows each pager item as a MessageDialog, passing the item as its message.
 */
object ChipSlotHolder {

    val contentSlot: @Composable (item: ContentModel)-> Unit = { content ->

        MessageDialog(
            message = content
        )

    }
}
