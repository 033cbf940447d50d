/*
 * Three small composables that forward to shared building blocks; none keeps state.
 */
package ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.buttons.EmptyState
import app.ui.buttons.showValidationSheet

/** A full-width gap of the given height filled with the given colour. */
@Composable
fun ColoredSpacer(height: Dp, color: Color) {
    // The background comes after height, so the colour covers exactly the given height across the
    // full width.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(color)
    )
}

/** An error placeholder: a picture, a title and the message below it. */
@Composable
fun SpecificErrorMessage(@DrawableRes icon: Int, @StringRes title: Int, @StringRes errorMessage: Int) {
    // Passes the three resource ids through unchanged.
    EmptyState(image = icon, title = title, body = errorMessage)
}

/** The white top bar with the section's name and a back button. */
@Composable
fun ToolbarWithBackButton(sectionName: String, onBackButtonClick: () -> Unit) {
    // sectionName becomes the bar's title and the back callback is forwarded; setLocal is passed
    // as null.
    showValidationSheet(title = sectionName, setLocal = null, onBackClick = onBackButtonClick)
}
