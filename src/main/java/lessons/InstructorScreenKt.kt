/*
 * Renders an instructor's detail block for a Compose screen. InstructorDetails lays out the
 * optional title, name, resume and photo of an InstructorModel in a horizontally padded column and
 * skips each field that is null. It passes the photo string to ImageCard, which shows the image,
 * loaded through Glide, inside a fixed-height card that is transparent and flat.
 */
package lessons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model2.InstructorModel
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage as SizedText
import app.theme.fontFamilyBold
import app.theme.fontFamilyRegular
import es.pelrevia.rentabilibar.R

/**
 * Shows the image named by the string in a full-width card 240 dp tall, with no background colour
 * and no shadow.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ImageCard(image: String) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(240.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.Transparent),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // SizedText is Glide's GlideImage under an alias, and the second argument is its
            // content description; Crop scales the image to cover the box and trims whatever
            // overflows.
            SizedText(
                image,
                "ejemplo",
                Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@Composable
fun InstructorDetails (instructor: InstructorModel) {
    Column (
        modifier = Modifier
            .padding(horizontal = 16.dp)
    ) {
        // Each text field is drawn only when it is non-null: the title at 18 sp, bold, the name at
        // 14 sp, weight 700, and the resume at 14 sp, weight 400.
        instructor.cardTitle?.let {
            Text(
                text = it,
                style = TextStyle(
                    color = colorResource(id = R.color.outerSpace),
                    fontSize = (18.sp),
                    fontFamily = fontFamilyBold,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Unspecified,
                    lineHeight = (24.sp),
                ),
            )
        }
        // The spacers are emitted even when the fields around them are null, so an instructor with
        // no data still takes 16 + 8 + 16 = 40 dp of height.
        Spacer(modifier = Modifier.height(16.dp))
        instructor.name?.let {
            Text(
                text = it,
                style = TextStyle(
                    color = colorResource(id = R.color.pelreviaTextOne),
                    fontSize = (14.sp),
                    fontFamily = fontFamilyRegular,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Unspecified,
                    lineHeight = (18.sp),
                ),
            )
        }

        Spacer(modifier = Modifier.height(8.dp))
        instructor.resume?.let {
            Text(
                text = it,
                style = TextStyle(
                    color = colorResource(id = R.color.pelreviaTextOne),
                    fontSize = (14.sp),
                    fontFamily = fontFamilyRegular,
                    fontWeight = FontWeight(400),
                    textAlign = TextAlign.Unspecified,
                    lineHeight = (18.sp),
                ),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Without a photo no card is drawn, and the 16 dp spacer above becomes the last item in
        // the column.
        instructor.photo?.let {
            ImageCard(image = it)
        }
    }
}
