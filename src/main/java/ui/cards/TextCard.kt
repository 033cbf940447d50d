/*
 * Draws a fixed-height card with an image on the left and a title and label stacked on the right,
 * all from a ContentModel. The image is loaded from content.media by Coil's AsyncImage. The text
 * column takes whatever width the image leaves. Null text fields are shown as empty strings.
 */
package ui.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import app.model5.ContentModel

import theme.CardPadding
import theme.GothicFontFamily
import theme.SanFranciscoFontFamily
import theme.TextColor
import theme.TitleColor

@Composable
fun TextCard(content: ContentModel,modifier: Modifier =Modifier){
    // The height is chained after the caller's modifier, so every TextCard is 144.dp tall, and its
    // transparent container lets the background show through.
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
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                   // The width is fixed at 124.dp, and FillWidth scales the image to that width.
                   // Its height then follows the image's aspect ratio, and the row centres it
                   // vertically.
                   AsyncImage(
                       model =content.media,
                       contentDescription = "ejemplo",
                       modifier = Modifier.width(124.dp),
                       contentScale = ContentScale.FillWidth
                    )

                    // weight(1f) gives this column the row width left after the 124.dp image.
                    // CardPadding is applied inside that share.
                    Column(modifier = Modifier.weight(1f).padding(CardPadding) ){
                        // The title wraps to at most two lines and ends with an ellipsis, so at an
                        // 18.sp line height it uses no more than 36.sp.
                        Text(
                            text =  content.title?:"",
                            style = TextStyle(
                                color = TitleColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(700),
                                lineHeight = 18.sp,
                                fontFamily = SanFranciscoFontFamily,
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )

                        // The label allows four lines (72.sp), so the title and label together
                        // stay within 108.sp before CardPadding is added inside the 144.dp card.
                        Text(
                            text =  content.label?:"",
                            style = TextStyle(
                                color = TextColor,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                lineHeight = 18.sp,
                                fontFamily = GothicFontFamily,
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 4
                        )
                    }
                }

    }
}
