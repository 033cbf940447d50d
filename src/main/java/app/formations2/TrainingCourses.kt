/*
 * Renders training courses as Material 3 cards in Jetpack Compose. InProgressCourses draws a
 * section heading and then picks a layout from the list size: more than one course goes into a
 * horizontally scrolling row of fixed-width cards, otherwise one card is stretched to the full
 * width. Each card is drawn by CourseCard, which reads text fields, an optional logo and an
 * optional progress value from the model and returns the model through the click callback. Both
 * functions share that one callback and keep no state of their own.
 */
package app.formations2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.pelrevia.rentabilibar.R
import app.model2.ArticleModel
import theme.PrimaryFontFamily
import theme.SecondaryFontFamily

/**
 * Card composable representing a training course entity.
 *
 * This card displays the course's category, an optional partner logo, the
 * course name and its mode and duration, and shows a progress bar when the
 * progress is between 1 and 99.
 *
 * @param course The course domain model to display.
 * @param fullWidth When true the card fills the available width, otherwise it has a fixed width.
 * @param onClickFormation Callback invoked when the card is clicked.
 */
@Composable
fun CourseCard(
    course: ArticleModel,
    fullWidth: Boolean = false,
    onClickFormation: (ArticleModel) -> Unit
) {
    // Both layouts give the card a 110 dp height. Only the width and horizontal padding differ,
    // and fullWidth chooses between them.
    Card(
        modifier = if (fullWidth) {
            // The padding comes after fillMaxWidth and before clickable, so the card's surface and
            // its click area sit 16 dp in from each side.
            Modifier
                .fillMaxWidth()
                .height(110.dp)
                .padding(horizontal = 16.dp)
                .clickable {
                    // The whole model is passed back rather than an id, so the caller decides what
                    // to open.
                    onClickFormation(course)
                }
        } else {
            // The fixed 240 dp width lets several cards sit side by side in the LazyRow of
            // InProgressCourses.
            Modifier
                .width(240.dp)
                .height(110.dp)
                .clickable {
                    onClickFormation(course)
                }
        },
        shape = RoundedCornerShape(
            topStart = 4.dp,
            topEnd = 4.dp,
            bottomEnd = 0.dp,
            bottomStart = 0.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        )
    ) {
        // A Box lets the progress bar overlay the bottom edge of the content instead of taking a
        // slot in the column.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // SpaceBetween keeps the category and name block at the top and pushes the
            // mode-duration line to the bottom, whether the name uses one line or two.
            Column(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 12.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // Groups the category row and the name so they act as a single top item for
                // SpaceBetween.
                Column {
                    // Places the category at the start and the logo, when there is one, at the
                    // end.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // orEmpty turns a null categoryName into blank text.
                        Text(
                            text = course.categoryName.orEmpty(),
                            color = colorResource(R.color.outerSpace),
                            fontWeight = FontWeight(400),
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontFamily = PrimaryFontFamily,
                                lineHeight = 18.sp
                            ),
                        )
                        // No logo is drawn when partnerLogo is null. Otherwise the value is handed
                        // to Logo unchanged.
                        course.partnerLogo?.let { url ->
                            Logo(url)
                        }
                    }
                    // Capped at two lines with an ellipsis, so a long name stays within the fixed
                    // card height.
                    Text(
                        text = course.name.orEmpty(),
                        modifier = Modifier.padding(top = 4.dp),
                        color = colorResource(R.color.pelreviaTextOne),
                        fontWeight = FontWeight(700),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontFamily = PrimaryFontFamily,
                            lineHeight = 18.sp
                        )
                    )
                }
                // String templates join the two values with a hyphen, so a mode a and a duration b
                // display as "a-b".
                Text(
                    text = "${course.mode}-${course.duration}",
                    color = colorResource(R.color.outerSpace),
                    fontWeight = FontWeight(400),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = SecondaryFontFamily,
                        lineHeight = 18.sp
                    ),
                )
            }
            // Only progress values from 1 to 99 draw the bar. For example, 40 shows it, while 0,
            // 100 and null show nothing.
            course.progress?.let { progress ->
                if (progress in 1..99) {
                    // Aligned to BottomCenter in the Box, the 4 dp bar lies along the card's
                    // bottom edge beneath the text column's 12 dp bottom padding.
                    ProgressBar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .align(Alignment.BottomCenter)
                            .semantics { },
                        progress = progress
                    )
                }
            }
        }
    }
}

/**
 * Section that displays in-progress training courses.
 *
 * - If there are multiple items, shows a horizontal [LazyRow].
 * - If there is a single item, renders it in fill-width mode.
 *
 * @param inProgressCourses List of courses that the user has started but not completed.
 * @param onClickFormation Callback invoked when a course card is clicked.
 */
@Composable
fun InProgressCourses(
    inProgressCourses: List<ArticleModel>,
    onClickFormation: (ArticleModel) -> Unit
) {
    Column {
        Text(
            text = stringResource(R.string.training_inprogress_list_title),
            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
            color = colorResource(R.color.pelreviaTextOne),
            style = TextStyle(
                color = colorResource(R.color.pelreviaTextOne),
                fontSize = 20.sp,
                fontWeight = FontWeight(700),
                fontFamily = PrimaryFontFamily,
                lineHeight = 28.sp
            )
        )
        // Adds an 8 dp gap between the heading and the cards.
        Spacer(Modifier.height(8.dp))
        // The layout depends only on how many courses there are, not on their progress.
        if (inProgressCourses.size > 1) {
            // contentPadding keeps the first and last cards 16 dp from the edges, and spacedBy
            // puts 8 dp between neighbouring cards.
            LazyRow(
                modifier = Modifier.padding(vertical = 8.dp),
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each course gets a fixed-width card, in list order.
                items(inProgressCourses) { course ->
                    CourseCard(
                        course = course,
                        fullWidth = false,
                        onClickFormation = onClickFormation
                    )
                }
            }
        } else {
            // In this mode the card takes its 16 dp side inset from its own modifier, which
            // matches the LazyRow's content padding.
            CourseCard(
                course = inProgressCourses[0],
                fullWidth = true,
                onClickFormation = onClickFormation
            )
        }
    }
}
