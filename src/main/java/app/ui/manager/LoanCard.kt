/*
 * Renders one loan as a white, raised card with an optional tag chip, the contract id, the name,
 * two label/value rows for the total amount and the return period, and an optional right arrow.
 * LoanCard builds the layout and hands each label/value line to showLoanInfoRow, which resolves
 * the label from its resource id. Amount and period text come from formatted string resources, so
 * their wording and units live in resources, not here. A tap anywhere on the card passes the same
 * loan back through onClick.
 */
package app.ui.manager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.loan.LoanModel
import app.util.formatAmount
import es.pelrevia.rentabilibar.R
import theme.colorNavy
import theme.colorSlate
import theme.spacingMedium
import cards.TagChip
import theme.typeBody
import theme.typeCaption
import theme.typeLabel
import theme.typeTitle

@Composable
fun LoanCard(
    modifier: Modifier = Modifier,
    loan: LoanModel,
    showArrow: Boolean = false,
    onClick: (LoanModel) -> Unit = {}
) {
    // The whole card is clickable and always reports the loan it was built with; with the default
    // empty onClick, a tap still registers but has no effect.
    Card(
        modifier = modifier.background(Color.White).fillMaxWidth().clickable(onClick = { onClick(loan) }),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(6.dp),
    ) {
        Row(
            modifier = Modifier
                .padding(spacingMedium)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all width left over after the arrow, so long text
            // is cut with an ellipsis instead of pushing the arrow off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // The chip and its spacer come as a pair and appear only when tag is non-null, so
                // an untagged card starts directly with the contract id.
                loan.tag?.let {
                    TagChip(it)
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // The contract id may wrap to two lines before being cut off, while the name below
                // is held to one.
                Text(
                    text = loan.contractId,
                    color = colorSlate,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = typeTitle(),
                )

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = loan.name,
                    color = colorNavy,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typeBody()
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The amount is first formatted by formatAmount and then inserted into the
                // loans_amount_euros string as its format argument.
                showLoanInfoRow(R.string.loans_totalAmount_title, stringResource(R.string.loans_amount_euros, formatAmount(loan.import)))

                Spacer(modifier = Modifier.height(8.dp))

                // The month count is passed unformatted as the argument of the loans_amount_period
                // string.
                showLoanInfoRow(R.string.loans_returnPeriod_title, stringResource(R.string.loans_amount_period, loan.months))
            }

            // The arrow carries no contentDescription, so accessibility services treat it as
            // decoration.
            if (showArrow) {
                Image(
                    modifier = Modifier.height(16.dp),
                    painter = painterResource(R.drawable.arrow_right_small),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Takes the label as a string resource id and the value as already-resolved text; bottom alignment
 * keeps the caption-styled label and the larger value on a common bottom edge.
 */
@Composable
private fun showLoanInfoRow(label: Int, value: String) {
    Row(
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = stringResource(label),
            color = colorNavy,
            style = typeCaption(),
            modifier = Modifier.padding(end = 3.dp)
        )

        Text(
            text = value,
            color = colorNavy,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typeLabel()
        )
    }
}
