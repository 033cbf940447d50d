/*
 * Builds a white card, fixed at 144 dp high, laid out as a single row. The row holds a 64 dp
 * square cover that Coil loads from content.media, followed by a column with the title and the
 * label. The column takes the width left after the cover and the spacer, so long text is cut with
 * an ellipsis and never pushes the cover aside. A null title or label shows as empty text.
 */
package ui.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model5.ContentModel
import coil.compose.rememberAsyncImagePainter
import theme.AppFonts
import theme.colorNavy
import theme.colorSlate

/**
 * Summary card with a cover image, a title and a label.
 * @param content ContentModel (with cover, title and label)
 */
@Composable
fun SummaryCard(
    content: ContentModel,
    modifier: Modifier = Modifier
) {
    // Vertical padding of 16 dp at top and bottom leaves 112 dp for the row. At the default font
    // scale the text needs 18 for the title, 8 for the spacer and 4 × 18 = 72 for the label, which
    // is 98 and fits. As with the other cards, a height set earlier in the caller's modifier takes
    // precedence.
    Card(
        modifier = modifier.height(144.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 3.dp
        )
    ) {
        // ***************************************************
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp).fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // ******** COVER *******************************************
            Image(
                painter = rememberAsyncImagePainter(content.media),
                contentDescription = null,
                modifier = Modifier.size(64.dp).clip(RoundedCornerShape(4)),
                contentScale = ContentScale.Crop
            )
            // END COVER ***********************************************
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the text column the rest of the row. For example, a 300 dp card
            // leaves 300 - 16 padding - 64 cover - 8 spacer = 212 dp for the text. In that width
            // the title stops at one line and the label at four.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // ******** TITLE *******************************************
                Text(
                    text = content.title ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = colorNavy,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.body,
                        lineHeight = 18.sp
                    )
                )
                // END TITLE ***********************************************
                Spacer(modifier = Modifier.height(8.dp))
                // ******** LABEL *******************************************
                Text(
                    text = content.label ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = TextStyle(
                        color = colorSlate,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.body,
                        lineHeight = 18.sp
                    )
                )
            }
        }
        // ***************************************************
    }
}
