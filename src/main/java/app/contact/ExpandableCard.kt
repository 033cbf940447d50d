/*
 * Draws a white, elevated card for one content item, with a clickable header showing its media
 * image, its brand text and an up or down arrow. When the card is open, a divider and a two-column
 * grid of document entries appear below the header. The open or closed state is held inside the
 * card, starting from `collapsed`, and each header click flips it, which swaps the arrow and shows
 * or hides the grid. The document callback is passed unchanged to every `DocumentRow`.
 */
package app.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.model5.ContentModel

import coil.compose.rememberAsyncImagePainter

import app.contact.ui.maxListHeight as maxContentHeight

import es.pelrevia.rentabilibar.R

import theme.appFontFamily
import theme.colorPearl
import theme.colorSlate
import theme.spacingMedium

import ui.cards.DocumentRow

/**
 * Width is either the parent's full width or a fixed share of the screen. Both the card body and
 * the grid are capped at `maxContentHeight`.
 */
@Composable
fun ExpandableCard(
    modifier: Modifier = Modifier,
    content: ContentModel,
    collapsed: Boolean,
    fullWidth: Boolean = false,
    onDocumentClick: (String) -> Unit = {},
) {
    // Card
    val cardWidth = (LocalConfiguration.current.screenWidthDp * 0.88).toInt()
    // The white background is applied to the caller's modifier before the width constraint is
    // added, so it covers the same area as the card.
    val cardLayoutModifier = modifier.background(Color.White)
    val cardLayout =
        if (fullWidth) {
            cardLayoutModifier.fillMaxWidth()
        } else {
            // For example, a 411 dp screen gives 411 × 0.88 = 361.68, which `toInt` truncates to
            // 361 dp.
            cardLayoutModifier.width(cardWidth.dp)
        }

    Card(
        modifier = cardLayout,
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
    ) {
        // `remember` has no keys, so `collapsed` only sets the first value. Later changes to
        // `collapsed` from the caller do not reopen or close a card that is already shown.
        var isExpanded by remember { mutableStateOf(if (collapsed) false else true) }
        // The arrow points up while the card is open and down while it is closed.
        val iconRes =
            if (isExpanded) {
                R.drawable.ic_arrow_up_red_small
            } else {
                R.drawable.ic_arrow_down_red_small
            }

        // contenido + icono alineado a la derecha
        Column(
            modifier =
                Modifier
                    .heightIn(0.dp, maxContentHeight)
                    .padding(spacingMedium)
                    .fillMaxWidth(),
        ) {
            // Fila con el texto y el icono
            Row(
                modifier =
                    Modifier
                        .clickable { isExpanded = !isExpanded },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // imagen
                Image(
                    painter =
                        rememberAsyncImagePainter(content.media),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(64.dp)
                            .clip(RoundedCornerShape(4)),
                    contentScale = ContentScale.Fit,
                )

                // Keeps a fixed 16 dp gap between the image and the text.
                Spacer(modifier = Modifier.width(16.dp))

                // texto
                content.brand?.let {
                    // This is the only weighted child in the row, so it pushes the arrow to the
                    // far end. When `brand` is null, the arrow sits right after the spacer
                    // instead.
                    Text(
                        text = it,
                        modifier = Modifier.weight(1f),
                        maxLines = 2,
                        style =
                            TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = appFontFamily,
                                color = colorSlate,
                                lineHeight = 22.sp,
                            ),
                    )
                }

                // icono
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(24.dp)
                            .clip(RoundedCornerShape(4)),
                    contentScale = ContentScale.Fit,
                )
            }
            // Cuando está expandido (abierto), mostramos la lista de documentos de contenido
            if (isExpanded) {
                // The gap and the 1 dp `colorPearl` line divide the header from the documents, and
                // they are only composed while the card is open.
                Spacer(modifier = Modifier.height(16.dp))
                Box(
                    modifier = Modifier.fillMaxWidth().height(1.dp).background(colorPearl),
                )

                // A null `files` list leaves only the divider under the header. An empty list
                // composes a grid with no items.
                content.files?.let { files ->
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier =
                            Modifier
                                .heightIn(0.dp, maxContentHeight),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Items are placed by index, row by row, across two columns, so five files
                        // give rows (0,1), (2,3) and (4). No keys are given, so an item's position
                        // is its identity.
                        items(files.size) { i ->
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                // Each entry is wrapped in a centring column so a narrower
                                // `DocumentRow` sits in the middle of its grid cell.
                                DocumentRow(
                                    file = files[i],
                                    onClick = onDocumentClick,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
