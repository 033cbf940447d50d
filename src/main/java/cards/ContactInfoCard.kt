/*
 * A stateless composable: the caller owns the data and the three click actions. The card only
 * stacks them in a column and hands each tappable line to ContactRow.
 */
package cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import es.pelrevia.rentabilibar.R
import theme.PrimaryFontFamily
import theme.TextColor

/**
 * A contact's card: the name, then the phone and the email, each a tap target for its action, and a
 * row that opens the map. Missing values leave their row out.
 */
@Composable
fun ContactInfoCard(
    contactName: String?,
    phone: String?,
    email: String?,
    onCallClick: () -> Unit = {},
    onEmailClick: () -> Unit = {},
    onMapClick: () -> Unit = {}
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            contactName?.let {
                Text(text = it, fontFamily = PrimaryFontFamily, fontWeight = FontWeight.Bold, fontSize = 16.sp, color = TextColor)
            }
            // The phone and email rows appear only when their value is non-null; an empty string
            // still gives an empty, tappable row.
            phone?.let { ContactRow(it, onCallClick) }
            email?.let { ContactRow(it, onEmailClick) }
            // The map row depends on no data, so it always shows, with its label from resources.
            ContactRow(stringResource(R.string.contact_card_map), onMapClick)
        }
    }
}

/**
 * fillMaxWidth and clickable come before padding, so the whole padded strip is the touch target,
 * not just the glyphs.
 */
@Composable
private fun ContactRow(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        fontFamily = PrimaryFontFamily,
        fontSize = 14.sp,
        color = TextColor,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)
    )
}
