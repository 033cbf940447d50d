/*
 * Builds the small "new" label for a training card: a string resource drawn in bold red 10sp text
 * in the app font, centred within a full-size box.
 */
package app.formations2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import es.pelrevia.rentabilibar.R
import theme.appFontFamily

/**
 * Exposes the card content as a stored lambda, so it can be passed wherever a column-scoped
 * composable slot is expected.
 */
object TrainingTagComposables {

    // card content: the "new" tag centred in the card
    val trainingTagContent: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The Box fills the space the caller gives it, so the text sits in the middle of the
            // card and not at its top-left.
            Text(
                text = stringResource(R.string.training_new_tag),
                style = TextStyle(
                    color = colorResource(R.color.tractorRed),
                    fontSize = 10.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
