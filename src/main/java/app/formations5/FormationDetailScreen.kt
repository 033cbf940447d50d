/*
 * Maps a course's fields onto TrainingDetailScreen and gives it two actions: back pops the
 * navigator, and the detail action navigates to the route FormationDetailHomeDestination builds
 * from slug, totalPoints and idPremise.
 */
package app.formations5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.destinations.FormationDetailHomeDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import training.detail.TrainingDetailScreen

/**
 * The course screen of the home trainings graph: the course's presentation with a back toolbar,
 * whose action opens the formation's detail in the same graph. Unlike the trainings section's
 * course screen it hands no result back.
 */
object FormationDetailScreen {

    @Composable
    fun Content(
        namePrefix: String?,
        name: String?,
        instructorName: String?,
        slug: String,
        url: String?,
        totalPoints: Int?,
        idPremise: String,
        navigator: DestinationsNavigator,
    ) {
        // Remembered on navigator, slug, totalPoints and idPremise, so recomposition reuses the
        // same lambda until one of these changes; the display fields do not reset it.
        val onAction: () -> Unit = remember(navigator, slug, totalPoints, idPremise) {
            {
                navigator.navigate(
                    FormationDetailHomeDestination.buildRoute(
                        slug = slug,
                        totalPoints = totalPoints,
                        idPremise = idPremise,
                    )
                )
            }
        }

        // The fields are renamed on the way: namePrefix becomes the title, name the description,
        // instructorName the subtitle and url the image.
        TrainingDetailScreen(
            title = namePrefix,
            description = name,
            subtitle = instructorName,
            imageUrl = url,
            onClickBack = { navigator.navigateUp() },
            goDetailClick = onAction,
        )
    }
}
