/*
 * Renders a payment block in a left-aligned column with 16dp horizontal padding. The block holds a
 * bold title taken from a string resource, then an underlined description and a bold price, each
 * drawn only when its argument is non-null. The composable keeps no state: every value comes from
 * its two parameters and from app resources, so recomposing with new strings simply redraws the
 * block.
 */
package lessons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.pelrevia.rentabilibar.R
import theme.AppTypography

@Composable
fun PaymentSection(
    price: String?,
    paymentDescription: String?
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is always drawn, so the section shows a heading and the 16dp gap below it even
        // when both price and paymentDescription are null.
        Text(
            text = stringResource(R.string.training_detail_paymetSection_title),
            style = TextStyle(
                fontFamily = AppTypography.bold(),
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
                lineHeight = 24.sp,
                color = colorResource(id = R.color.outerSpace)
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Only null hides the description; an empty string still produces an empty underlined
        // Text.
        if (paymentDescription != null) {
            Text(
                text = paymentDescription,
                style =
                TextStyle(
                    fontFamily = AppTypography.regular(),
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    textDecoration = TextDecoration.Underline,
                    color = colorResource(id = R.color.pelreviaTextOne)
                )
            )
        }
        if (price != null) {
            // The 4dp gap sits inside the price branch, so no trailing space is added when price
            // is null; with a null description the price sits 20dp below the title (16dp plus
            // 4dp).
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = price,
                style = TextStyle(
                    fontFamily = AppTypography.bold(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp,
                    lineHeight = 24.sp,
                    color = colorResource(id = R.color.pelreviaTextOne)
                )
            )
        }
    }
}
