/*
 * Full-screen loading overlay: a centered circular progress indicator on an opaque white
 * background, which hides the content below while loading.
 */
package app.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import es.pelrevia.rentabilibar.R

object WhiteLoadingOverlay {

    @Composable
    fun Content() {
        // Modifier order applies size first and then paints the background over the full area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.white))
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
