/*
 * Defines a family of Compose text buttons that share one look: bold appFontFamily text centered
 * in a material TextButton with 4dp rounded corners, mostly full width and 40dp tall. Each button
 * is styled through a modifier chain, and the order of that chain decides where the background,
 * padding and border land. SelectableTextButton and ToggleRedButton each take one flag that
 * replaces the label with a CircularProgressIndicator and another flag that gates clicks. Every
 * button hands its onClick straight to TextButton.
 */
package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.pelrevia.rentabilibar.R
import theme.appFontFamily

/**
 * Draws a white background across the full width, then a black border inset by 16dp, because the
 * padding sits between background and border. For example, a button 300dp wide shows a white area
 * 300dp wide and a border 268dp wide. The selected flag is passed as TextButton's enabled, so
 * selected=false blocks clicks. Setting enabled=true replaces the label with a 30dp black spinner.
 */
@Composable
fun SelectableTextButton(
    text: String,
    selected: Boolean = true,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
   TextButton(
      modifier = Modifier
         .padding(0.dp)
         .fillMaxWidth()
         .height(40.dp)
         .background(color = colorResource(id = R.color.white), shape = RoundedCornerShape(4.dp))
         .padding(start = 16.dp, end = 16.dp)
         .border(BorderStroke(width = 1.dp, color = Color.Black), RoundedCornerShape(4.dp))
         .wrapContentHeight(Alignment.CenterVertically),
      onClick = onClick,
      enabled = selected
   ) {
      // With the defaults (selected true, enabled false) the button is clickable and shows its
      // label. The spinner branch does not block clicks by itself; clicks still follow selected.
      if (enabled) {
         // Progress spinner shown in place of the text
         Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(
               modifier = Modifier.size(30.dp).align(Alignment.Center),
               color = colorResource(id = R.color.black)
            )
         }
      } else {
         Text(
            text,
            style = TextStyle(
               fontSize = 16.sp, fontWeight = FontWeight.Bold,
               fontFamily = appFontFamily,
               color = colorResource(id = R.color.pelreviaTextOne),
               textAlign = TextAlign.Center,
               lineHeight = 22.sp
            )
         )
      }
   }
}

/**
 * No padding comes before the border here, so the border spans the full width. The 16dp horizontal
 * gap is applied to the Text instead, and the label is 14sp. This button has no disabled or
 * loading state.
 */
@Composable
fun TransparentTextButton(
   text: String,
   onClick: () -> Unit
) {

   TextButton(
      modifier = Modifier
         .padding(0.dp)
         .fillMaxWidth()
         .height(40.dp)
         .background(color = colorResource(id = android.R.color.transparent), shape = RoundedCornerShape(4.dp))
         .border(BorderStroke(width = 1.dp, color = Color.Black), RoundedCornerShape(4.dp)),
      onClick = onClick,
   ) {
      Text(
         text = text,
         modifier = Modifier.padding(horizontal = 16.dp),
         style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            color = colorResource(id = R.color.pelreviaTextOne),
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
         )
      )
   }
}


/**
 * The checked flag drives clickability through isEnabled, the background color (tractorRed when
 * true, disenabledRed when false) and the text color (white or white50). Setting enabled=true
 * replaces the label with a 30dp white spinner on the red background. The caller's modifier is
 * extended, so its own entries apply before the fixed full width and 40dp height.
 */
@Composable
fun ToggleRedButton(
   text: String,
   checked: Boolean = true,
   enabled : Boolean = false,
   modifier: Modifier = Modifier,
   onClick: () -> Unit
) {
   // rememberUpdatedState keeps a State that holds the checked value from the latest
   // recomposition. Reading it through by gives TextButton that current value.
   val isEnabled by rememberUpdatedState(checked)

   TextButton(
      onClick = onClick,
      enabled = isEnabled,
      modifier = modifier
         .padding(0.dp)
         .fillMaxWidth()
         .height(40.dp)
         .background(
            color = if (checked)
               colorResource(id = R.color.tractorRed)
            else
               colorResource(id = R.color.disenabledRed),
            shape = RoundedCornerShape(4.dp)
         )
         .padding(start = 16.dp, end = 16.dp)
         .wrapContentHeight(Alignment.CenterVertically)
   ) {
      if (enabled) {
         // Progress spinner shown in place of the text
         Box(modifier = Modifier.fillMaxSize()) {
            CircularProgressIndicator(
               modifier = Modifier.size(30.dp).align(Alignment.Center),
               color = colorResource(id = R.color.white)
            )
         }
      } else {
         Text(
           text = text,
            style = TextStyle(
               fontSize = 16.sp,
               fontWeight = FontWeight.Bold,
               fontFamily = appFontFamily,
               color = if (checked) colorResource(id = R.color.white) else colorResource(
                  id = R.color.white50
               ),
               textAlign = TextAlign.Center,
               lineHeight = 22.sp
            )
         )

      }
   }
}

/**
 * The caller must supply a modifier, and this button adds no width or height, so its size comes
 * from that modifier and the wrapped text. A single enabled flag gates clicks and picks both
 * colors. For example, enabled=false gives a disenabledRed box with white50 text that ignores
 * taps.
 */
@Composable
fun RedTextButton(
   text: String,
   enabled: Boolean = true,
   modifier: Modifier,
   onClick: () -> Unit,
) {
   val isEnabled by rememberUpdatedState(enabled)

   TextButton(
      onClick = onClick,
      enabled = isEnabled,
      modifier = modifier
         .padding(0.dp)
         .background(
            color = if (enabled) colorResource(id = R.color.tractorRed) else colorResource(id = R.color.disenabledRed),
            shape = RoundedCornerShape(4.dp)
         )
         .padding(start = 16.dp, end = 16.dp)
         .wrapContentHeight(Alignment.CenterVertically),
   ) {
      Text(
         text,
         style = TextStyle(
            fontSize = 14.sp, fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            color = if (enabled) colorResource(id = R.color.white) else colorResource(
               id = R.color.white50
            ),
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
         )
      )
   }
}

/**
 * Uses the same layout as TransparentTextButton, with a full-width border and the 16dp gap on the
 * Text. It differs in taking the border color from the black resource and in using a 16sp label
 * with a 22sp line height.
 */
@Composable
fun PlainTextButton(
   text: String,
   onClick: () -> Unit
) {

   TextButton(
      modifier = Modifier
         .fillMaxWidth()
         .fillMaxWidth()
         .height(40.dp)
         .background(color = colorResource(id = android.R.color.transparent), shape = RoundedCornerShape(4.dp))
         .border(
            BorderStroke(width = 1.dp, color = colorResource(id = R.color.black)),
            RoundedCornerShape(4.dp)
         ),

      onClick = onClick

   ) {
      Text(
         text,
         style = TextStyle(
            fontSize = 16.sp, fontWeight = FontWeight.Bold,
            fontFamily = appFontFamily,
            color = colorResource(id = R.color.pelreviaTextOne),
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
         ),
         modifier = Modifier.padding(horizontal = 16.dp)
      )

   }
}
