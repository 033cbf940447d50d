/*
 * Shows one lesson as a tappable row with a bold title and an arrow icon, and shows the summary
 * text under it while the row is open, followed by a bottom divider. A remembered boolean decides
 * both which arrow is drawn and whether the summary is composed at all. animateContentSize smooths
 * the height change when the summary appears or disappears. A null lesson draws nothing inside the
 * column, but the empty column still toggles the flag when clicked.
 */
package lessons

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model2.LessonModel
import es.pelrevia.rentabilibar.R
import theme.textFontFamily

@Composable
fun LessonItem(lesson: LessonModel?) {
    // remember keeps the flag across recompositions, so each item starts collapsed and changes
    // only when tapped.
    val isExpanded = remember { mutableStateOf(false) }

    // The whole column toggles the flag, so a tap anywhere on the title row, the summary or the
    // spacing opens or closes it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { isExpanded.value = !isExpanded.value }
            .animateContentSize()
    ) {
        // With a null lesson the column has no children and zero height, so nothing shows.
        if (lesson != null) {
            Spacer(modifier = Modifier.height(16.dp))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
            ) {
                // weight(1f) gives the title all width the icon and spacer leave, so long titles
                // wrap and the arrow stays at the row's end.
                Text(
                    text = lesson.title.orEmpty(),
                    modifier = Modifier.weight(1f),
                    style = TextStyle(
                        color = colorResource(id = R.color.pelreviaTextOne),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = textFontFamily,
                        lineHeight = 22.sp
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The icon has its own clickable; the inner one consumes the tap, so tapping the
                // arrow toggles once, not twice. Padding comes after size, so the 8dp start
                // padding is taken from the 24dp box and the arrow is painted in the remaining
                // 16dp.
                Icon(
                    painter = painterResource(id = if (isExpanded.value) R.drawable.iconos_flechas_derecha_up else R.drawable.iconos_flechas_derecha_down),
                    contentDescription = if (isExpanded.value) "Expand" else "Collapse",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { isExpanded.value = !isExpanded.value }
                        .padding(start = 8.dp),
                    tint = colorResource(id = R.color.tractorRed)
                )
            }
            // Collapsing removes the summary from composition rather than hiding it, and the
            // column's animateContentSize animates the height.
            if (isExpanded.value) {
                Text(
                    text = lesson.summary.orEmpty(),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    style = TextStyle(
                        color = colorResource(id = R.color.pelreviaTextOne),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = textFontFamily,
                        lineHeight = 18.sp
                    )
                )
            }
            // This trailing spacer and divider are drawn whether the row is open or closed.
            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colorResource(id = R.color.isabelline))
            )
        }
    }
}
