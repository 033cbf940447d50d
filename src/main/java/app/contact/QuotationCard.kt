/*
 * Renders a ContentModel as a light-gray rounded card: an optional circular photo with a
 * quotation-mark badge, then name, position and an optional comment, stacked in a column. The
 * screen width from LocalConfiguration sets the card's size, and a tap passes the whole model back
 * to the caller's onClick. Nullable fields decide what appears: a null media removes the photo
 * area, a null comment removes the last text, and a null name or position shows as empty text.
 */
package app.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model5.ContentModel
import coil.compose.rememberAsyncImagePainter
import es.pelrevia.rentabilibar.R
import theme.appFontFamily
import theme.colorLightGray
import theme.colorNavy
import theme.colorSlate

/**
 * The clickable flag only chooses between two sizings; both branches attach a click handler, and
 * onClick defaults to doing nothing.
 */
@Composable
fun QuotationCard(
    content: ContentModel,
    clickable: Boolean = false,
    onClick: (ContentModel) -> Unit = {},
) {
    // Card width in dp for the fixed-width variant is 88% of the screen width, truncated by toInt,
    // so a 411dp screen gives 361.68, then 361dp.
    val width = (LocalConfiguration.current.screenWidthDp * 0.88).toInt()
    Card(
        modifier = if (clickable)
            Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, end = 8.dp)
                .clickable { onClick(content) }
        else
            Modifier
                .width(width.dp)
                .clickable { onClick(content) },
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(
            containerColor = colorLightGray
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 3.dp
        )
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            // When media is null, this whole block and its top spacer are skipped, so the name
            // starts after only the spacer below.
            content.media?.let {
                Spacer(modifier = Modifier.height(8.dp))
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Centers the photo and badge as one group; Box stacks children in order, so
                    // the badge declared after the Row draws on top of the photo.
                    Box(modifier = Modifier.align(Alignment.Center)) {
                        Row {
                            // Moves the photo 8dp right of the Box's top-left origin, where the
                            // badge sits, so the badge sticks out past the photo's left edge.
                            Spacer(modifier = Modifier.width(8.dp))
                            // Coil loads content.media asynchronously; Crop scales it to fill the
                            // 120dp square, and the image is then clipped to a circle.
                            Image(
                                painter = rememberAsyncImagePainter(content.media),
                                contentDescription = null,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(120.dp),
                                contentScale = ContentScale.Crop
                            )
                        }
                        // Quotation mark drawn over the photo's top-left corner
                        Image(
                            painter = painterResource(id = R.drawable.ic_quotation_mark),
                            contentDescription = null,
                            modifier = Modifier
                                .size(34.dp)
                                .clip(RoundedCornerShape(20))
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            // A null name still places an empty Text, so the spacers around it keep the layout's
            // spacing.
            Text(
                text = content.name ?: "",
                style = TextStyle(
                    fontSize = 16.sp,
                    color = colorNavy,
                    fontWeight = FontWeight(400),
                    fontFamily = appFontFamily,
                    lineHeight = 22.sp
                )
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = content.position ?: "",
                style = TextStyle(
                    fontSize = 16.sp,
                    color = colorNavy,
                    fontWeight = FontWeight(700),
                    fontFamily = appFontFamily,
                    lineHeight = 18.sp
                )
            )
            // The comment follows the position with no spacer between them and is left out
            // entirely when null.
            content.comment?.let {
                Text(
                    text = it,
                    style = TextStyle(
                        color = colorSlate,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = appFontFamily,
                        lineHeight = 18.sp
                    )
                )
            }
        }
    }
}
