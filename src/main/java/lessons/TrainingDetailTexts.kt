/*
 * Two Compose pieces of the training detail screen: the head texts in a padded column, and a flat
 * card with the availability date. Each optional value is drawn inside a let block, so a missing
 * one leaves out its spacer as well and no gap remains. Colours come from resources and fonts from
 * the app theme.
 */
package lessons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.apiDateToDisplay
import app.theme.fontFamilyBold
import app.theme.fontFamilyRegular
import es.pelrevia.rentabilibar.R

/**
 * The head of a training detail: its photo, name, instructor and subtitle, each left out when
 * missing.
 */
@Composable
fun showDetailTexts(name: String, instructorName: String?, subtitle: String?, photo: String?) {
    // The 16 dp side padding matches the info card's, so the texts and the card line up.
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The spacer sits inside the let, so with no photo the name starts at the top.
        photo?.let {
            ImageCard(it)
            Spacer(modifier = Modifier.height(16.dp))
        }
        // Name, instructor and subtitle share one column, so their order here is their order on
        // screen.
        Text(
            text = name,
            style = TextStyle(
                color = colorResource(id = R.color.outerSpace),
                fontSize = 22.sp,
                lineHeight = 28.sp,
                fontFamily = fontFamilyBold,
                fontWeight = FontWeight(700),
            ),
        )
        // Each optional text brings its own 8 dp spacer above it, so spacing appears only between
        // texts that exist.
        instructorName?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = it,
                style = TextStyle(
                    color = colorResource(id = R.color.tractorRed),
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                    fontFamily = fontFamilyBold,
                ),
            )
        }
        subtitle?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = it,
                style = TextStyle(
                    color = colorResource(id = R.color.pelreviaTextOne),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    fontFamily = fontFamilyRegular,
                ),
            )
        }
    }
}

/**
 * Tells until when the training can be done. The card holds no link, so onClick (the detail's
 * deeplink handler) is not called from it.
 */
@Composable
fun showInfoCard(date: String, @Suppress("UNUSED_PARAMETER") onClick: (String) -> Unit) {
    // Zero elevation and the whiteSmoke fill give a flat card; it fills the width less 16 dp on
    // each side.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.whiteSmoke)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // The date arrives in the API's form and apiDateToDisplay turns it into display form. The
        // sentence around it is fixed Spanish text rather than a string resource, so it is not
        // translated.
        Text(
            text = "Disponible hasta el ${date.apiDateToDisplay()}",
            modifier = Modifier.padding(16.dp),
            style = TextStyle(
                color = colorResource(id = R.color.outerSpace),
                fontSize = 14.sp,
                lineHeight = 18.sp,
                fontFamily = fontFamilyRegular,
            ),
        )
    }
}
