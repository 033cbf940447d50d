/*
 * Holds the toolbar's back and side-menu icons as ready-made composable lambdas that can be passed
 * into slots. Each lambda calls the invoke operator of a nested object, which draws the icon. A
 * null content description marks the image as decorative.
 */
package app.ui.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import es.pelrevia.rentabilibar.R

object ToolbarIconSingletons {
    val backIconComposable: @Composable () -> Unit = {
        BackIconContent()
    }

    object BackIconContent {
        @Composable
        operator fun invoke() {
            Image(
                painter = painterResource(id = R.drawable.toolbar_back),
                contentDescription = null,
                modifier = Modifier.size(32.dp)
            )
        }
    }

    val sideMenuIconComposable: @Composable () -> Unit = {
        SideMenuIconContent()
    }

    object SideMenuIconContent {
        @Composable
        operator fun invoke() {
            // Unlike the 32 dp back icon, this image has no size modifier, so it takes the
            // drawable's own size.
            Image(
                painter = painterResource(id = R.drawable.ic_side_menu),
                contentDescription = null,

                )
        }
    }
}
