/*
 * Three text composables that share the font family and primary text colour and differ only in
 * size, weight, line height and padding. The title reads a fixed string resource, while the
 * subtitle and section header show the caller's text.
 */
package app.filters

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.pelrevia.rentabilibar.R
import theme.appFontFamily

/** The texts at the top of the filters screen and above each of its sections. */
object FiltersHeader {

    /**
     * The largest style: 20sp bold with 28sp lines and 24dp of padding above.
     */
    @Composable
    fun FiltersTitle() {
        Text(
            text = stringResource(id = R.string.training_filters_title),
            modifier = Modifier.padding(top = 24.dp),
            style = TextStyle(
                color = colorResource(id = R.color.pelreviaTextOne),
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                fontFamily = appFontFamily,
                lineHeight = 28.sp
            )
        )
    }

    /**
     * Regular weight at 14sp with 18sp lines; only 8dp above, the tightest spacing of the three.
     */
    @Composable
    fun FiltersSubtitle(text: String) {
        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            style = TextStyle(
                color = colorResource(id = R.color.pelreviaTextOne),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = appFontFamily,
                lineHeight = 18.sp
            )
        )
    }

    /**
     * 16sp bold with 20sp lines; 24dp above separates sections and 8dp below keeps the header
     * close to what follows.
     */
    @Composable
    fun FiltersSectionHeader(text: String) {
        Text(
            text = text,
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
            style = TextStyle(
                color = colorResource(id = R.color.pelreviaTextOne),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = appFontFamily,
                lineHeight = 20.sp
            )
        )
    }
}
