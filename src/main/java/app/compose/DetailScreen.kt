/*
 * Lays out a white detail page: a header built from a title string and the dismiss callback, a 1dp
 * divider, then one body picked from the loading and error flags. The points and both click
 * callbacks are passed straight through to TrainingDetailList, which renders the article itself.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.ArticleModel
import app.ui.buttons.EmptyState
import app.ui.buttons.showValidationSheet
import es.pelrevia.rentabilibar.R
import app.loading.WhiteLoadingOverlay

@Composable
fun DetailScreen(
    isLoading: Boolean,
    showTopSpacer: Boolean = false,
    hasError: Boolean,
    article: ArticleModel?,
    points: Int,
    onDismiss: () -> Unit = {},
    onClickAdd: (Boolean?) -> Unit,
    onClickDeeplink: (String?) -> Unit,
){

    Column(modifier = Modifier.background(Color.White)) {
        showValidationSheet(
            title = stringResource(id = R.string.training_detail_toolbar_sectionName),
            onBackClick = onDismiss,
        )
        Divider(modifier = Modifier.height(1.dp), color = colorResource(id = R.color.isabelline))

        // Loading is tested before the error, so if both flags are true the overlay wins, and the
        // error state appears only once loading has ended.
        if(isLoading) {
            WhiteLoadingOverlay.Content()
        } else if(hasError) {
            EmptyState(
                image = R.drawable.ic_error,
                title = R.string.noDataPlaceholder_title,
                body = R.string.myPurchases_errorMessage_cannotLoadSummary,
            )
        } else {

            // A null article can still reach this branch when neither flag is set;
            // TrainingDetailList then emits nothing, leaving only the header and divider on
            // screen.
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Extra sections are only shown for articles without a URL
                TrainingDetailList(article,showTopSpacer,points,onClickAdd,onClickDeeplink,article?.url == null)
            }
        }
    }


}
