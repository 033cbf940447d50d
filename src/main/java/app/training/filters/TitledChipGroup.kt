/*
 * Shows a titled block of selectable chips. It draws a divider and a bold heading, then a ChipRow
 * that shares the caller's selection flow and callback.
 */
package app.training.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appFontFamily
import es.pelrevia.rentabilibar.R
import kotlinx.coroutines.flow.StateFlow
import app.ui.buttons.Divider

@Composable
fun section(
    title: String,
    chipsList: List<String>,
    selectedChipFlow: StateFlow<String?>,
    onChipSelected: (String?) -> Unit
) {
    Column {
        // The 24.dp gaps above and below the divider separate this block from whatever is stacked
        // before it.
        Spacer(modifier = Modifier.height(24.dp))
        Divider(
            color = colorResource(R.color.gainsboro)
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = title,
            style = TextStyle(
                color = colorResource(R.color.pelreviaTextOne),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = appFontFamily
            ),
            modifier = Modifier
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The arguments are passed in a different order than section takes them, to match
        // ChipRow's parameter list.
        ChipRow(chipsList, onChipSelected, selectedChipFlow)
    }
}
