/*
 * Lays out the body of a training detail screen as a column: a category card at the top, an 8 dp
 * white spacer, then either an error message or an accordion holding the description. The card's
 * click is forwarded to goDetailClick. isMembershipLocked only adds extra space at the bottom.
 */
package training.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import es.pelrevia.rentabilibar.R
import training.detail.components.DetailAccordion
import training.detail.components.TrainingDetailCategoryCard
import ui.components.ColoredSpacer
import ui.components.SpecificErrorMessage

@Composable
@Suppress("LongMethod", "LongParameterList")
fun TrainingDetailContent(
    title: String?,
    isMembershipLocked: Boolean = false,
    subtitle: String?,
    imageUrl: String?,
    description: String?,
    goDetailClick: () -> Unit,
) {
    Column {
        TrainingDetailCategoryCard(
            title = title,
            subtitle = subtitle,
            image = imageUrl,
            goDetailClick = goDetailClick
        )
        ColoredSpacer(height = 8.dp, color = colorResource(id = R.color.white))

        // Both null and an empty string show the error placeholder instead of the accordion. As a
        // result, DetailAccordion only ever receives a non-empty, non-null description.
        if (description.isNullOrEmpty()) {
            SpecificErrorMessage(
                icon = R.drawable.ic_error,
                title = R.string.noDataPlaceholder_title,
                errorMessage = R.string.myPurchases_errorMessage_cannotLoadSummary
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxHeight(),
                contentAlignment = Alignment.TopStart
            ) {
                DetailAccordion(
                    description = description,
                    modifier = Modifier
                        .fillMaxSize()
                )
            }
        }
        // When locked, a 60 dp empty space ends the column. When not locked, nothing follows the
        // description or the error.
        if (isMembershipLocked) {
            Spacer(modifier = Modifier.height(60.dp))
        }
    }
}
