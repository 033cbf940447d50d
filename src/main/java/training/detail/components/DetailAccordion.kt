/*
 * One composable with two pieces of state: the open flag, kept across recompositions, and the
 * description parsed from HTML, redone only when the description changes. A tap on the header row
 * flips the flag, and the body Text is composed only while it is set.
 */
package training.detail.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import es.pelrevia.rentabilibar.R
import theme.appFontFamily

/**
 * The training's description under a "Descripción" header that opens and closes it. It starts
 * open; the description may hold simple HTML, which is shown as plain text, and scrolls when it is
 * taller than the space left.
 */
@Composable
fun DetailAccordion(
    description: String,
    modifier: Modifier = Modifier,
) {
    // Not keyed on description, so a new description keeps the current open or closed state; plain
    // remember, so it resets when the composable leaves composition.
    var expanded by remember { mutableStateOf(true) }
    val text = remember(description) {
        // Legacy mode separates blocks with blank lines; trim drops the ones left at the start and
        // end, such as after a closing paragraph.
        HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
    }
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { expanded = !expanded }
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Descripción",
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = colorResource(R.color.outerSpace),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = appFontFamily,
                ),
            )
            Text(
                text = if (expanded) "−" else "+",
                style = TextStyle(
                    color = colorResource(R.color.tractorRed),
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                ),
            )
        }
        if (expanded) {
            // Composed only while open, so its scroll state is forgotten on close and reopening
            // starts at the top.
            Text(
                text = text,
                modifier = Modifier.verticalScroll(rememberScrollState()),
                style = TextStyle(
                    color = colorResource(R.color.pelreviaTextOne),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = appFontFamily,
                ),
            )
        }
    }
}
