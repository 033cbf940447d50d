/*
 * Renders a full-width course summary card on a coloured background, with optional title, subtitle
 * and code lines stacked in a column and a text button that calls the supplied click callback.
 * Each optional line is drawn with its trailing spacer only when its value is non-null, so a null
 * value removes both the text and its gap.
 */
package app.course.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.ui.buttons.TransparentTextButton
import es.pelrevia.rentabilibar.R
import theme.appFontFamily

@Composable
fun CourseDetails(
    title: String?,
    subtitle: String?,
    code: String?,
    goDetailClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(colorResource(id = R.color.isabelline))
            .padding(16.dp),
    ) {
        // The title uses the small 12 sp regular style and is followed by an 8 dp gap.
        title?.let {
            Text(
                text = title,
                style = TextStyle(
                    color = colorResource(id = R.color.outerSpace),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = appFontFamily,
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        subtitle?.let {
            // The subtitle is the most prominent line, at 16 sp bold with a 22 sp line height, and
            // has only a 4 dp gap below it.
            Text(
                text = subtitle,
                style = TextStyle(
                    color = colorResource(id = R.color.pelreviaTextOne),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = appFontFamily,
                    lineHeight = 22.sp
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
        code?.let {
            // The code is shown with a "con " prefix, so "A12" is displayed as "con A12". An empty
            // string still draws the prefix, because only null is skipped.
            Text(
                text = "con $code",
                style = TextStyle(
                    color = colorResource(id = R.color.outerSpace),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = appFontFamily,
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The button is always shown, whichever texts are present, and the tap is forwarded to
        // goDetailClick.
        TransparentTextButton("Ver informacion del curso", { goDetailClick() })
    }
}
