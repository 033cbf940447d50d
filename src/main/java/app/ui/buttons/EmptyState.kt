/*
 * Draws a centred placeholder from three resource ids: an image, a title string and a body string.
 * showEmptyState only renames the parameters and passes them straight through, so both entry
 * points draw the same thing. The column fills its parent, so the vertical centring is measured
 * against the whole space the parent gives.
 */
package app.ui.buttons

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.TextColor
import theme.TitleColor
import theme.spacingMedium
import theme.typeBody
import theme.typeTitle

/**
 * Placeholder for a screen or tab with nothing to show: a picture, a title and a text below it,
 * centred on a white background.
 */
@Composable
fun EmptyState(@DrawableRes image: Int, @StringRes title: Int, @StringRes body: Int) {
    // Padding comes after the white background, so the background also covers the padded edge and
    // the content is inset inside it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(spacingMedium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image is decorative, so screen readers skip it. The title and body carry the
        // meaning.
        Image(painter = painterResource(image), contentDescription = null)
        Spacer(modifier = Modifier.height(spacingMedium))
        // textAlign centres every line of a title that wraps. horizontalAlignment only centres the
        // text's box.
        Text(
            text = stringResource(title),
            style = typeTitle(),
            color = TitleColor,
            textAlign = TextAlign.Center
        )
        // This gap between title and body is a fixed 8 dp and does not follow spacingMedium.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(body),
            style = typeBody(),
            color = TextColor,
            textAlign = TextAlign.Center
        )
    }
}

/** The same placeholder under the names the trainings screens give its parts. */
@Composable
fun showEmptyState(@DrawableRes imageRes: Int, @StringRes textResTitle: Int, @StringRes textResSubtitle: Int) {
    // Passes the arguments by name so each resource lands in the right slot, even though the types
    // are all Int.
    EmptyState(image = imageRes, title = textResTitle, body = textResSubtitle)
}
