/*
 * Draws a full-width header row with the training list title on the left and a filter button
 * carrying a badge count on the right. Taps on the button go straight to onClickFilters, and
 * badgeCount is passed unchanged to the badge; the composable keeps no state of its own.
 */
package app.formations2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.FilterButtonWithBadge
import es.pelrevia.rentabilibar.R
import theme.appFontFamily

@Composable
fun TrainingListScreen(badgeCount: Int, onClickFilters: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = R.string.training_list_title),
            modifier = Modifier.padding(top = 6.dp),
            style = TextStyle(
                color = colorResource(id = R.color.pelreviaTextOne),
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                fontFamily = appFontFamily,
                lineHeight = 28.sp
            )
        )
        // The weighted spacer takes all the width left over, which pushes the filter button to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        FilterButtonWithBadge(count = badgeCount, onClickListener = onClickFilters)
    }
}
