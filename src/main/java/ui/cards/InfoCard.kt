/*
 * Draws a fixed-height white card that stacks up to three centred single-column text lines taken
 * from a ContentModel. Media appears as a large amber line, title as a smaller bold slate line,
 * and label as regular slate text of up to three lines. Each line is emitted only when its field
 * is non-null, so a model with all three null gives an empty card. The caller's modifier comes
 * first in the chain and the card's height is added after it.
 */
package ui.cards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model5.ContentModel
import theme.AppFonts
import theme.colorAmber
import theme.colorSlate

@Composable
fun InfoCard(
    content: ContentModel,
    modifier: Modifier = Modifier,
) {
    // A white container replaces the theme's default card colour, so the card stays white under
    // any colour scheme.
    val cardColors = CardDefaults.cardColors(
        containerColor = Color.White
    )
    // Added after the caller's modifier, so a height the caller already set wins over this 144dp,
    // because the outer size constraint limits the inner one.
    val cardHeight = 144.dp
    Card(
        modifier = modifier.height(cardHeight),
        shape = RoundedCornerShape(4.dp),
        colors = cardColors,
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        // The minimum works out to 144 − 34 = 110dp. fillMaxSize then stretches the box over the
        // card, and the 8dp padding is taken inside that area.
        Box(
            modifier = Modifier
                .heightIn(min = cardHeight - 34.dp)
                .fillMaxSize()
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            // Arrangement.Center keeps the lines together in the vertical middle instead of
            // spreading them, whichever of them are present.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A single line that ends in an ellipsis, so a long value never pushes the other
                // lines out of the 144dp card.
                content.media?.let { large ->
                    Text(
                        text = large,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = colorAmber,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = AppFonts.regular,
                            textAlign = TextAlign.Center,
                            lineHeight = 28.sp
                        )
                    )
                }
                // Also limited to one ellipsised line, at 14sp on an 18sp line height.
                content.title?.let { small ->
                    Text(
                        text = small,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = colorSlate,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = AppFonts.bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 18.sp
                        )
                    )
                }
                // No overflow is given, so text past three lines uses Compose's default Clip and
                // is cut off rather than ellipsised.
                content.label?.let { label ->
                    Text(
                        text = label,
                        maxLines = 3,
                        style = TextStyle(
                            color = colorSlate,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = AppFonts.bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 18.sp
                        )
                    )
                }
            }
        }
    }
}
