package lessons

import android.graphics.Color
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import es.pelrevia.rentabilibar.R
import app.view.ext.HtmlFormatter

@Composable
fun SummaryText(summary: String) {
    // Lays out a small round bullet followed by the summary rendered from HTML, top-aligned so the
    // bullet sits beside the first line.
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Bullet point in front of the summary text
        Box(
            modifier = Modifier
                .padding(top = 6.dp)
                .size(2.dp)
                .clip(CircleShape)
                .background(colorResource(id = R.color.pelreviaTextOne))
                .align(Alignment.Top)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // A classic TextView is used so the Spanned result of HtmlFormatter.format can be shown;
        // the factory runs once, and the update block applies a later change to summary to this view.
        AndroidView(factory = { context ->
            TextView(context).apply {
                text = HtmlFormatter.format(summary)
                textSize = 14f
                // Multiplier 1.2 with no extra spacing, so a 14sp line is about 16.8sp tall.
                setLineSpacing(0f, 1.2f)
                setTextColor(Color.parseColor("#4A4A4A"))
                typeface = ResourcesCompat.getFont(context, R.font.sf_medium)
            }
        }, update = { textView ->
            textView.text = HtmlFormatter.format(summary)
        })
    }
}
