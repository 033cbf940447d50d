/*
 * Shows a titled, vertically scrolling list of LoanCard items for the given loans, with the title
 * passed as a string resource id. The single flag showManager decides both whether each card shows
 * an arrow and whether its taps reach onLoanClick. When the flag is false, cards still receive
 * taps but ignore them.
 */
package app.ui.manager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.loan.LoanModel
import app.loan.StepModel
import es.pelrevia.rentabilibar.R
import theme.colorNavy
import theme.spacingMedium
import theme.typeLabel

@Composable
fun LoanList(
    title: Int,
    loans: List<LoanModel>,
    steps: List<StepModel>,
    showManager: Boolean = false,
    onLoanClick: (LoanModel) -> Unit = {}
) {
    Column(
        modifier = Modifier.padding(spacingMedium).fillMaxWidth(),
    ) {
        Text(
            stringResource(title),
            color = colorNavy,
            style = typeLabel()
        )

        // The lazy list composes only the cards in view; the 24 dp vertical content padding keeps
        // the first and last cards off the list edges.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(spacingMedium),
            contentPadding = PaddingValues(vertical = 24.dp)
        ) {
            // Tying the arrow and the tap forwarding to the same flag means a card shows an arrow
            // exactly when tapping it reaches onLoanClick.
            items(loans) { loan ->
                LoanCard(
                    loan = loan,
                    showArrow = showManager,
                    onClick = {
                        if (showManager) {
                            onLoanClick(it)
                        }
                    }
                )
            }
        }
    }
}
