/*
 * Shows a bordered full-width card with an icon that loads asynchronously from tag.icon. When
 * tag.text is non-null, the card also shows a link-styled Android TextView built by
 * LinkSpanBuilder. The span builder's web-click callback writes the local web variable, and the
 * TextView's click listener later passes its current value to onWebsiteClicked. web is a plain
 * local rather than remembered state, so every recomposition starts it again at its initial value.
 */
package ui.cards

import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import coil.compose.rememberAsyncImagePainter
import app.ui.common.LinkSpanBuilder
import es.pelrevia.rentabilibar.R
import app.view.ext.TextStyler
import app.model5.Range
import theme.colorPearl

@Composable
fun WebsiteTag(
    tag: Range,
    modifier: Modifier = Modifier,
    onWebsiteClicked: (String) -> Unit
) {
    // The padding comes before the height, so it acts as an outer margin of 16dp. The card surface
    // itself is 86dp high and the full width less 32dp.
    val cardHeight = 86.dp
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .height(cardHeight),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, colorPearl)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // FillWidth scales the image to the 54dp width while keeping its aspect ratio. With a
            // null contentDescription, accessibility services skip the icon.
            Image(
                painter = rememberAsyncImagePainter(tag.icon),
                contentDescription = null,
                modifier = Modifier
                    .width(54.dp)
                    .height(54.dp),
                contentScale = ContentScale.FillWidth
            )

            // The cast requires the composable to be hosted in a FragmentActivity; any other
            // Context makes it fail with a ClassCastException.
            tag.text?.let { url ->
                val context = LocalContext.current as FragmentActivity
                // Filled by the span builder with the address of the tapped link
                var web = ""
                // A new span builder and spanned text are made from the text on every
                // recomposition, and update hands them to the TextView each time.
                val formatter = LinkSpanBuilder(context, url)
                    .setOnWebClick { web = it }
                    .buildText()

                // The 8dp start padding separates the text from the icon in the row.
                Box(
                    modifier = Modifier.padding(start = 8.dp)
                ) {

                    // factory runs once per view and sets the styling. update reapplies the
                    // spanned text and the listener on each recomposition. setTextAppearance runs
                    // last, so any size or colour its style defines replaces the values set just
                    // before.
                    AndroidView(
                        factory = { ctx ->
                            val color = ContextCompat.getColor(ctx, R.color.pelreviaTextOne)
                            val tv = TextView(ctx)
                            TextStyler.enableLinks(tv)
                            tv.textSize = 14f
                            tv.setTextColor(color)
                            tv.setTextAppearance(R.style.TextSF)
                            tv
                        },
                        modifier = Modifier,
                        update = {
                            it.setOnClickListener { onWebsiteClicked(web) }
                            it.setText(formatter)
                        }
                    )
                }
            }
        }
    }
}
