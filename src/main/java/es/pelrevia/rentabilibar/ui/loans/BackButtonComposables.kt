/*
 * Holds a reusable composable that draws the toolbar back drawable with a null content
 * description, marking it as decorative.
 */
package es.pelrevia.rentabilibar.ui.loans

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import es.pelrevia.rentabilibar.R

object BackButtonComposables {

    val backIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.toolbar_back),
            contentDescription = null
        )
    }
}
