/*
 * Draws one ContentModel as the card that matches its type. The card is either stretched to fill
 * the available width or set to a fixed width taken from the screen width. Types outside 0 to 4
 * draw nothing.
 */
package app.contact.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.model5.ContentModel
import ui.cards.ImageLabelCard
import ui.cards.InfoCard
import ui.cards.ItemCard
import ui.cards.SummaryCard
import ui.cards.TextCard

@Composable
fun showItem(content: ContentModel, compact: Boolean = false, fillWidth: Boolean = false) {
    // Cards take 88% of the screen width unless they fill the available width
    val screenWidth = (LocalConfiguration.current.screenWidthDp * 0.88).toInt()
    // On a 400dp wide screen the fixed width is 352dp.
    val cardMod = if (fillWidth) Modifier.fillMaxWidth() else {
        Modifier.width(
            screenWidth.dp
        )
    }
    when (content.type) {
        // Type 0 uses 230dp when compact is set, but fillWidth wins over compact. Missing media
        // becomes an empty string.
        0 -> ImageLabelCard(content.media ?: "", if (fillWidth) Modifier.fillMaxWidth() else Modifier.width((if (compact) 230 else screenWidth).dp))
        1 -> TextCard(content, cardMod)
        2 -> InfoCard(content, cardMod)
        3 -> ItemCard(content, cardMod)
        4 -> SummaryCard(content, cardMod)
        else -> {}
    }
}
