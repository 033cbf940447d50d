/*
 * Builds a full-screen placeholder: a white Box holding a colour layer, a centred column with a
 * tinted icon, a message and an HTML-formatted two-part note, and a red button pinned to the
 * bottom. Box stacks its children in declaration order, so the colour layer sits behind the column
 * and the button sits on top of both. Only the icon, the message and the click callback come from
 * the caller.
 */
package app.ui.buttons

import android.graphics.Color
import android.view.Gravity
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat

import app.view.ext.fromHtml

import theme.defaultMargin
import theme.descriptionTextStyle
import theme.iconTintColor

import es.pelrevia.rentabilibar.R

/**
 * Creates a text message, a drawable resource shown above it and a button which triggers the input callback
 * @param iconRes Drawable resource to show at the midle
 * @param textRes Text resource to show at the midle
 * @param labelRes Not used; the button always shows the same text
 * @param onClickListener Callback to be invoked when the button receives a clic
 */
@Composable
fun showIconTitleButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    labelRes: Int,
    onClickListener: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(color = ComposeColor.White)
    ) {
        // Declared first so it is drawn beneath the column and the button, covering the white
        // background.
        BackgroundFill(color = colorResource(id = R.color.isabelline))

        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(horizontal = defaultMargin)
                .padding(top = 80.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Added to the column's 80dp top padding, this places the icon 128dp below the top of
            // the column.
            Spacer(modifier = Modifier.height(48.dp))
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .height(128.dp),
                colorFilter = ColorFilter.tint(iconTintColor)
            )
            Spacer(modifier = Modifier.height(32.dp))
            Text(
                text = stringResource(id = textRes),
                textAlign = TextAlign.Center,
                style = descriptionTextStyle
            )
            Spacer(modifier = Modifier.height(defaultMargin))
            // The factory runs only when the view is created and there is no update block, so the
            // text and style below are not refreshed on recomposition.
            AndroidView(
                factory = { context ->
                    val description: String =
                        context.getString(R.string.dialog_userLead_info1_android) + "<br>" + context.getString(
                            R.string.dialog_userLead_info2_android
                        )

                    TextView(context).apply {
                        gravity = Gravity.CENTER
                        // The two strings are joined with "<br>" so that the HTML conversion puts
                        // them on separate lines.
                        text = description.fromHtml()

                        // The TextView setter reads this value in sp.
                        textSize = 14F
                        // A multiplier of 1.2 with no extra spacing gives 14sp text lines about
                        // 16.8sp tall.
                        setLineSpacing(0f, 1.2f)
                        setTextColor(Color.parseColor("#4A4A4A"))
                        typeface =
                            ResourcesCompat.getFont(context, R.font.sf_medium)
                    }
                }
            )

        }

        // Declared after the column so it draws over it, aligned to the Box's bottom centre 24dp
        // above the edge; its text is fixed, not taken from a parameter.
        ToggleRedButton(
            text = stringResource(id = R.string.locals_noValidated_placeholder_buttonText),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp)
                .padding(horizontal = defaultMargin),
            onClick = { onClickListener() }
        )
    }
}

/** A layer that fills its parent with one colour. */
@Composable
private fun BackgroundFill(color: ComposeColor) {
    Box(modifier = Modifier.fillMaxSize().background(color = color))
}
