/*
 * Draws a pill-shaped toggle switch whose circular knob sits at the right when checked and at the
 * left otherwise. CheckboxCard paints the track and handles taps, and SectionHeader supplies the
 * knob inside it.
 */
package app.expandable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import es.pelrevia.rentabilibar.R
import theme.colorAmber
import theme.colorMist

/**
 * Empty circular card used as the knob. With 2 dp padding on each side, its 21 dp size fills the
 * 25 dp track height.
 */
@Composable
fun SectionHeader(modifier: Modifier = Modifier) = Card(
    modifier = modifier
        .size(21.dp),
    shape = CircleShape,
) {}

@Composable
fun CheckboxCard(
    checked: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onUpdate: (Boolean) -> Unit
) = Card(
    modifier = modifier
        .width(40.dp)
        .height(25.dp)
        .clickable {
            // Taps are ignored while disabled. Otherwise the inverted value is passed up, and the
            // switch only moves when the caller passes back a new checked.
            if (enabled) onUpdate(checked.not())
        },
    shape = RoundedCornerShape(16.dp),

    ) {

    // A checked track is amber when enabled and the disabled colour resource otherwise. An
    // unchecked track is mist whether enabled or not.
    val enablecolor = if (enabled) colorAmber else colorResource(R.color.disenabledRed)
    val color = if (checked) enablecolor else colorMist
    val alignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color),
        contentAlignment = alignment

    ) {

        SectionHeader(
            modifier = Modifier.padding(2.dp)
        )
    }
}
