/*
 * Supplies the inner content of the filter button as a lambda stored in an object, so
 * FilterBadgeButton can pass it straight to Card's content slot. The lambda runs
 * renderFilterButton with FilterButtonContent as its receiver. That draws a full-width row holding
 * the filter icon and the label Filtrar, centred vertically.
 */
package app.ui.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appFontFamily
import es.pelrevia.rentabilibar.R

object FilterButtonSingletons {
    /**
     * The lambda's type matches Card's content parameter, a composable with a ColumnScope
     * receiver. The with block brings the member extension renderFilterButton into scope so it can
     * be called here.
     */
    val filterButtonComposable: @Composable (ColumnScope.() -> Unit) = {
        with(FilterButtonContent) { renderFilterButton() }
    }

    object FilterButtonContent {
        @Composable
        fun ColumnScope.renderFilterButton() {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // ContentScale.None draws the icon at its own size, with no scaling to fit.
                Image(
                    painter = painterResource(id = R.drawable.ic_filter_button),
                    contentDescription = "image description",
                    contentScale = ContentScale.None,
                )
                // The start padding leaves 4 dp between the icon and the label.
                Text(
                    text = "Filtrar",
                    modifier = Modifier.padding(start = 4.dp),
                    style = TextStyle(
                        color = colorResource(id = R.color.outerSpace),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = appFontFamily,
                        lineHeight = 22.sp,
                    ))
            }
        }
    }
}
