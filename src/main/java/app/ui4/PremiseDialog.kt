/*
 * Renders a premise through TrainingDetailScreen inside a navigation destination. Going back
 * reports true to the caller and pops this screen. The detail action opens the formation detail
 * route built from the slug, the reward points and the premise id.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.destinations.FormationDetailDestination
import app.navigation2.Navigator
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import training.detail.TrainingDetailScreen

@Composable
fun showPremiseDialog(
    title: String?,
    description: String?,
    buttonText: String?,
    slug: String,
    premiseName: String?,
    rewardXP: Int?,
    idPremise: String,
    navigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<Boolean>,
) {
    // The result is set before navigateUp, so the previous screen receives true when it resumes.
    val onClose: () -> Unit = {
        resultNavigator.setResult(true)
        navigator.navigateUp()
    }

    // Keyed on every value the route uses, so the lambda is rebuilt whenever any of them changes.
    val onAction: () -> Unit = remember(navigator, slug, rewardXP, idPremise) {
        {
            navigator.navigate(
                FormationDetailDestination.buildRoute(
                    slug = slug,
                    totalPoints = rewardXP,
                    idPremise = idPremise,
                )
            )
        }
    }

    // buttonText is shown as the subtitle, and premiseName is passed as imageUrl.
    TrainingDetailScreen(
        title = title,
        description = description,
        subtitle = buttonText,
        imageUrl = premiseName,
        onClickBack = onClose,
        goDetailClick = onAction,
    )
}
