/*
 * Shows one row for a LegalBaseModel: a toggle on the left and, if the model has a label, that
 * label on the right, styled as a link when the model carries one. The toggle value lives in
 * remembered local state seeded from collapsed. Each change is stored there first and then passed
 * to changeState so the caller can track it. Tapping the label forwards the link to
 * onWebsiteClicked.
 */
package app.expandable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model5.LegalBaseModel
import app.theme.bodyFontFamily
import app.theme.cornflowerBlue
import es.pelrevia.rentabilibar.R

@Composable
fun WebsiteInfoSection(
    base: LegalBaseModel,
    collapsed: Boolean = true,
    onWebsiteClicked: (String) -> Unit,
    changeState: (Boolean) -> Unit
) {
    // Set to the inverse of collapsed only on first composition. Later changes to collapsed do not
    // reset it, although collapsed is still passed to WebsiteToggle on every recomposition.
    var state by remember { mutableStateOf(!collapsed) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Local state is written before changeState runs, so the caller receives the same new
            // value the row now shows.
            WebsiteToggle(state, collapsed, onChanged =  {
                state = it
                changeState(state)
            })
        }

        Spacer(modifier = Modifier.width(8.dp))
        // Links are shown underlined in the accent colour
        var linkTextColor = colorResource(R.color.pelreviaTextOne)
        // These defaults stand when link is null: plain text colour and no underline.
        var linkDecoration = TextDecoration.None
        if (base.link != null) {
            linkTextColor = cornflowerBlue
            linkDecoration = TextDecoration.Underline
        }
        // A null label means no text is shown at all, even if a link exists.
        base.label?.let {
            Text(
                text = it,
                modifier = Modifier.clickable {
                    // The label is clickable either way, but with a null link the tap does
                    // nothing.
                    base.link?.let { onWebsiteClicked(it) }
                },
                style = TextStyle(
                    color = linkTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = bodyFontFamily,
                    textDecoration = linkDecoration
                ),
            )
            }
    }
}
