/*
 * Builds the filter button: a white card with a border, whose inner content comes from
 * FilterButtonSingletons. A small red circle showing the count can sit on its top-right corner.
 * The outer Box stacks both children so the circle can overlap the card. Only the card handles
 * clicks, and it calls the caller's callback.
 */
package app.ui.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import theme.appFontFamily
import es.pelrevia.rentabilibar.R

@Composable
fun FilterButtonWithBadge(count: Int, onClickListener: () -> Unit) {
    Box {
        // Padding comes first in the chain, so the border, the 81 by 32 dp size and the click area
        // all sit inside a 6 dp margin. That makes the Box 93 by 44 dp, and the circle aligned to
        // its top-right corner lands in that margin over the card's corner.
        Card(
            modifier = Modifier
                .padding(6.dp)
                .border(1.dp, colorResource(id = R.color.manatee), RoundedCornerShape(4.dp))
                .width(81.dp)
                .height(32.dp)
                .clickable { onClickListener() },
            shape = RoundedCornerShape(4.dp),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.white)),
            content = FilterButtonSingletons.filterButtonComposable
        )
        // A zero or negative count hides the circle entirely. A count of 3 shows "3" on it.
        if (count > 0) {
            Box(modifier = Modifier
                .size(15.dp)
                .clip(CircleShape)
                .background(colorResource(id = R.color.tractorRed))
                .align(Alignment.TopEnd)) {
                // fillMaxWidth followed by wrapContentWidth centres the digits horizontally inside
                // the 15 dp circle.
                Text(
                    text = "$count",
                    modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
                    color = colorResource(id = R.color.white),
                    style = TextStyle(
                        color = colorResource(id = R.color.white),
                        fontSize = 10.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = appFontFamily,
                        lineHeight = 14.sp,
                    ))
            }
        }

    }
}
