/*
 * Renders a lazy column of CourseCard items for the given list and forwards each card's click to
 * onItemClick, which by default does nothing.
 */
package app.formations3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.formations2.CourseCard
import app.model2.ArticleModel

/**
 * The completed trainings, one card each, with the same space after the last card as the
 * available list (80.dp under a top bar, otherwise 24.dp).
 */
@Composable
fun CompletedList(
    showTopBar: Boolean,
    completed: List<ArticleModel>,
    onItemClick: (ArticleModel) -> Unit = {},
) {
    LazyColumn {
        items(completed) { course ->
            CourseCard(
                course = course,
                clickListener = onItemClick
            )
        }
        // An empty list still gets the spacer, because it is its own item after the cards.
        item { Spacer(Modifier.height(if (showTopBar) 80.dp else 24.dp)) }
    }
}
