/*
 * Lays out a contact block as a vertical column: a bold localized heading, an optional subtitle
 * line and a ContactInfoCard below them. The name, phone, email and the three click callbacks are
 * passed to the card unchanged, so the caller owns the actions and this composable only adds
 * headings and spacing.
 */
package app.ui.drinks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cards.ContactInfoCard

import es.pelrevia.rentabilibar.R

import theme.PrimaryFontFamily
import theme.SecondaryFontFamily
import theme.TextColor

/**
 * Only subtitle is null-checked here; name, phone and email reach the card as they are. The
 * callbacks default to no-ops, so leaving one out makes that action do nothing.
 */
@Composable
fun ContactSection(
    subtitle: String?,
    name: String?,
    phone: String?,
    email: String?,
    onCallClick: () -> Unit = {},
    onEmailClick: () -> Unit = {},
    onMapClick: () -> Unit = {}
) {
    // The 8dp padding plus the 8dp spacer at the start of each row puts the heading and subtitle
    // 16dp in from the outer edge, and the card's 8dp start padding lines it up at the same 16dp.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
    ) {
        // Cabecera genérica
        Spacer(modifier = Modifier.size(8.dp))
        Row {
            Spacer(modifier = Modifier.size(8.dp))
            Text(
                stringResource(id = R.string.solution_detail_contact_title),
                style = TextStyle(
                    color = TextColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = PrimaryFontFamily,
                    lineHeight = 24.sp
                ),
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        Row {
            // When subtitle is null the row has no children but the 16dp spacers on both sides
            // stay, leaving 32dp between heading and card.
            subtitle?.let {
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    subtitle,
                    style = TextStyle(
                        color = TextColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = SecondaryFontFamily,
                        lineHeight = 18.sp
                    ),
                )
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
        // Caps the card at 5000dp tall, so it is always measured against a finite maximum height.
        Box(
            modifier = Modifier
                .heightIn(0.dp, 5000.dp)
                .padding(start = 8.dp)
                .fillMaxWidth()
        ) {
            ContactInfoCard(
                contactName = name,
                phone = phone,
                email = email,
                onCallClick = onCallClick,
                onEmailClick = onEmailClick,
                onMapClick = onMapClick
            )
        }
    }
}
