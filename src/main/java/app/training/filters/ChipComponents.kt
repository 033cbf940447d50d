/*
 * Renders a wrapping row of pill-shaped text chips where at most one value is selected at a time.
 * ChipRow reads the current selection from a StateFlow and draws each string as a Chip that is
 * highlighted when it equals that value. A click is reported upward as the new selection, and the
 * caller is expected to push it back into the flow so the highlight moves. The chips do not change
 * the selection themselves.
 */
package app.training.filters

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appFontFamily
import es.pelrevia.rentabilibar.R
import kotlinx.coroutines.flow.StateFlow

// Clicking an already selected chip reports null, which clears the selection.
@Composable
fun Chip(
    text: String,
    isSelected: Boolean,
    onSelected: (String?) -> Unit
) {
    // The bottom padding comes before the border, so it sits outside the outline and spaces out
    // wrapped lines. The 100.dp corner radius is larger than any chip's half-height, so the ends
    // are always fully rounded.
    Box(modifier = Modifier.padding(bottom = 8.dp)
        .border(width = 1.dp, color = colorResource(R.color.manatee), shape = RoundedCornerShape(100.dp))
        .background(if (isSelected) colorResource(R.color.gainsboro) else colorResource(R.color.white), shape = RoundedCornerShape(100.dp))
        .clickable { onSelected(if(isSelected) null else text) }) {
        Surface(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
            // The Row repeats the chip's fill colour so the text area matches the pill instead of
            // showing the Surface's own theme colour.
            Row(
                modifier = Modifier.background(if (isSelected) colorResource(R.color.gainsboro) else colorResource(R.color.white)),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    style = TextStyle(
                        color = colorResource(R.color.pelreviaTextOne),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = appFontFamily,
                        lineHeight = 22.sp
                    ),
                )
            }
        }
    }
}

/**
 * Each chip's width follows its text, and FlowRow moves chips to a new line when the full width
 * runs out.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipRow(
    chipsList: List<String>,
    onChipSelected: (String?) -> Unit,
    selectedChipFlow: StateFlow<String?>
) {
    // Reading the state here makes the row recompose whenever the flow emits, so the highlight
    // follows the latest value.
    val selectedChip = selectedChipFlow.collectAsState().value
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        chipsList.forEach { chipText ->
            val onChipClick = { _: String? -> onChipSelected(if (selectedChip == chipText) null else chipText) }
            Chip(
                text = chipText, isSelected = selectedChip == chipText, onSelected = onChipClick
            )
        }
    }
}
