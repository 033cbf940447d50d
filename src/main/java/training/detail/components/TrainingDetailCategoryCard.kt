/*
 * A stateless composable: the caller supplies the texts, the image address and the tap action, and
 * each nullable part is skipped through let. The image is loaded asynchronously by Coil and sits
 * above a padded column holding the title and subtitle.
 */
package training.detail.components

import androidx.compose.foundation.clickable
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import es.pelrevia.rentabilibar.R
import theme.appFontFamily

/**
 * The header card of a training detail: its image, title and subtitle. Tapping anywhere on it
 * opens the training. A missing image, title or subtitle is left out.
 */
@Composable
fun TrainingDetailCategoryCard(
    title: String?,
    subtitle: String?,
    image: String?,
    goDetailClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable { goDetailClick() },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
    ) {
        Column {
            // Without an image the card starts directly with the text column.
            image?.let {
                // Crop fills the full width at 180.dp and cuts the overflow around the centre: a
                // square image on a 360.dp-wide card is scaled to 360 by 360 and its middle 180 is
                // kept.
                AsyncImage(
                    model = it,
                    contentDescription = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp),
                    contentScale = ContentScale.Crop,
                )
            }
            // Keeps the texts off the card edges while the image runs edge to edge.
            Column(modifier = Modifier.padding(16.dp)) {
                title?.let {
                    Text(
                        text = it,
                        style = TextStyle(
                            color = colorResource(R.color.outerSpace),
                            fontSize = 18.sp,
                            lineHeight = 24.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = appFontFamily,
                        ),
                    )
                }
                subtitle?.let {
                    // Inside let, so the 8.dp gap appears only with a subtitle, even when no title
                    // is above it.
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = it,
                        style = TextStyle(
                            color = colorResource(R.color.pelreviaTextOne),
                            fontSize = 14.sp,
                            lineHeight = 18.sp,
                            fontFamily = appFontFamily,
                        ),
                    )
                }
            }
        }
    }
}
