/*
 * Builds an add card for a training detail screen, starting with a list of icon-and-label rows.
 * When showDetails is set, the rows are followed by a header, an underlined info line, a main red
 * call-to-action button, an optional pin code button and an optional help link. BulletPoint
 * renders one row per AuthorModel, and AddCard places those rows above the rest of the card.
 * addBtnType drives both the main button label and the value handed to AddClickListener, while
 * showAddButton switches that button between enabled and an insufficient-points label. All clicks
 * are forwarded to the caller's lambdas, and the card keeps no state of its own.
 */
package lessons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import coil.compose.AsyncImage
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model2.AuthorModel
import app.ui.buttons.SelectableTextButton
import app.ui.buttons.ToggleRedButton
import es.pelrevia.rentabilibar.R
import theme.AppTypography

/**
 * Each row is white, fills the width and leaves 16dp below it, so consecutive rows in AddCard are
 * spaced by that bottom padding.
 */
@Composable
fun BulletPoint(bulletPointModel: AuthorModel) {
    Row(
        modifier = Modifier
            .padding(bottom = 16.dp)
            .fillMaxWidth()
            .background(colorResource(id = R.color.white)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is loaded asynchronously from media into a fixed 24dp square with a fixed
        // content description.
        AsyncImage(
            bulletPointModel.media,
            "data icon",
            Modifier
                .height(24.dp)
                .width(24.dp)
        )
        // A null label becomes an empty string, so the row still appears with only its icon.
        Text(
            text = bulletPointModel.label ?: "",
            modifier = Modifier.padding(start = 16.dp),
            style = TextStyle(
                fontFamily = AppTypography.regular(),
                fontWeight = FontWeight.Normal,
                fontSize = 14.sp,
                lineHeight = 18.sp,
                color = colorResource(id = R.color.pelreviaTextOne)
            )
        )
    }

}

@Composable
fun AddCard(
    showAddButton: Boolean = true,
    bulletPointsData: List<AuthorModel>?,
    headerTitle: String?,
    productOneInfoText: String?,
    addBtnType: Int?,
    deepLink: String?,
    AddClickListener: (Boolean?) -> Unit,
    showDetails: Boolean = true,
    onClickDeeplink: (String?) -> Unit
) {
    // True only for a non-null, non-empty link; null or "" hides the help text at the bottom of
    // the card.
    val showSpainHelp = !(deepLink.isNullOrEmpty())
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        ),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
        shape = RoundedCornerShape(5.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            //ItemList Points
            bulletPointsData?.forEach { author ->
                BulletPoint(author)
            }

            // With showDetails false the card shows only the bullet rows, and no header, button or
            // help link is composed; if bulletPointsData is also null, the card is left empty.
            if (showDetails) {
                //product Header
                headerTitle?.let { productHeader ->
                    Spacer(modifier = Modifier.padding(top = 8.dp))
                    Text(
                        text = productHeader,
                        style = TextStyle(
                            fontFamily = AppTypography.bold(),
                            fontWeight = FontWeight.Bold,
                            fontSize = 28.sp,
                            color = colorResource(id = R.color.pelreviaTextOne)
                        )
                    )
                }

                //product Info Descrip
                productOneInfoText?.let { productInfo ->
                    Spacer(modifier = Modifier.padding(top = 8.dp))
                    Text(
                        text = productInfo,
                        style = TextStyle(
                            fontFamily = AppTypography.bold(),
                            fontWeight = FontWeight.Normal,
                            fontSize = 24.sp,
                            textDecoration = TextDecoration.Underline,
                            color = colorResource(id = R.color.outerSpace)
                        )
                    )
                }

                // A Spacer has no content, so its top padding alone gives it 24dp of height before
                // the button.
                Spacer(modifier = Modifier.padding(top = 24.dp))
                //AddBTN CTA
                // Button type: 0 free, 1 points, 2 pin code, 3 points plus a separate pin code button
                val addBtnText = when (addBtnType) {
                    // Any value outside 0..2, including 3 and null, falls to the else branch and
                    // gets the points label.
                    0 -> {
                        stringResource(R.string.training_detail_add_free_button)
                    }
                    1 -> {
                        stringResource(R.string.training_detail_add_points_button)
                    }
                    2 -> {
                        stringResource(R.string.training_detail_add_pincode_button)
                    }
                    else -> stringResource(R.string.training_detail_add_points_button)
                }
                // When showAddButton is false, the label is replaced by the insufficient-points
                // text and the button is passed enabled = false, whatever addBtnType is.
                val btnText = if (showAddButton) {
                    addBtnText
                } else {
                    stringResource(R.string.training_detail_add_insuficientPoints_button)
                }
                ToggleRedButton(
                    text = btnText, enabled = showAddButton
                ) {
                    // Free registration reports null, otherwise whether it is a pin code registration
                    AddClickListener(
                        when (addBtnType) {
                            // Traced per type: 0 reports null, 2 reports true, and 1, 3 or null
                            // report false, so for type 3 the main button reports false and the
                            // separate button below reports true.
                            0 -> null
                            else -> addBtnType == 2
                        }
                    )
                }

                // The second button appears only for type 3 and is not tied to showAddButton, so
                // it is still shown when the main button is disabled.
                when (addBtnType) {
                    3 -> {
                        Spacer(modifier = Modifier.padding(top = 16.dp))
                        SelectableTextButton(
                            text = stringResource(R.string.training_detail_add_pincode_button),
                            onClick = { AddClickListener(true) },
                        )
                    }
                    else ->
                        Unit
                }
                if (showSpainHelp) {
                    Spacer(modifier = Modifier.padding(top = 20.dp))
                    // The whole width is clickable and hands deepLink to onClickDeeplink; here
                    // that link is never null or empty because of the showSpainHelp check.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onClickDeeplink(deepLink) },
                        textAlign = TextAlign.Center,
                        text = stringResource(R.string.training_detail_add_helpPincode_text),
                        style = TextStyle(
                            fontFamily = AppTypography.regular(),
                            fontWeight = FontWeight.Medium,
                            fontSize = 14.sp,
                            textDecoration = TextDecoration.Underline,
                            color = colorResource(id = R.color.tractorRed)
                        )
                    )
                }
            }
        }
    }
}
