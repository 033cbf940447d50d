/*
 * parseColorOr wraps the platform parser, so a bad tag colour never throws during composition.
 */
package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.loan.TagModel
import theme.colorNavy
import theme.colorPearl
import theme.typeLabel

/**
 * A loan's status label: its text on a rounded chip in the colours the tag gives (hex strings);
 * a colour that is missing or can't be read falls back to the app's own.
 */
@Composable
fun TagChip(tag: TagModel) {
    Text(
        text = tag.text,
        style = typeLabel(),
        color = parseColorOr(tag.colorText, colorNavy),
        modifier = Modifier
            .background(parseColorOr(tag.backgroundColor, colorPearl), RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp)
    )
}

private fun parseColorOr(value: String, fallback: Color): Color =
    runCatching { Color(android.graphics.Color.parseColor(value)) }.getOrDefault(fallback)
