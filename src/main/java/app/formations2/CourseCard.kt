/*
 * Renders one course entry in a list as a fixed-height Material card built with Jetpack Compose,
 * with images loaded through Glide. CourseCard places a cropped photo on the left and a text
 * column on the right, and it calls the small helpers ProgressBar, Logo and PlaceholderIcon only
 * when the matching ArticleModel field is set. Nullable text fields fall back to an empty string
 * or are left out. A tap anywhere on the card passes the same ArticleModel back through the
 * caller's callback, so no state is kept here.
 */
package app.formations2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage

import es.pelrevia.rentabilibar.R

import app.model2.ArticleModel

import theme.colorGhostGray
import theme.interFontFamily
import theme.robotoFontFamily

/**
 * Draws one course card and calls clickListener with the given course when the card is tapped. The
 * card is always 145dp tall, so longer text is cut or ellipsized rather than making the card grow.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CourseCard(course: ArticleModel, clickListener: (ArticleModel) -> Unit) {
    Card(
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
        modifier = Modifier
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .height(145.dp)
            .fillMaxWidth()
            .clickable { clickListener(course) }
    ) {
        Row(modifier = Modifier.fillMaxSize()) {
            // The image column is a fixed 110dp wide. Because it is a Box, the badge and progress
            // bar below are drawn on top of the photo instead of beside it.
            Box(
                modifier = Modifier
                    .width(110.dp)
                    .fillMaxHeight()
            ) {
                // A null photo becomes an empty-string model, so Glide is still called and the
                // 110dp slot stays in the layout.
                GlideImage(
                    model = course.photo ?: "",
                    contentDescription = "formation image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Only an isNew value of exactly true shows the badge. Null and false both show
                // nothing.
                course.isNew?.takeIf { it }?.let { PlaceholderIcon() }
                // The value goes through toInt() both in the range check and when it is handed to
                // ProgressBar, so the bar gets the same whole number that was tested.
                val progress = course.progress
                // Only a progress strictly between 0 and 100 is shown
                if (progress != null && progress.toInt() in 1..99) {
                    // Aligned to the bottom edge of the Box, the 4dp bar sits over the bottom of
                    // the photo.
                    ProgressBar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .align(Alignment.BottomCenter)
                            .semantics { }, progress.toInt()
                    )
                }
            }
            // SpaceBetween pushes the title group to the top of the card and the mode, duration
            // and price row to the bottom, leaving any spare height between them.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The name and the optional partner logo share one row, and SpaceBetween
                        // pushes the logo to the far end.
                        Text(
                            text = course.name ?: "", style = TextStyle(
                                color = colorResource(id = R.color.outerSpace),
                                fontSize = 14.sp,
                                lineHeight = 18.sp,
                                fontFamily = interFontFamily,
                                fontWeight = FontWeight.Normal
                            )
                        )
                        // A logo is drawn only when partnerLogo is non-null.
                        course.partnerLogo?.let {
                            Logo(it)
                        }
                    }
                    // The category name is limited to two lines and ends in an ellipsis if it is
                    // longer.
                    Text(
                        modifier = Modifier.padding(top = 4.dp),
                        text = course.categoryName ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TextStyle(
                            color = colorResource(id = R.color.pelreviaTextOne),
                            fontSize = 14.sp,
                            lineHeight = 18.sp,
                            fontFamily = interFontFamily,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Column {
                        // Mode and duration each add a line only when present, so this column may
                        // hold zero, one or two lines.
                        course.mode?.let {
                            Text(
                                text = it, style = TextStyle(
                                    color = colorResource(id = R.color.outerSpace),
                                    fontSize = 14.sp,
                                    lineHeight = 18.sp,
                                    fontFamily = robotoFontFamily,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                        course.duration?.let {
                            Text(
                                text = it, style = TextStyle(
                                    color = colorResource(id = R.color.outerSpace),
                                    fontSize = 14.sp,
                                    lineHeight = 18.sp,
                                    fontFamily = robotoFontFamily,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                    }
                    Column(
                        horizontalAlignment = Alignment.End
                    ) {
                        // The secondary payment label, when present, is drawn in grey with a
                        // strike-through above the primary label.
                        course.paymentSecondaryLabel?.let {
                            Text(
                                text = it, style = TextStyle(
                                    color = colorResource(id = R.color.manatee),
                                    fontSize = 14.sp,
                                    lineHeight = 18.sp,
                                    fontFamily = robotoFontFamily,
                                    fontWeight = FontWeight.Normal,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            )
                        }

                        // The primary payment label is always placed, even when it is null. In
                        // that case it is an empty Text, which keeps the right-hand column in
                        // place.
                        Text(
                            text = course.paymentPrimaryLabel ?: "",
                            style = TextStyle(
                                color = colorResource(id = R.color.tractorRed),
                                fontSize = 14.sp,
                                lineHeight = 18.sp,
                                fontFamily = robotoFontFamily,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Turns a whole-number percentage into the 0 to 1 fraction that LinearProgressIndicator expects.
 * For example, 40 becomes 40f / 100 = 0.4, so the bar is 40 percent filled. Values outside 0 to
 * 100 are not clamped here; CourseCard only ever passes 1 to 99.
 */
@Composable
fun ProgressBar(
    modifier: Modifier,
    progress: Int
) {
    LinearProgressIndicator(
        progress = progress.toFloat() / 100,
        modifier = modifier,
        color = colorResource(id = R.color.tractorRed)
    )
}

/**
 * Shows a partner logo inside a fixed 64 by 24dp grey card. ContentScale.Fit scales the image to
 * fit whole inside that box without cropping.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun Logo(logo: String) {
    Card(
        colors = CardDefaults.cardColors(containerColor = colorGhostGray),
        shape = RoundedCornerShape(4.dp),
        modifier = Modifier
            .width(64.dp)
            .height(24.dp)
    ) {
        Box(contentAlignment = Alignment.Center) {
            GlideImage(
                model = logo,
                contentDescription = "logo",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Draws a 52 by 24dp grey "New" badge, moved 8dp right and 8dp down from the top-left corner of
 * the parent Box so that it sits over the photo.
 */
@Composable
fun PlaceholderIcon() {
    Card(colors = CardDefaults.cardColors(containerColor = colorGhostGray),
        shape = RoundedCornerShape(4.dp),
        modifier = Modifier
            .offset(x = 8.dp, y = 8.dp)
            .padding(0.dp)
            .width(52.dp)
            .height(24.dp), content = {
            Box(contentAlignment = Alignment.Center) {
                Text(text = "New")
            }
        })
}
