/*
 * Draws a lesson section as a heading, a divider and one expandable LessonItem per lesson, stacked
 * in a column. Each item keeps its own open/closed state, so items open and close independently.
 * An empty list leaves only the heading and divider.
 */
package lessons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.Divider
import app.model2.LessonModel
import es.pelrevia.rentabilibar.R
import theme.titleFontFamily

@Composable
fun LessonList(title: String?, lessons: List<LessonModel>) {
    // Groups the title, divider and items below in a vertical column.
    Column {
    // Only a null title falls back to "Modulo"; an empty string is kept and shows an empty
    // heading.
    Text(
        text = title ?: "Modulo",
        modifier = Modifier.padding(horizontal = 16.dp),
        style = TextStyle(
            color = colorResource(id = R.color.outerSpace),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = titleFontFamily,
            lineHeight = 24.sp
        )
    )
    Spacer(modifier = Modifier.height(16.dp))
    // This Divider is the app's own composable from app.ui.buttons, called with a color, not the
    // material one LessonItem uses.
    Divider(color = colorResource(id = R.color.isabelline))
    // Items are added in list order, each one below the previous.
    lessons.forEach { lesson ->
        LessonItem(lesson)
    }
    }
}
