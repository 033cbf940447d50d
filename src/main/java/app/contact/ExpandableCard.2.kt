/*
 * Draws a tappable question card whose answer section opens and closes. The open state lives in
 * remembered local state, seeded from the content model, and each tap on the card body flips it
 * and passes the model to onConsume. The header row shows the question and an arrow that matches
 * the state. The answer is not drawn here: the caller's composable receives the response text and
 * tag and renders them inside an animated region. The expanded parameter only chooses between full
 * width and a fixed share of the screen width.
 */
package app.contact

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import es.pelrevia.rentabilibar.R

import app.model5.ContentTag

import app.model5.ContentModel

import app.ui.buttons.Divider

import theme.colorGhostGray
import theme.contentPadding
import theme.mainFontFamily

@Composable
fun ExpandableCard(
    modifier: Modifier = Modifier,
    content: ContentModel,
    expanded: Boolean = false,
    composable: @Composable (String, ContentTag?) -> Unit,
    onConsume: (ContentModel) -> Unit = {}
) {
    // Starts open only when collapsed is exactly false, so a null or true value starts closed;
    // remember keeps later toggles across recompositions.
    val isExpanded = remember { mutableStateOf(content.collapsed == false) }

    val configuration = LocalConfiguration.current
    // Width is in dp, and toInt truncates, so a 400 dp screen gives 352 dp and a 411 dp screen
    // gives 361 dp.
    val screenWidth = configuration.screenWidthDp
    // Unless expanded, the card takes 88% of the screen width
    val maxWidth = (screenWidth * 0.88).toInt()

    // This flag sets only the card's width, not whether the answer starts open.
    val containerModifier = if (expanded) {
        modifier
            .background(Color.White)
            .fillMaxWidth()
            .clickable { onConsume(content) }
    } else {
        modifier
            .background(Color.White)
            .width(maxWidth.dp)
            .clickable { onConsume(content) }
    }

    Box(modifier = containerModifier.background(Color.White)) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .clickable { isExpanded.value = !isExpanded.value; onConsume(content) }) {
            Row(
                modifier = Modifier.padding(contentPadding).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = content.question ?: "",
                        maxLines = 2,
                        style = TextStyle(
                            color = colorResource(R.color.pelreviaTextOne),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = mainFontFamily,
                            lineHeight = 22.sp
                        )
                    )
                }
                Image(
                    painter = painterResource(
                        id = if (!isExpanded.value) R.drawable.ic_arrow_down_red_small else R.drawable.ic_arrow_up_red_small
                    ),
                    null,
                    modifier = Modifier.size(24.dp),
                )
            }
            AnimatedVisibility(
                visible = isExpanded.value,
            ) {
                // A null response is passed as an empty string, and the tag is passed through even
                // when null.
                composable(
                    content.response ?: "",
                    content.tag,
                )
            }
            // Sits outside the animated region, so the divider shows whether the card is open or
            // closed.
            Divider(
                color = colorGhostGray,
            )
        }
    }
}
