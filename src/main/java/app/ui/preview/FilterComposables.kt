/*
 * Holds reusable LazyColumn item bodies for a filter screen. There are two 24dp vertical spacers
 * and a bold 20sp title with 28sp line height, taken from string and color resources. Each body is
 * a LazyItemScope lambda, so it can be passed straight to a lazy list's item content.
 */
package app.ui.preview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appFontFamily
import es.pelrevia.rentabilibar.R

object FilterComposables {
    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }

    /**
     * FontWeight(700) is the same weight as FontWeight.Bold.
     */
    val filterTitleLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.training_filters_title),
            style = TextStyle(
                fontSize = 20.sp,
                lineHeight = 28.sp,
                fontFamily = appFontFamily,
                fontWeight = FontWeight(700),
                color = colorResource(R.color.pelreviaTextOne)
            )
        )
    }

    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }
}
