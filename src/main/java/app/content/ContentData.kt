/*
 * Draws one card from a ContentModel and routes its two user actions outward: check box toggles to
 * onCheckedChange with the matched service, and link taps to onQueryChanged with the url.
 */
package app.content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model5.ContentModel
import app.model5.ServiceModel
import app.model5.SolutionModel
import theme.PrimaryFontFamily
import theme.TextColor

/**
 * One service of a solution's services module: its title, labels and bullets, a check box that
 * toggles the solution's service of the same name (left out while the submit button is hidden), a
 * link to its destination, and an arrow when the list scrolls to more. [extra] is the module's
 * items-per-row setting, which the list around the cards applies, so the card does not read it.
 * With [enableRightColumn] the check box sits at the right of the text instead of below it.
 */
@Composable
fun ContentData(
    extra: Int,
    gpsPermissionState: Boolean,
    content: ContentModel,
    solution: SolutionModel,
    showArrowBtn: Boolean,
    enableRightColumn: Boolean = false,
    onCheckedChange: (ServiceModel, Boolean) -> Unit,
    onQueryChanged: (String) -> Unit
) {
    // Matches by exact name; a null services list or no match leaves service null, and then no
    // check box is drawn at all.
    val service = solution.services?.firstOrNull { it.name == content.name }
    // Keyed on content, so the box restarts unchecked whenever a different content is shown; the
    // initial value never reflects the solution's services.
    var checked by remember(content) { mutableStateOf(false) }
    val checkBox: @Composable () -> Unit = {
        if (service != null && !gpsPermissionState) {
            // Local state is updated before the callback, so the box redraws checked even if the
            // caller ignores the event.
            Checkbox(checked = checked, onCheckedChange = {
                checked = it
                onCheckedChange(service, it)
            })
        }
    }
    Card(modifier = Modifier.fillMaxWidth().padding(4.dp)) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                // The title falls back to name, then to an empty string when both are null.
                Text(text = content.title ?: content.name.orEmpty(), fontFamily = PrimaryFontFamily,
                    fontWeight = FontWeight.Bold, color = TextColor)
                content.primaryLabel?.let { Text(text = it, fontFamily = PrimaryFontFamily, color = TextColor) }
                content.secondaryLabel?.let { Text(text = it, fontFamily = PrimaryFontFamily, color = TextColor) }
                content.bullets?.forEach { Text(text = "• $it", fontFamily = PrimaryFontFamily, color = TextColor) }
                // A card without a destination shows no link; with one, the label is buttonLabel,
                // or the raw url when that is null.
                content.destination?.let { url ->
                    Text(text = content.buttonLabel ?: url, fontFamily = PrimaryFontFamily, color = TextColor,
                        modifier = Modifier.clickable { onQueryChanged(url) }.padding(vertical = 4.dp))
                }
                // Exactly one of this call and the one after the column runs, so the box appears
                // once: under the text, or as its own item in the row.
                if (!enableRightColumn) checkBox()
            }
            if (enableRightColumn) checkBox()
            if (showArrowBtn) Text(text = "›", fontFamily = PrimaryFontFamily, color = TextColor)
        }
    }
}
