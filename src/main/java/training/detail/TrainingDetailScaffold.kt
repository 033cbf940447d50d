/*
 * Builds the full training detail screen: a toolbar with a back button sits above
 * TrainingDetailContent, and together they fill the available size.
 */
package training.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import es.pelrevia.rentabilibar.R
import ui.components.ToolbarWithBackButton

@Composable
@Suppress("LongMethod", "LongParameterList")
fun TrainingDetailScreen(
    title: String?,
    isMembershipLocked: Boolean = false,
    subtitle: String?,
    imageUrl: String?,
    description: String?,
    onClickBack: () -> Unit,
    goDetailClick: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        ToolbarWithBackButton(
            sectionName = stringResource(id = R.string.training_detail_toolbar_sectionName),
            onBackButtonClick = onClickBack
        )
        // All content arguments pass through unchanged, including isMembershipLocked with its
        // default of false. Only onClickBack stays at this level, wired to the toolbar.
        TrainingDetailContent(
            title = title,
            isMembershipLocked = isMembershipLocked,
            subtitle = subtitle,
            imageUrl = imageUrl,
            description = description,
            goDetailClick = goDetailClick
        )
    }
}
