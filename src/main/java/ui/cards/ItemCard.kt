/*
 * Draws a fixed-height card for a ContentModel: a small thumbnail beside a one-line title, then a
 * thin divider, then the label text. The image comes from content.media and is loaded
 * asynchronously through Coil. Null title or label values are shown as empty strings, so the card
 * layout does not depend on which fields are present. The text styles come from the shared theme
 * values.
 */
package ui.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter

import app.model5.ContentModel

import theme.CardPadding
import theme.DividerColor
import theme.GothicFontFamily
import theme.TextColor

@Composable
fun ItemCard(content: ContentModel, modifier: Modifier = Modifier){
    // The 144.dp height is chained after the caller's modifier, so the card keeps that height
    // whatever width or placement the caller passes. Because the container colour is transparent,
    // whatever lies behind the card shows through.
    Card(
        modifier = modifier.height(144.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        ),
    ) {
        Column(modifier = Modifier.padding(CardPadding).fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The Coil painter is keyed on content.media and fills in once loading finishes.
                // Crop scales the image to cover the 24.dp square and cuts off the overflow.
                // RoundedCornerShape(4) takes a percentage, so the corners are about 0.96.dp on a
                // 24.dp side.
                Image(
                    painter = rememberAsyncImagePainter(content.media),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).clip(RoundedCornerShape(4)), // Slightly rounded image
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.size(8.dp)) // Spacing between image and text

                // Title section
                Column(modifier = Modifier.weight(1f)) { // Let the text take up remaining space
                    // With maxLines 1 and Ellipsis, a title wider than the weighted column is cut
                    // with "…", so the header row stays one line high.
                    Text(
                        text = content.title ?: "",
                        style = TextStyle(
                            color = TextColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = GothicFontFamily,
                            lineHeight = 24.sp
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                }
            }

            Spacer(modifier = Modifier.size(8.dp)) // Add space below the row

            // A full-width Box 1.dp high, filled with DividerColor, draws the separator line
            // between the header and the label.
            Box(
                modifier=Modifier.fillMaxWidth().height(1.dp).background(DividerColor)
            )
            Spacer(modifier = Modifier.size(8.dp)) // Add space below the divider
            // No overflow is set here, so text past four lines is clipped without an ellipsis;
            // four lines at an 18.sp line height take 72.sp.
            Text(
                text = content.label ?: "",
                style = TextStyle(
                    color = TextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = GothicFontFamily,
                    lineHeight = 18.sp,
                ),
                maxLines = 4
            )
        }
    }
}
