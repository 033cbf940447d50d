/*
 * Shows one image, loaded by Glide from the given URL, across the full width of a white card that
 * is 144 dp high, with 5 dp rounded corners and 6 dp elevation. The caller's modifier sets the
 * width and placement.
 */
package ui.cards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage as SizedImage

/**
 * Card with just an image.
 * @param image URL as a String for the image.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ImageLabelCard(
    image: String,
    modifier: Modifier = Modifier
) {
    // Height is appended after the caller's modifier. A height set earlier in the caller's chain
    // is applied first and wins over this 144 dp.
    Card(
        modifier = modifier.height(144.dp),
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 6.dp
        )
    ) {
        // The image is capped at 143 dp, 1 dp below the card height, and anchored top start. If it
        // ends up shorter, the white container shows underneath it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // ***************************************************
                SizedImage(
                    model = image,
                    contentDescription = "ejemplo",
                    modifier = Modifier.fillMaxWidth().heightIn(min = 0.dp, max = 143.dp),
                    contentScale = ContentScale.Crop
                )
            // ***************************************************
        }
    }
}
