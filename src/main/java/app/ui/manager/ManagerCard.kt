/*
 * Renders a card about a business's manager: a title naming the local, a divider, then rows for
 * name, email and phone. Each row hides itself when its text is null or blank, and a null business
 * renders nothing. The email and phone rows show an arrow and pass the raw value to Navigator to
 * start a mail or dial action.
 */
package app.ui.manager

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextOverflow
import app.view.ext.HtmlFormatter
import app.navigation2.Navigator
import app.model4.BusinessManagerModel
import app.ui.buttons.Card
import es.pelrevia.rentabilibar.R
import theme.colorGhostGray
import theme.colorMist
import theme.spacingMedium
import theme.TypographyHolder

/**
 * Card que muestra información de un gestor (manager/business).
 */
@Composable
fun ManagerCard(
    modifier: Modifier = Modifier,
    namelocal: String,
    business: BusinessManagerModel?
) {
    // Returning before anything is composed means a null business leaves no empty card behind.
    business ?: return
    // The context is captured during composition because the click lambdas run later, where
    // LocalContext.current cannot be read.
    val context = LocalContext.current
    Card {
        Text(
            text = stringResource(R.string.loans_yourManager, namelocal),
            modifier = Modifier.padding(bottom = spacingMedium),
            style = TypographyHolder.titleStyle
        )
        Divider(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorMist)
        )
        // A null name passes null through, so InfoRow skips the row; otherwise the text goes
        // through HtmlFormatter.normalizeWords first.
        InfoRow(
            R.drawable.profile,
            business.name?.let { HtmlFormatter.normalizeWords(it) }
        )
        // orEmpty turns a missing email into "", which InfoRow treats as blank and hides, so the
        // click never fires with an empty address.
        InfoRow(R.drawable.ic_info_mannager, business.email.orEmpty(), true) {
            Navigator().sendEmail(context, business.email.orEmpty())
        }
        InfoRow(R.drawable.ic_info_blue, business.phone.orEmpty(), true) {
            Navigator().dialPhone(context, business.phone.orEmpty())
        }
    }
}

@Composable
/**
 * Fila de información con icono y texto.
 */
private fun InfoRow(
    icon: Int,
    text: String?,
    showArrow: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Covers null, empty and whitespace-only text; the early return emits no row at all, not even
    // the icon or the top padding.
    if (text.isNullOrBlank()) return

    Row(
        modifier = Modifier
            .padding(top = spacingMedium)
            .clickable { onClick() }
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(15.dp),
            painter = painterResource(icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(colorMist)
        )
        // Weights 12 and 1 with fill = false cap long text at its share of the row and ellipsize
        // it on one line, leaving room for the arrow.
        Text(
            modifier = Modifier.padding(horizontal = 5.dp).weight(12f, fill = false),
            text = text,
            color = colorGhostGray,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TypographyHolder.bodyStyle
        )
        if (showArrow) {
            Image(
                modifier = Modifier.size(16.dp).weight(1f, fill = false),
                painter = painterResource(R.drawable.ic_arrow_right_red),
                contentDescription = null
            )
        }
    }
}
