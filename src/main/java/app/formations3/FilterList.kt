/*
 * Builds the workshop list screen from three ArticleModel lists inside one Column. A LazyColumn
 * holds an optional in-progress row, the filter header, and, only when courses has entries, the
 * highlights carousel, course cards and bottom spacing. When courses is empty, an EmptyState is
 * drawn below the LazyColumn instead.
 */
package app.formations3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.formations2.CourseCard
import app.formations2.HighlightsRow
import app.formations2.InProgressCourses
import app.formations2.TrainingListScreen
import app.model2.ArticleModel
import app.ui.buttons.EmptyState
import es.pelrevia.rentabilibar.R

/**
 * List of workshops with the filter header, an optional "In Progress" row
 * and an optional "Highlights" carousel; shows a placeholder when no course
 * is left to display.
 */
@Composable
fun FilterList(
    activeFilterCount: Int,
    isLarge: Boolean,
    inProgress: List<ArticleModel> = emptyList(),
    highlights: List<ArticleModel> = emptyList(),
    courses: List<ArticleModel> = emptyList(),
    onItemClick: (ArticleModel) -> Unit = {},
    onClickFilters: () -> Unit
) {
    Column {
        LazyColumn {
            // The in-progress row does not depend on the filter result, so it can still show when
            // courses is empty.
            if (inProgress.isNotEmpty()) {
                item {
                    InProgressCourses(inProgressCourses = inProgress, onClickFormation = onItemClick)
                }
            }

            // An item with no content; it takes a slot between the in-progress row and the header.
            item {}

            // Emitted unconditionally, so the filter badge and button stay reachable even when
            // filtering leaves no course.
            item {
                TrainingListScreen(
                    badgeCount     = activeFilterCount,
                    onClickFilters = onClickFilters
                )
            }

            if (courses.isNotEmpty()) {
                // Nested under the courses check: highlights with no courses show nothing.
                if (highlights.isNotEmpty()) {
                    item { HighlightsRow(highlightsCourses = highlights, onClickFormation = onItemClick) }
                    item {}
                }

                // One CourseCard per entry, all sharing onItemClick.
                items(courses) { course ->
                    CourseCard(
                        course = course,
                        clickListener = onItemClick
                    )
                }

                // Bottom padding: 80 dp when isLarge is true, otherwise 24 dp.
                item { Spacer(Modifier.height(if (isLarge) 80.dp else 24.dp)) }
            }
        }

        // Mirrors the check inside the list, so either course entries or the EmptyState appear,
        // never both.
        if (courses.isEmpty()) {
            Box {
                EmptyState(
                    image = R.drawable.ic_graduation,
                    title = R.string.training_empty_filtered_list_placeholder_title,
                    body  = R.string.training_empty_filtered_list_placeholder_text
                )
            }
        }
    }
}
