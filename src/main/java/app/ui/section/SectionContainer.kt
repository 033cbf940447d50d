/*
 * Stacks an optional title, an optional subtitle, the body and optional dividers at full width.
 * Title and subtitle share the same side and top padding, so when both appear they are separated
 * by one spacing step.
 */
package app.ui.section

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.defaultSpacing
import theme.DividerColor
import theme.PrimaryFontFamily
import theme.TextColor

/**
 * A section of a solution's page: its title and subtitle when present, the body, and a divider
 * above and below when asked for.
 */
@Composable
fun SectionContainer(
    title: String?,
    subtitle: String?,
    topDivider: Boolean,
    bottomDivider: Boolean,
    content: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The dividers sit outside any padding, so they run the full width of the section.
        if (topDivider) HorizontalDivider(color = DividerColor)
        title?.let {
            Text(text = it, fontFamily = PrimaryFontFamily, fontWeight = FontWeight.Bold, fontSize = 18.sp,
                color = TextColor, modifier = Modifier.padding(start = defaultSpacing, end = defaultSpacing, top = defaultSpacing))
        }
        // When the title is null, the subtitle moves up and keeps its own top spacing.
        subtitle?.let {
            Text(text = it, fontFamily = PrimaryFontFamily, fontSize = 14.sp, color = TextColor,
                modifier = Modifier.padding(start = defaultSpacing, end = defaultSpacing, top = defaultSpacing))
        }
        // The body gets no padding here and must inset itself.
        content()
        if (bottomDivider) HorizontalDivider(color = DividerColor)
    }
}
