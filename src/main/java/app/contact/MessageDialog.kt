/*
 * Renders a content card as a vertical column: a cropped image loaded from the model's media, then
 * an optional title, an optional label and an optional scrolling list of bullet lines, each drawn
 * only when its field is non-null. The clickable flag sets the card width, and a tap anywhere on
 * the card passes the same ContentModel to onClick, whose default handler has an empty body.
 */
package app.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.contact.ui.maxListHeight
import app.model5.ContentModel
import coil.compose.rememberAsyncImagePainter
import theme.bodyFontFamily
import theme.colorNavy
import theme.titleFontFamily

/**
 * Both branches of the card modifier attach a click handler, so taps reach onClick whatever
 * clickable is set to; the flag only chooses between full width with end padding and a fixed
 * fraction of the screen width.
 */
@Composable
fun showMessage(
    modifier: Modifier = Modifier,
    content: ContentModel,
    clickable: Boolean = false,
    onClick: (ContentModel) -> Unit = NoOpHandler::handle
) {
    val cardWidthPercentage = 0.88
    val screenWidth = LocalConfiguration.current.screenWidthDp
    // Screen width is in dp and toInt truncates the product, so a 411 dp screen gives 411 × 0.88 =
    // 361.68, drawn as a 361 dp card.
    val cardWidth = (screenWidth * cardWidthPercentage).toInt()

    // Fixed image height; with ContentScale.Crop the image is scaled to cover the full width and
    // this height, and the overflow is cut off, so the image area stays the same height whatever
    // the source image's proportions.
    val imageSize = 175.dp
    // Used as a square spacer before the title, so inside the column it adds a 16 dp vertical gap.
    val paddingValue = 16.dp
    val spacingValue = 8.dp

    // The caller's modifier is extended rather than replaced, so its own modifiers apply before
    // the width and click ones.
    val cardModifier = if (clickable) {
        modifier.fillMaxWidth()
            .padding(end = spacingValue)
            .clickable { onClick(content) }
    } else {
        modifier.width(cardWidth.dp)
            .clickable { onClick(content) }
    }

    // Children stack from the top and align to the start edge, which is the right side in a
    // right-to-left layout.
    Column(
        modifier = cardModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // تصویر

        Image(
            painter = rememberAsyncImagePainter(content.media),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(1))
                .fillMaxWidth()
                .height(imageSize),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        // عنوان
        content.title?.let { title ->
            Spacer(modifier = Modifier.size(paddingValue))

            Text(
                text = title,
                style = TextStyle(
                    color = colorNavy,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    fontFamily = titleFontFamily,
                    fontWeight = FontWeight(700)
                )
            )
        }

        // برچسب
        content.label?.let { label ->
            Spacer(modifier = Modifier.size(spacingValue))

            // The label uses the same 14 sp regular body style as the bullet text, while the title
            // above is 16 sp bold in the title font.
            Text(
                text = label,
                style = TextStyle(
                    color = colorNavy,
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                    fontFamily = bodyFontFamily,
                    fontWeight = FontWeight(400)
                )
            )
        }

        // لیست bullet ها

        content.bullets?.let { bullets ->
            Spacer(modifier = Modifier.height(spacingValue))

            // The height is capped at maxListHeight, and bullets beyond it scroll inside
            // the list. A minimum of 0 lets an empty list take no height.
            LazyColumn(
                modifier = Modifier
                    .heightIn(min = 0.dp, max = maxListHeight)
                    .fillMaxWidth()
            ) {
                // The index from itemsIndexed is unused; each bullet string becomes one row with a
                // dot glyph padded 8 dp on both sides, followed by the text, top-aligned so a
                // wrapped bullet keeps its dot beside the first line.
                itemsIndexed(bullets) { _, bullet ->
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier
                    ) {
                        // bullet point
                        Text(
                            text = "•",
                            modifier = Modifier.padding(
                                start = spacingValue,
                                end = spacingValue
                            ),
                            style = TextStyle(
                                color = colorNavy,
                                fontSize = 14.sp,
                                lineHeight = 18.sp,
                                fontFamily = bodyFontFamily,
                                fontWeight = FontWeight(400)
                            )
                        )

                        // متن bullet
                        Text(
                            text = bullet,
                            style = TextStyle(
                                color = colorNavy,
                                fontSize = 14.sp,
                                lineHeight = 18.sp,
                                fontFamily = bodyFontFamily,
                                fontWeight = FontWeight(400)
                            )
                        )
                    }
                }
            }
        }

    }
}
