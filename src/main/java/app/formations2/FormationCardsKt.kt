/*
 * Renders highlighted articles as clickable cards that each pass their own ArticleModel back
 * through onClickFormation. HighlightsRow chooses the layout: several articles scroll sideways in
 * a row, while a single article is shown on its own at full width. Each article is routed through
 * CourseEntry, which picks the card style from highlightCard.type. One style is an image-only
 * card, with a compact or fixed-size variant. The other is a fixed-size card with an image strip
 * beside a title and a label.
 */
package app.formations2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model2.ArticleModel
import es.pelrevia.rentabilibar.R
import coil.compose.AsyncImage
import theme.bodyFontFamily
import theme.titleFontFamily

/**
 * Image-only card whose whole surface is clickable, and whose size depends on the compact flag.
 */
@Composable
fun CompactCourseCard(course: ArticleModel, compact: Boolean, onClickFormation: (ArticleModel) -> Unit) {
    Card(
        modifier = if (compact) {
            Modifier
                .fillMaxWidth()
                .height(144.dp)
                .padding(horizontal = 16.dp)
                .clickable { onClickFormation(course) }
        } else {
            Modifier
                .width(230.dp)
                .height(140.dp)
                .clickable { onClickFormation(course) }
        },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        )
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The image is fitted to the card width and cropped rather than letterboxed.
            AsyncImage(
                model = course.highlightCard?.media,
                contentDescription = "ejemplo",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Lays out highlighted articles in one of two ways depending on how many there are.
 */
@Composable
fun HighlightsRow(
    highlightsCourses: List<ArticleModel>,
    onClickFormation: (ArticleModel) -> Unit,
) {
    // prune is larger than 1 to avoid using HorizontalList when list of Courses have only one item
    if (highlightsCourses.size > 1) {
        // The 16dp start and end padding insets the first and last cards, and 8dp separates
        // neighbours.
        LazyRow(
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each entry is built with compact = false, so any image-only card here keeps the
            // fixed 230dp width and the row scrolls horizontally.
            items(highlightsCourses) { courseInfo ->
                CourseEntry(
                    compact = false,
                    course = courseInfo,
                    onClickFormation = onClickFormation,
                )
            }
        }
    } else {
        // For example, a list of exactly one article renders that article with compact = true, so
        // an image-only card stretches across the screen.
        CourseEntry(
            course = highlightsCourses[0], //Handle size 1 not multiple cards just one given size
            compact = true,
            onClickFormation = onClickFormation,
        )
    }
}

/**
 * Fixed 230x140dp card that puts an 80dp-wide image on the left and a text column on the right.
 */
@Composable
fun FormationCard(
    course: ArticleModel,
    onClickFormation: (ArticleModel) -> Unit,
) {
    Card(
        modifier = Modifier
            .width(230.dp)
            .height(140.dp)
            .clickable { onClickFormation(course) },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        )
    ) {
        Row(
            modifier = Modifier
        ) {
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .fillMaxHeight()
            ) {
                AsyncImage(
                    model = course.highlightCard?.media,
                    contentDescription = "formation image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentScale = ContentScale.Crop
                )
            }

            // With SpaceBetween and the column filling the card height, the title sits at the top
            // and the label at the bottom, however short either one is.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxHeight(), verticalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = course.highlightCard?.title ?: "",
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                        color = colorResource(
                            R.color.outerSpace
                        ),
                        fontFamily = titleFontFamily,
                        fontWeight = FontWeight(700)
                    )
                )
                // The 4dp top padding keeps the label apart from the title when both fill the
                // column.
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = course.highlightCard?.label ?: "",
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                        color = colorResource(
                            R.color.pelreviaTextOne
                        ),
                        fontFamily = bodyFontFamily,
                        fontWeight = FontWeight(400)
                    )
                )
            }
        }
    }
}

/**
 * Chooses the card composable for one article from highlightCard.type and passes the click
 * callback through unchanged.
 */
@Composable
fun CourseEntry(course: ArticleModel, compact: Boolean = false, onClickFormation: (ArticleModel) -> Unit) {
    // Type 1 goes to FormationCard, which ignores compact. Type 0, a null card or any other value
    // goes to CompactCourseCard with compact passed through. For example, type 5 with compact =
    // false gives the 230dp image-only card.
    when (course.highlightCard?.type) {
        0 -> {
            CompactCourseCard(
                compact = compact,
                course = course,
                onClickFormation = onClickFormation,
            )
        }

        1 -> {
            FormationCard(
                course = course,
                onClickFormation = onClickFormation,
            )
        }

        else -> {
            CompactCourseCard(
                compact = compact,
                course = course,
                onClickFormation = onClickFormation,
            )
        }
    }
}
