/*
 * Draws any label the caller gives in the tag style, with no click handling or state.
 */
package app.formations2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.pelrevia.rentabilibar.R
import theme.appFontFamily

/**
 * A small label tag drawn at the end of a card's title row, in the red of the training tags on a
 * light rounded background.
 */
@Composable
fun AppSeparator(label: String) {
    // The background modifier comes before the padding, so the rounded fill covers the padding as
    // well as the text; in the other order the fill would shrink to the text alone.
    Text(
        text = label,
        modifier = Modifier
            .background(colorResource(R.color.whiteSmoke), RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        style = TextStyle(
            color = colorResource(R.color.tractorRed),
            fontSize = 10.sp,
            fontWeight = FontWeight(700),
            fontFamily = appFontFamily
        )
    )
}
