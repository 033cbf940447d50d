/*
 * Renders a white, raised card with up to three contact entries (email, phone, web), each shown as
 * an icon, a label and a trailing arrow. ContactCard decides which entries appear by checking each
 * value for null, and passes the matching callback down to ContactRow. ContactRow attaches that
 * callback to the arrow image only. An 8dp gap follows the email and phone rows but not the web
 * row.
 */
package app.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.pelrevia.rentabilibar.R
import theme.appFontFamily
import theme.colorNavy
import theme.colorSlate
import theme.contactCardPadding

/**
 * The defaults are non-null placeholder strings, so every row shows unless the caller passes null.
 * An empty string still draws a row with an icon and an arrow but no text.
 */
@Composable
fun ContactCard(
    email: String? = "email",
    phone: String? = "phone",
    web: String? = "web",
    onEmailClick: () -> Unit = {},
    onPhoneClick: () -> Unit = {},
    onWebClick: () -> Unit = {},
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 8.dp),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp),
    ) {
        Column(
            modifier = Modifier
                .padding(contactCardPadding)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The spacer sits inside the let block, so a null email removes both the row and its
            // gap. For example, with email=null, phone="x" and web=null, the card holds one phone
            // row followed by an 8dp gap at the bottom.
            email?.let {
                ContactRow(
                    icon = R.drawable.ic_formualrio_email,
                    text = email,
                    onClick = { onEmailClick() },
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            phone?.let {
                ContactRow(
                    icon = R.drawable.ic_formualrio_phone,
                    text = phone,
                    onClick = { onPhoneClick() }
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Web is always last, so its row has no spacer after it.
            web?.let {
                ContactRow(
                    icon = R.drawable.ic_rocket_launch,
                    text = web,
                    onClick = { onWebClick() }
                )
            }
        }
    }
}

/**
 * The icon is a drawable resource id tinted navy. The integer passed to RoundedCornerShape is a
 * corner percentage, not a dp value.
 */
@Composable
fun ContactRow(
    icon: Int,
    text: String,
    onClick: () -> Unit = {},
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services skip the icon.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .clip(RoundedCornerShape(4)),
            colorFilter = ColorFilter.tint(colorNavy)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column {
            // Text is limited to two lines, which caps the row's height for long addresses.
            Text(
                text = text,
                maxLines = 2,
                style = TextStyle(
                    color = colorSlate,
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = appFontFamily
                )
            )
        }
        // The arrow uses ContentScale.Crop, so its drawable fills the whole 16dp tap target.
        Spacer(modifier = Modifier.width(8.dp))
        // Trailing arrow is the clickable part of the row
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right_red),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .clip(RoundedCornerShape(4))
                .clickable(onClick = onClick),
            contentScale = ContentScale.Crop
        )
    }
}
