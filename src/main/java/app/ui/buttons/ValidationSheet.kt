package app.ui.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import theme.accentTextColor
import theme.subtitleFontFamily
import theme.titleFontFamily

import es.pelrevia.rentabilibar.R

import app.model6.LocalsResult

/**
 * Muestra el Toolbar con el botón back o el botón DELETE USER.
 * @param showSheet: Boolean - Si se muestra el botón Delete User en lugar del botón back
 * @param title: String - Texto que se muestra en el toolbar
 * @param setLocal: LocalsResult - Locales cuyo primer nombre se muestra bajo el título
 * @param onDownClick: () -> Unit - Acción a ejecutar al pulsar el local, solo si hay varios
 * @param onBackClick: () -> Unit - Acción a ejecutar al pulsar el botón back
 * @param onDeleteUser: () -> Unit - Acción a ejecutar al pulsar el botón Delete User
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showValidationSheet(
    showSheet: Boolean = false,
    title: String,
    setLocal: LocalsResult? = LocalsResult(ArrayList(), ArrayList()),
    onDownClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
    onDeleteUser: () -> Unit = {}
) {
    // The bar's container is forced to white rather than the theme's default top bar color.
    TopAppBar(
        title = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    // Compensa el hueco del botón del otro lado para centrar el título
                    .padding(start = if (showSheet) 50.dp else 0.dp, end = if (showSheet) 0.dp else 50.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    style = TextStyle(
                        color = colorResource(id = R.color.pelreviaTextOne),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = titleFontFamily,
                        textAlign = TextAlign.Center
                    )
                )

                // A null setLocal skips the locals row. The default empty LocalsResult also shows
                // no row, because hasLocals() gates it.
                setLocal?.let {
                    if (it.hasLocals) {
                        Row(
                            modifier = Modifier.clickable {
                                // The row is clickable even with a single local. In that case a
                                // tap does nothing, and onDownClick only fires when there are
                                // several locals.
                                if (it.hasMultipleLocals) {
                                    onDownClick()
                                }
                            },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only the first local's name is shown here, however many locals there
                            // are.
                            Text(
                                text = it.firstLocalName,
                                style = TextStyle(
                                    color = accentTextColor,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W700,
                                    fontFamily = subtitleFontFamily,
                                    textAlign = TextAlign.Center
                                )
                            )
                            // The arrow uses the same condition as the click handler, so it
                            // appears only when tapping the name actually does something.
                            if (it.hasMultipleLocals) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_formulario_flecha_abajo),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .padding(start = 6.dp)
                                        .height(16.dp)
                                )
                            }
                        }
                    }
                }
            }
        },
        navigationIcon = {
            if (!showSheet) {
                // The back button only shows when showSheet is false. The action slot is then
                // empty, which is why the title gets its 50dp padding on the end side.
                IconButton(
                    onClick = onBackClick,
                    content = {
                        Image(painter = painterResource(R.drawable.ic_back_arrow_header), contentDescription = null)
                    }
                )
            }
        },
        actions = {
            if (showSheet) {
                // The delete-user button takes the place of the back button. Exactly one of the
                // two icons is shown, depending on showSheet.
                IconButton(
                    onClick = onDeleteUser,
                    content = {
                        Image(painter = painterResource(R.drawable.ic_profile), contentDescription = null)
                    }
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White)
    )
}
