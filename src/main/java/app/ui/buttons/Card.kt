/*
 * Wraps the Material3 card so every card gets a white surface and a small elevation, and lays the
 * caller's content out in a column padded by the medium spacing.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.spacingMedium
import theme.spacingSmall
import androidx.compose.material3.Card as MaterialCard

@Composable
fun Card(
    modifier: (Modifier)= Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // White is set both as the modifier background and as the container color, so the area behind
    // the card's shape is white too.
    MaterialCard(
        modifier = modifier
            .background(Color.White),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = spacingSmall),
    ) {
        Column(modifier = Modifier.padding(spacingMedium)) {
            content()
        }
    }
}
