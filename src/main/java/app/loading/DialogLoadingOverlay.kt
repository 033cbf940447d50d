/*
 * Full-screen loading overlay: a centered circular progress indicator over the dialogBackgroundV2
 * color, covering whatever lies beneath it.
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

object DialogLoadingOverlay {

    @Composable
    fun Content() {
        // fillMaxSize together with the background makes the Box hide the content behind it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.dialogBackgroundV2))
        ) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
