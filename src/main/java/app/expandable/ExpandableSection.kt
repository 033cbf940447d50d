/*
 * Renders a full-width section with an optional title, an optional subtitle and caller-supplied
 * content, either collapsible behind a tappable header or laid out flat. One remembered flag
 * decides whether the subtitle and content are composed. Taps on the column or on the arrow icon
 * flip that flag through one shared toggle lambda, and animateContentSize smooths the height
 * change. When the section is not expandable, or the title is null or empty, everything is shown
 * statically with headline styling and no divider.
 */
package app.expandable

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.Divider
import app.theme.bodyFontFamily
import app.theme.defaultSpacing
import app.theme.headlineFontFamily
import es.pelrevia.rentabilibar.R

@Composable
fun ExpandableSection(
    title: String? = null,
    subtitle: String? = null,
    expandable: Boolean = true,
    initiallyCollapsed: Boolean = true,
    content: @Composable () -> Unit = {}
) {
    // Seeded from initiallyCollapsed only on first composition, because remember keeps the value
    // across recompositions; later changes to that parameter do not reset it. Example:
    // initiallyCollapsed = true gives isExpanded = false, so only the header row shows at first.
    var isExpanded by remember { mutableStateOf(!initiallyCollapsed) }
    // The column and the arrow icon both use this lambda; when expandable is false it does
    // nothing, so taps on a static section leave isExpanded untouched.
    val onToggle = {
        if (expandable) {
            isExpanded = !isExpanded
        }
    }

    // The whole column is a tap target, and animateContentSize animates its height when the
    // expanded body is added or removed.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onToggle)
            .animateContentSize()
    ) {
        // The collapsible layout needs both conditions. For example, expandable = true with title
        // = "" falls through to the static branch below, where there is no arrow and no divider.
        if (expandable && !title.isNullOrEmpty()) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // weight(1f) gives the title all the row width the spacer and icon leave over,
                // which keeps the arrow pinned to the row's end.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = colorResource(R.color.outerSpace),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = bodyFontFamily,
                        lineHeight = 22.sp
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Up arrow while expanded and down arrow while collapsed, so the icon follows
                // isExpanded on every recomposition.
                val arrowRes = if (isExpanded) {
                    R.drawable.ic_arrow_up_red_small
                } else {
                    R.drawable.ic_arrow_down_red_small
                }
                // The icon has its own clickable wired to the same onToggle, so tapping it flips
                // the state just as tapping the column does.
                Icon(
                    painter = painterResource(id = arrowRes),
                    contentDescription = if (isExpanded) "Expand" else "Collapse",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = onToggle)
                        .padding(start = 8.dp),
                    tint = colorResource(R.color.tractorRed)
                )
            }

            // Subtitle and content are composed only while expanded, so any state remembered
            // inside content is dropped when the section collapses.
            if (isExpanded) {
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        style = TextStyle(
                            color = colorResource(R.color.pelreviaTextOne),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = bodyFontFamily,
                            lineHeight = 18.sp
                        )
                    )
                }
                content()
            }
        } else {
            // In the static branch, title and subtitle each get a defaultSpacing gap above them
            // and appear only when non-null. An empty but non-null title still composes an empty
            // Text here.
            if (title != null) {
                Spacer(modifier = Modifier.height(defaultSpacing))
                Text(
                    text = title,
                    modifier = Modifier.padding(start = defaultSpacing, end = defaultSpacing),
                    style = TextStyle(
                        color = colorResource(R.color.outerSpace),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = headlineFontFamily,
                        lineHeight = 24.sp
                    )
                )
            }
            if (subtitle != null) {
                Spacer(modifier = Modifier.height(defaultSpacing))
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(horizontal = defaultSpacing),
                    style = TextStyle(
                        color = colorResource(R.color.pelreviaTextOne),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = bodyFontFamily,
                        lineHeight = 16.sp
                    )
                )
            }
            // In the static layout, content is always composed whatever isExpanded holds.
            content()
        }
        // This repeats the header condition, so the divider appears only under collapsible
        // sections.
        if(expandable && ! title.isNullOrEmpty()) {
            Divider(
                color = colorResource(R.color.isabelline),
            )
        }
    }
}
